/*
 * Shows a full-screen dialog themed with MaskStyle. Its only wired control is the close image,
 * which reports the tap to the caller's OnCloseListener. The dialog does not dismiss itself on
 * that tap, so the listener decides whether and how it closes.
 */
package com.welnevia.sticker.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.welnevia.sticker.R

open class ClockExitDialog(context: Context, var callback: OnCloseListener) :
    AppCompatDialog(context, R.style.MaskStyle) {

    interface OnCloseListener {
        fun onClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_clock_exit, null)
        setupCloseListener(view)
        // The params use the current display size in pixels, so on a 1080 by 2340 screen the
        // content view is sized 1080 by 2340 and covers the whole screen.
        val params = ViewGroup.LayoutParams(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels
        )
        setCanceledOnTouchOutside(true)
        setContentView(view, params)
    }

    private fun setupCloseListener(view: View) {
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            // Only the callback runs here; without a dismiss inside onClose the dialog stays
            // visible.
            callback.onClose()
        }
    }
}
