// Stand-in for Firebase Authentication's FirebaseAuth: a small working replacement, written from the app's calls (no server).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.IdentityHashMap

/**
 * Signs users in locally from the claims of a Google ID token. Holds the signed-in user and the
 * uids that have signed in before, which decide [AdditionalUserInfo.isNewUser].
 */
class FirebaseAuth private constructor() {

    /** The signed-in user, or null when signed out. */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    private val knownUids = HashSet<String>()

    /** Completes at once: with the user read from the credential's ID token, or with a FirebaseAuthException. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val user = try {
            FirebaseUser.fromIdToken(credential.idToken)
        } catch (e: FirebaseAuthException) {
            return Tasks.forException(e)
        }
        val isNewUser = synchronized(knownUids) { knownUids.add(user.uid) }
        currentUser = user
        return Tasks.forResult(AuthResult(AdditionalUserInfo(isNewUser)))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        // Keyed by identity: a re-initialised FirebaseApp has the same name (and so equals the old
        // one) but gets a fresh, signed-out FirebaseAuth.
        private val instances = IdentityHashMap<FirebaseApp, FirebaseAuth>()

        /** The FirebaseAuth of the default FirebaseApp. */
        @JvmStatic
        fun getInstance(): FirebaseAuth {
            return synchronized(instances) { instances.getOrPut(FirebaseApp.getInstance()) { FirebaseAuth() } }
        }
    }
}
