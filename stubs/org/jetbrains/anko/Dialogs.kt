// Stand-in for Anko's dialog helpers (org.jetbrains.anko): a small working replacement, written from the app's calls.
@file:Suppress("DEPRECATION")

package org.jetbrains.anko

import android.app.ProgressDialog
import android.content.Context

/** Returns an indeterminate ProgressDialog with [message]; the caller shows and dismisses it. */
fun Context.indeterminateProgressDialog(message: CharSequence? = null): ProgressDialog =
    ProgressDialog(this).apply {
        isIndeterminate = true
        if (message != null) setMessage(message)
    }
