// Stand-in for Firebase Authentication's FirebaseAuthException: a small working replacement, written from the app's calls.
package com.google.firebase.auth

/**
 * A failed sign-in, with an error code such as "ERROR_INVALID_CREDENTIAL". It extends Exception,
 * not com.google.firebase.FirebaseException, which firebase-common only carries at run time.
 */
class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
