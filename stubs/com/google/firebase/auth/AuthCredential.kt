// Stand-in for Firebase Authentication's AuthCredential and GoogleAuthProvider: a small working replacement, written from the app's calls.
package com.google.firebase.auth

/** A sign-in credential carrying a Google ID token. */
class AuthCredential(val idToken: String?)

/** Makes credentials from a Google sign-in's tokens; only the ID token is used. */
object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
