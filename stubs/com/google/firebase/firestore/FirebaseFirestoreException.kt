// Stand-in for Cloud Firestore's FirebaseFirestoreException: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

/**
 * An error given to a snapshot listener. It extends Exception, not com.google.firebase.FirebaseException,
 * which firebase-common only carries at run time. The in-memory database never reports one.
 */
class FirebaseFirestoreException(message: String) : Exception(message)
