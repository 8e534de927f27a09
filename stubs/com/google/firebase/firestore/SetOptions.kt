// Stand-in for Cloud Firestore's SetOptions: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

/** How DocumentReference.set writes: [merge] keeps the fields that the data does not name. */
class SetOptions private constructor(internal val isMerge: Boolean) {
    companion object {
        private val MERGE = SetOptions(true)

        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}
