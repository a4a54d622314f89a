/*
 * Builds its view in code when the dialog is created. The view is a vertical, centred column of an
 * emoji, a title and a tip on a white rounded card. It is shown over a screen dimmed by half, with
 * text sizes in sp so they follow the user's font scale.
 */
package com.welnevia.sticker.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/**
 * Shown once after a successful send: a short celebration that any tap closes.
 */
class CelebrateDialog(context: Context) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 24 dp is converted to pixels by screen density and then truncated, giving for example 72
        // px at density 3.
        val padding = DensityUtil.dpToPx(context, 24f).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.setPadding(padding, padding, padding, padding)
        // This GradientDrawable draws the rounded white card. The window's own background is made
        // transparent further down so that the card's corners show.
        layout.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = DensityUtil.dpToPx(context, 16f)
        }
        val icon = TextView(context)
        icon.text = "🎉"
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48f)
        icon.gravity = Gravity.CENTER
        val title = TextView(context)
        title.text = "贴贴成功！"
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        title.setTextColor(Color.BLACK)
        title.gravity = Gravity.CENTER
        val tip = TextView(context)
        tip.text = "你的图片已经贴到好友的桌面上啦"
        tip.gravity = Gravity.CENTER
        layout.addView(icon)
        layout.addView(title)
        layout.addView(tip)
        // A listener on the whole column closes the dialog on a tap on the card, while
        // setCanceledOnTouchOutside handles taps beyond it.
        layout.setOnClickListener { dismiss() }
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0.5f)
        }
        setCanceledOnTouchOutside(true)
        setContentView(layout)
    }
}
