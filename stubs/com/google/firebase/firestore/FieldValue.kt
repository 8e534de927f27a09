// Stand-in for Cloud Firestore's FieldValue: a small working replacement, written from the app's calls.
package com.google.firebase.firestore

import com.google.firebase.Timestamp

/** A sentinel value in a write, applied to the field's current value when the write is stored. */
abstract class FieldValue internal constructor() {

    internal abstract fun applyTo(current: Any?): Any?

    private class Increment(private val operand: Number) : FieldValue() {
        override fun applyTo(current: Any?): Any? = when {
            current !is Number -> operand
            current is Long && operand is Long -> current + operand
            else -> current.toDouble() + operand.toDouble()
        }
    }

    private class ArrayUnion(private val elements: List<Any?>) : FieldValue() {
        override fun applyTo(current: Any?): Any? {
            val list = (current as? List<*>)?.toMutableList() ?: mutableListOf()
            for (element in elements) if (element !in list) list.add(element)
            return list
        }
    }

    private object ServerTimestamp : FieldValue() {
        override fun applyTo(current: Any?): Any? = Timestamp.now()
    }

    companion object {
        /** Adds [l] to the field's number, or sets the field to [l] when it holds no number. */
        @JvmStatic
        fun increment(l: Long): FieldValue = Increment(l)

        @JvmStatic
        fun increment(l: Double): FieldValue = Increment(l)

        /** Appends each element that the field's list does not hold yet (a missing field becomes a list). */
        @JvmStatic
        fun arrayUnion(vararg elements: Any): FieldValue = ArrayUnion(elements.map(::normalizeValue))

        /** Stores the time of the write as a com.google.firebase.Timestamp. */
        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestamp
    }
}
