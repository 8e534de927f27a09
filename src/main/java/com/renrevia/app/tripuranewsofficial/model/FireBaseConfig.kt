/*
 * Holds an optional string array and overrides equals and hashCode so that two instances compare
 * by the array's contents, not by array identity.
 */
package com.renrevia.app.tripuranewsofficial.model

data class FireBaseConfig(val UpdateList: Array<String>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FireBaseConfig

        // Two null arrays count as equal.
        if (UpdateList != null) {
            if (other.UpdateList == null) return false
            if (!UpdateList.contentEquals(other.UpdateList)) return false
        } else if (other.UpdateList != null) return false

        return true
    }

    override fun hashCode(): Int {
        return UpdateList?.contentHashCode() ?: 0
    }
}
