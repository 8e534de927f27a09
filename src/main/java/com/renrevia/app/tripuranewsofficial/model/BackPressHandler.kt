package com.renrevia.app.tripuranewsofficial.model

/**
 * A false return means this handler left the back press unconsumed.
 */
interface BackPressHandler {
    /**
     * Handle back button press.
     * @return true if this handler has consumed the press.
     */
    fun onBackPressed(): Boolean
}
