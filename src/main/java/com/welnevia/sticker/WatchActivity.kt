/*
 * Opens one stick full size. start passes the stick as a Serializable extra, and onCreate reads it
 * back and finishes when it is missing. showStick then titles the bar with the sender and a
 * relative time and loads the image.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.binding.ActivityWatchBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.dravonex.base.BaseActivityMVC
import com.welnevia.sticker.bean.Stick
import com.welnevia.sticker.util.TimeUtil

/**
 * Shows one stick large: who sent it and when in the top bar, the image below.
 */
class WatchActivity : BaseActivityMVC() {

    companion object {
        const val INTENT_STICK = "intent_stick"

        fun start(context: Context, stick: Stick) {
            val intent = Intent(context, WatchActivity::class.java)
            intent.putExtra(INTENT_STICK, stick)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityWatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The button has nothing to apply here.
        binding.applyButton.visibility = View.GONE
        // A missing extra gives null rather than throwing, and the screen then closes without
        // showing anything.
        val stick = intent.getSerializableExtra(INTENT_STICK) as Stick?
        if (stick == null) {
            finish()
            return
        }
        showStick(stick)
    }

    private fun showStick(stick: Stick) {
        // As in the history lists: no nickname means the user's own stick.
        val who = if (TextUtils.isEmpty(stick.nickname)) "我" else stick.nickname
        // formatTime is given the current time and the stick's createtime, both in milliseconds.
        val time = TimeUtil.formatTime(this, System.currentTimeMillis(), stick.createtime)
        binding.topBar.setTitleText("$who · $time")
        // The crop fills the view first, then each corner is rounded by 30 pixels; ic_kong shows
        // while the image loads.
        Glide.with(this)
            .load(stick.url)
            .transform(CenterCrop(), GranularRoundedCorners(30f, 30f, 30f, 30f))
            .placeholder(R.mipmap.ic_kong)
            .into(binding.texture)
    }
}
