/*
 * Collects a description and a numeric level in a dimmed dialog and hands them to the optional
 * OnUploadListener when OK is tapped. The OK tap does nothing until both fields hold text. Only
 * then does the dialog call back and close. The window flag change lets the soft keyboard appear
 * for the two edit fields.
 */
package com.welnevia.sticker.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.welnevia.sticker.R

open class UploadStickDialog(
    context: Context,
    var callback: OnUploadListener? = null
) :
    AppCompatDialog(context) {
    interface OnUploadListener {
        fun onUpload(description: String, level: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_stick, null)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0.5f)
        }
        // allow the soft keyboard to show for the edit fields
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        val tvOk = view.findViewById<TextView>(R.id.tvOK)
        val etDescription = view.findViewById<EditText>(R.id.et_description)
        val etLevel = view.findViewById<EditText>(R.id.et_level)
        tvOk.setOnClickListener {
            // If either field is empty the tap is ignored silently and the dialog stays open.
            if (!TextUtils.isEmpty(etDescription.text) && !TextUtils.isEmpty(etLevel.text)) {
                callback?.onUpload(
                    etDescription.text.toString(),
                    etLevel.text.toString().toInt()
                )
                // The dialog dismisses only after the callback returns, and only for input that
                // passed both checks.
                dismiss()
            }
        }
        setContentView(view)
    }

}
