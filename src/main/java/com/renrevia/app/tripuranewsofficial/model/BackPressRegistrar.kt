package com.renrevia.app.tripuranewsofficial.model

/**
 * Remove a handler by passing the same instance that was registered.
 */
interface BackPressRegistrar {
    /**
     * Register a handler to be called for back-press events.
     */
    fun registerHandler(handler: BackPressHandler)

    /**
     * Unregister the previously registered handler.
     */
    fun unregisterHandler(handler: BackPressHandler)
}
