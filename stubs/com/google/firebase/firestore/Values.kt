// Stand-in helpers for the in-memory Cloud Firestore: how field values are stored, compared and turned into objects.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import com.google.gson.Gson

private val gson = Gson()

/** Stored form of a value: integers as Long, floats as Double, maps and lists copied. */
internal fun normalizeValue(value: Any?): Any? = when (value) {
    is Int, is Short, is Byte -> (value as Number).toLong()
    is Float -> value.toDouble()
    is Map<*, *> -> resolveFields(null, value)
    is Collection<*> -> value.map(::normalizeValue)
    is Array<*> -> value.map(::normalizeValue)
    else -> value
}

/**
 * The fields of [incoming] laid over [base] (null: nothing to keep). Nested maps are merged the
 * same way, and FieldValue sentinels are applied to the value they replace.
 */
@Suppress("UNCHECKED_CAST")
internal fun resolveFields(base: Map<String, Any?>?, incoming: Map<*, *>): Map<String, Any?> {
    val result = LinkedHashMap<String, Any?>(base ?: emptyMap())
    for ((k, v) in incoming) {
        val key = k.toString()
        val old = base?.get(key)
        result[key] = when (v) {
            is FieldValue -> v.applyTo(old)
            is Map<*, *> -> resolveFields(old as? Map<String, Any?>, v)
            else -> normalizeValue(v)
        }
    }
    return result
}

/** Equality as a query sees it: numbers by numeric value, everything else with equals. */
internal fun valuesEqual(a: Any?, b: Any?): Boolean {
    if (a is Number && b is Number) {
        val integral = { n: Number -> n is Long || n is Int || n is Short || n is Byte }
        return if (integral(a) && integral(b)) a.toLong() == b.toLong() else a.toDouble() == b.toDouble()
    }
    return a == b
}

/** Hands the fields to Gson; Timestamps go over as java.util.Date. */
internal fun <T> fieldsToObject(fields: Map<String, Any?>, valueType: Class<T>): T =
    gson.fromJson(gson.toJsonTree(forGson(fields)), valueType)

private fun forGson(value: Any?): Any? = when (value) {
    is Timestamp -> value.toDate()
    is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to forGson(v) }
    is List<*> -> value.map(::forGson)
    else -> value
}
