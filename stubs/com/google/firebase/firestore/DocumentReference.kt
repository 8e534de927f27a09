// Stand-in for Cloud Firestore's DocumentReference: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** One document of a collection, which may or may not exist yet. */
class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    val id: String
) {
    /** Replaces the document with [data], a Map of field names to values. */
    fun set(data: Any): Task<Void> = write(data, merge = false)

    /** With SetOptions.merge() the fields of [data] are merged into the document; others stay. */
    fun set(data: Any, options: SetOptions): Task<Void> = write(data, options.isMerge)

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.watch(listener) {
            val fields = firestore.document(collectionPath, id)
            fields to DocumentSnapshot(id, fields)
        }

    private fun write(data: Any, merge: Boolean): Task<Void> {
        require(data is Map<*, *>) { "Document data must be a Map of field names to values" }
        firestore.write(collectionPath, id, data, merge)
        return Tasks.forResult<Void>(null)
    }
}
