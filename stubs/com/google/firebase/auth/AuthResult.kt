// Stand-in for Firebase Authentication's AuthResult and AdditionalUserInfo: a small working replacement, written from the app's calls.
package com.google.firebase.auth

/** The outcome of a successful sign-in. */
class AuthResult(val additionalUserInfo: AdditionalUserInfo?)

/** Whether this sign-in is the first one of the user's uid on its FirebaseAuth. */
class AdditionalUserInfo(val isNewUser: Boolean)
