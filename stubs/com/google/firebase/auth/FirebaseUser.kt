// Stand-in for Firebase Authentication's FirebaseUser: a small working replacement, written from the app's calls.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import org.json.JSONException
import org.json.JSONObject

/** A signed-in user, as read from a Google ID token's claims. */
class FirebaseUser(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri?
) {
    internal companion object {
        /**
         * Reads the claims sub (uid), name, email and picture from the payload of a JWT
         * "header.payload.signature". The signature is not checked.
         */
        fun fromIdToken(idToken: String?): FirebaseUser {
            val parts = idToken?.split('.')
            if (parts == null || parts.size != 3) throw invalidToken("the ID token is not a JWT")
            val claims = try {
                val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                JSONObject(String(Base64.decode(parts[1], flags), Charsets.UTF_8))
            } catch (e: IllegalArgumentException) {
                throw invalidToken("the ID token's payload is not base64url")
            } catch (e: JSONException) {
                throw invalidToken("the ID token's payload is not a JSON object")
            }
            fun claim(name: String): String? = if (claims.isNull(name)) null else claims.optString(name)
            val uid = claim("sub")
            if (uid.isNullOrEmpty()) throw invalidToken("the ID token has no sub claim")
            return FirebaseUser(uid, claim("name"), claim("email"), claim("picture")?.let(Uri::parse))
        }

        private fun invalidToken(detail: String) =
            FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed: $detail.")
    }
}
