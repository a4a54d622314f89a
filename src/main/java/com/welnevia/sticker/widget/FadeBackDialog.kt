/*
 * Shows a dialog with two choices over a transparent, half-dimmed window. One choice opens
 * FadebackActivity; the other reports to the optional OnFadeBackListener. Both choices dismiss the
 * dialog after acting.
 */
package com.welnevia.sticker.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.welnevia.sticker.FadebackActivity
import com.welnevia.sticker.R

class FadeBackDialog(context: Context,
                     var callback: OnFadeBackListener? = null)
    : AppCompatDialog(context) {

    interface OnFadeBackListener {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_fade_back, null)
        window?.let {
            // The transparent background lets the inflated layout define the visible shape, and a
            // dim of 0.5 darkens the screen behind the dialog to half brightness.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0.5f)
        }
        view.findViewById<TextView>(R.id.tv_fade_back).setOnClickListener {
            val intent = Intent(it.context, FadebackActivity::class.java)
            it.context.startActivity(intent)
            // The dialog closes right after the activity is launched.
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_fade_cancel).setOnClickListener {
            // The callback is nullable, so when none is set this tap only dismisses the dialog.
            callback?.onConfirm()
            dismiss()
        }
        setContentView(view)
    }

}
