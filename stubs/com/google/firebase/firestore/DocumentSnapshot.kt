// Stand-in for Cloud Firestore's DocumentSnapshot and QueryDocumentSnapshot: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

/** A document's fields at one moment; [exists] is false when there was no document. */
open class DocumentSnapshot internal constructor(
    val id: String,
    private val fields: Map<String, Any?>?
) {
    fun exists(): Boolean = fields != null

    /** A copy of the fields, or null when the document does not exist. */
    val data: Map<String, Any?>? get() = fields?.let { LinkedHashMap(it) }

    /** The fields turned into [valueType] by Gson, or null when the document does not exist. */
    open fun <T : Any> toObject(valueType: Class<T>): T? = fields?.let { fieldsToObject(it, valueType) }
}

/** A document of a query result; it always exists. */
class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) :
    DocumentSnapshot(id, fields) {

    override fun <T : Any> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}
