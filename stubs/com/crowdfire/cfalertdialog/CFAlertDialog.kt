// Stand-in for CFAlertDialog (com.crowdfire.cfalertdialog): a small working replacement, written from the app's calls.
package com.crowdfire.cfalertdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * A plain dialog whose content is a vertical LinearLayout: optional header view, title, message and
 * one Button per [Builder.addButton], in the order they were added.
 */
class CFAlertDialog private constructor(context: Context) : Dialog(context) {

    enum class CFAlertStyle { ALERT, BOTTOM_SHEET, NOTIFICATION }

    enum class CFAlertActionStyle { DEFAULT, NEGATIVE, POSITIVE }

    /**
     * Only JUSTIFIED exists in this stub, and it makes every button full width; the library's enum
     * also has START, END and CENTER.
     */
    enum class CFAlertActionAlignment { JUSTIFIED }

    /** The context may be null (a Fragment's `activity`); [show] then fails with an exception. */
    class Builder(private val context: Context?) {
        private class Action(
            val text: String,
            val textColor: Int,
            val backgroundColor: Int,
            val style: CFAlertActionStyle,
            val alignment: CFAlertActionAlignment,
            val listener: DialogInterface.OnClickListener
        )

        private var cancelable = true
        private var dialogStyle = CFAlertStyle.ALERT
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        @LayoutRes private var headerLayout = 0
        private val actions = ArrayList<Action>()

        fun setCancelable(cancelable: Boolean): Builder = apply { this.cancelable = cancelable }

        fun setDialogStyle(style: CFAlertStyle): Builder = apply { dialogStyle = style }

        fun setTitle(title: CharSequence?): Builder = apply { this.title = title }

        fun setMessage(message: CharSequence?): Builder = apply { this.message = message }

        fun setHeaderView(@LayoutRes layoutRes: Int): Builder = apply { headerLayout = layoutRes }

        /**
         * Adds a button. A colour of -1 keeps the default colour. On a click the listener gets the
         * dialog and the button's index (0 for the first button added); the dialog stays open
         * unless the listener dismisses it.
         */
        fun addButton(
            buttonText: String,
            textColor: Int,
            backgroundColor: Int,
            style: CFAlertActionStyle,
            alignment: CFAlertActionAlignment,
            onClickListener: DialogInterface.OnClickListener
        ): Builder = apply {
            actions.add(Action(buttonText, textColor, backgroundColor, style, alignment, onClickListener))
        }

        /** Builds the dialog without showing it. */
        fun create(): CFAlertDialog {
            val ctx = checkNotNull(context) { "CFAlertDialog.Builder needs a non-null Context" }
            val dialog = CFAlertDialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val pad = (16 * ctx.resources.displayMetrics.density).toInt()
            val root = LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            if (headerLayout != 0) {
                root.addView(LayoutInflater.from(ctx).inflate(headerLayout, root, false))
            }
            root.addView(TextView(ctx).apply {
                text = title
                textSize = 20f
                setTypeface(typeface, Typeface.BOLD)
                visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
            root.addView(TextView(ctx).apply {
                text = message
                setPadding(0, pad / 2, 0, pad / 2)
                visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            })
            actions.forEachIndexed { index, action ->
                val button = Button(ctx).apply {
                    text = action.text
                    if (action.textColor != -1) setTextColor(action.textColor)
                    if (action.backgroundColor != -1) setBackgroundColor(action.backgroundColor)
                    if (action.style == CFAlertActionStyle.POSITIVE) setTypeface(typeface, Typeface.BOLD)
                    setOnClickListener { action.listener.onClick(dialog, index) }
                }
                val width = when (action.alignment) {
                    CFAlertActionAlignment.JUSTIFIED -> ViewGroup.LayoutParams.MATCH_PARENT
                }
                root.addView(button, LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            dialog.setContentView(root)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            dialog.window?.let { window ->
                when (dialogStyle) {
                    CFAlertStyle.ALERT -> window.setGravity(Gravity.CENTER)
                    CFAlertStyle.BOTTOM_SHEET, CFAlertStyle.NOTIFICATION -> {
                        window.setGravity(if (dialogStyle == CFAlertStyle.BOTTOM_SHEET) Gravity.BOTTOM else Gravity.TOP)
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }
            }
            return dialog
        }

        /** Builds the dialog, shows it and returns it. */
        fun show(): CFAlertDialog = create().also { it.show() }
    }
}
