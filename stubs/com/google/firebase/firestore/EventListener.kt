// Stand-in for Cloud Firestore's EventListener: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

/** Gets each snapshot of a listened query or document; [error] is set instead when listening fails. */
fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
