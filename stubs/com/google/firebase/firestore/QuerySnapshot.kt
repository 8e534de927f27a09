// Stand-in for Cloud Firestore's QuerySnapshot: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

/** The documents of a query result, in insertion order. */
class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {

    val isEmpty: Boolean get() = documents.isEmpty()

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}
