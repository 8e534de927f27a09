// Stand-in for Cloud Firestore's FirebaseFirestore: a small working in-memory database, written from the app's calls.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseApp
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An in-memory database: collection name -> (document id -> fields), documents in insertion order.
 * Stored field maps are never changed in place; each write stores new maps. Snapshot listeners are
 * told on the main thread: once right after they are added, and after each write that changes
 * their result.
 */
class FirebaseFirestore private constructor() {

    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val watches = CopyOnWriteArrayList<Watch<*>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun document(collectionPath: String, id: String): Map<String, Any?>? =
        synchronized(collections) { collections[collectionPath]?.get(id) }

    internal fun documents(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(collections) { collections[collectionPath]?.map { it.key to it.value }.orEmpty() }

    /** Stores [data] as the document, or merges it into the existing one, resolving FieldValues. */
    internal fun write(collectionPath: String, id: String, data: Map<*, *>, merge: Boolean) {
        synchronized(collections) {
            val docs = collections.getOrPut(collectionPath) { LinkedHashMap() }
            docs[id] = resolveFields(if (merge) docs[id] else null, data)
        }
        watches.forEach { it.schedule() }
    }

    /** Adds a listener; [read] gives the current snapshot and the content compared between deliveries. */
    internal fun <S> watch(listener: EventListener<S>, read: () -> Pair<Any?, S>): ListenerRegistration =
        Watch(listener, read).also { watches.add(it); it.schedule() }

    private inner class Watch<S>(
        private val listener: EventListener<S>,
        private val read: () -> Pair<Any?, S>
    ) : ListenerRegistration {
        @Volatile private var active = true
        private var delivered: Any? = NOTHING_DELIVERED

        fun schedule() {
            Handler(Looper.getMainLooper()).post { deliver() }
        }

        private fun deliver() {
            if (!active) return
            val (content, snapshot) = read()
            if (content == delivered) return
            delivered = content
            listener.onEvent(snapshot, null)
        }

        override fun remove() {
            active = false
            watches.remove(this)
        }
    }

    companion object {
        private val NOTHING_DELIVERED = Any()

        // Keyed by identity: a re-initialised FirebaseApp has the same name (and so equals the old
        // one) but gets a fresh, empty database.
        private val instances = IdentityHashMap<FirebaseApp, FirebaseFirestore>()

        /** The database of the default FirebaseApp. */
        @JvmStatic
        fun getInstance(): FirebaseFirestore {
            return synchronized(instances) { instances.getOrPut(FirebaseApp.getInstance()) { FirebaseFirestore() } }
        }
    }
}
