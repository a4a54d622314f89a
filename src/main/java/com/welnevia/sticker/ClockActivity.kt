/*
 * A full-screen clock that keeps the screen on, driven by a main-thread Handler. The tick Runnable
 * redraws every field and reposts itself aligned to the second. It is restarted in onResume and
 * removed in onPause, so it runs only while the screen is in front. onCreate shows the session
 * user and loads the latest of the user's own sticks. A tap opens a single exit dialog.
 */
package com.welnevia.sticker

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast
import app.binding.ClockBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.welnevia.sticker.bean.Stick
import network.ApiClient
import com.welnevia.sticker.util.ResUtils
import com.welnevia.sticker.widget.ClockExitDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A full-screen desk clock: time, seconds, AM/PM, date and week, ticking every second, with the
 * user's avatar, name, mood and latest stick. A tap offers the exit.
 */
class ClockActivity : BaseActivityMVC() {

    lateinit var binding: ClockBinding
    private val handler = Handler(Looper.getMainLooper())
    private var exitDialog: ClockExitDialog? = null

    private val tick = object : Runnable {
        override fun run() {
            updateClock()
            // The next tick lands just after the next full second.
            handler.postDelayed(this, 1000 - System.currentTimeMillis() % 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ClockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnClickListener {
            showExitDialog()
        }
        showUser()
        loadLatestStick()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single pending tick if onResume runs again without onPause. run()
        // then redraws at once instead of waiting up to a second.
        handler.removeCallbacks(tick)
        tick.run()
    }

    override fun onPause() {
        // Stops the reposting loop. Without this, the handler would keep updating a hidden screen
        // and keep the activity referenced.
        handler.removeCallbacks(tick)
        super.onPause()
    }

    override fun onDestroy() {
        exitDialog?.dismiss()
        super.onDestroy()
    }

    fun updateClock() {
        val now = Date(System.currentTimeMillis())
        val calendar = Calendar.getInstance()
        calendar.time = now
        // hh is the 12-hour clock, from 12 then 01 to 11, paired with the AM/PM text. For example,
        // 13:05 shows as 01:05 with PM.
        binding.timeHourMinuteText.text = SimpleDateFormat("hh:mm", Locale.getDefault()).format(now)
        binding.secondText.text = SimpleDateFormat("ss", Locale.getDefault()).format(now)
        binding.amPmText.text = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
        // Date and weekday use Locale.CHINA so they read in Chinese whatever the device language.
        // The hour and seconds use the default locale.
        binding.dateText.text = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(now)
        binding.weekText.text = SimpleDateFormat("EEEE", Locale.CHINA).format(now)
        binding.timeZoneText.text = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    }

    private fun showUser() {
        val session = UserSession.getInstance()
        binding.userNameText.text = session.nickname
        Glide.with(this)
            .load(session.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ic_touxiang)
            .into(binding.avatarImage)
        showEmotion(session.emotion)
    }

    /**
     * The mood's name with its icon on the left; an unknown mood leaves the text empty.
     */
    private fun showEmotion(value: Int) {
        val emotion = StickerStore.getInstance().findEmotion(value)
        // A value findEmotion does not find clears both the text and the left icon, so an earlier
        // mood does not stay shown.
        if (emotion == null) {
            binding.emotionText.text = ""
            binding.emotionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            return
        }
        binding.emotionText.text = emotion.name
        binding.emotionText.setCompoundDrawablesWithIntrinsicBounds(
            ResUtils.getDrawableId(emotion.resname, resources), 0, 0, 0
        )
    }

    /**
     * As on the home tab: the last of the user's own sticks in the list is the latest.
     */
    private fun loadLatestStick() {
        val userId = UserSession.getInstance().userId ?: return
        addDisposable(
            ApiClient.getInstance().api.listSticks(userId, true),
            object : BaseYObserver<BaseBean<List<Stick>>>(this, false) {
                override fun onSuccess(bean: BaseBean<List<Stick>>?) {
                    // lastOrNull scans from the end, so among several of the user's own sticks,
                    // the one latest in the list wins. No match, or null data, leaves the views as
                    // they are.
                    val latest = bean?.data?.lastOrNull { it.userid == userId } ?: return
                    Glide.with(this@ClockActivity)
                        .load(latest.url)
                        .centerCrop()
                        .into(binding.image)
                    // The stick carries the author's current mood from the server.
                    if (!TextUtils.isEmpty(latest.emotion)) {
                        // Text that does not parse as an integer keeps the mood taken from the
                        // session.
                        latest.emotion.toIntOrNull()?.let { showEmotion(it) }
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@ClockActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun showExitDialog() {
        // Repeated taps while the dialog is up open no second one.
        if (exitDialog?.isShowing == true) {
            return
        }
        exitDialog = ClockExitDialog(this, object : ClockExitDialog.OnCloseListener {
            override fun onClose() {
                exitDialog?.dismiss()
                finish()
            }
        })
        exitDialog!!.show()
    }
}
