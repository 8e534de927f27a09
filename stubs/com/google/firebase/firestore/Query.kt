// Stand-in for Cloud Firestore's Query and CollectionReference: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

/** The documents of one collection whose fields equal all the given values, in insertion order. */
open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val maxResults: Long = Long.MAX_VALUE
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to normalizeValue(value)), maxResults)

    fun limit(limit: Long): Query = Query(firestore, collectionPath, filters, limit)

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.watch(listener) {
            val docs = firestore.documents(collectionPath)
                .filter { (_, fields) -> filters.all { (field, value) -> field in fields && valuesEqual(fields[field], value) } }
                .take(maxResults.coerceIn(0, Int.MAX_VALUE.toLong()).toInt())
            docs to QuerySnapshot(docs.map { (id, fields) -> QueryDocumentSnapshot(id, fields) })
        }
}

/** A collection: a Query over all its documents, and the way to its documents. */
class CollectionReference internal constructor(firestore: FirebaseFirestore, collectionPath: String) :
    Query(firestore, collectionPath) {

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, collectionPath, documentPath)
}
