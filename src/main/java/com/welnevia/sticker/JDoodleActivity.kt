/*
 * Opens a drawing screen on top of a bundled drawable. The drawable is decoded to a bitmap and
 * wrapped in a DoodleView built in code, with a listener that sets the brush size once the view is
 * ready and shows a toast on save. A gesture detector drives the view's touch input and the shape
 * is set to hand writing, then the view is attached to the layout's container.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener

import com.dravonex.base.BaseActivityMVC

import cn.hzw.doodle.core.IDoodle

class JDoodleActivity : BaseActivityMVC() {

    /**
     * start sends no extras, so this screen always opens on the same bundled drawable.
     */
    companion object DoodleLauncher {
        fun start(context: Context) {
            val intent = Intent(context, JDoodleActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * This is assigned once in onCreate before any use. Reading it earlier throws.
     */
    lateinit var doodleView: DoodleView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doodle)
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_main)
        doodleView = DoodleView(this, bitmap, object : IDoodleListener {
            override fun onReady(doodle: IDoodle) {
                // The brush is thirty times the doodle's unit size, set only once the doodle
                // reports it is ready.
                doodle.size = doodle.unitSize * 30
            }

            override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap?, callback: Runnable?) {
                Toast.makeText(this@JDoodleActivity, "onSaved", Toast.LENGTH_SHORT).show()
            }
        })
        // The second argument is passed as null, so no selection listener is attached.
        val touchGestureListener = DoodleOnTouchGestureListener(doodleView, null)
        val defaultTouchDetector = DoodleTouchDetector(this, touchGestureListener)
        doodleView.setDefaultTouchDetector(defaultTouchDetector)
        doodleView.setShape(DoodleShape.HAND_WRITE)
        // The doodle view is built in code and attached here, so doodle_container must be a
        // ViewGroup.
        findViewById<ViewGroup>(R.id.doodle_container).addView(doodleView)
    }
}
