// Stand-in for Cloud Firestore's ListenerRegistration: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

/** Returned by addSnapshotListener; [remove] stops that listener. */
interface ListenerRegistration {
    fun remove()
}
