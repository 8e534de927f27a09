// Stand-in for Cloud Firestore's Kotlin extensions (firestore-ktx): a small working replacement, written from the app's calls.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/** The database of the default FirebaseApp. */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
