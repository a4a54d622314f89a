/*
 * Displays the signed-in user's avatar, nickname and current sticker, along with a clock that
 * counts up from when the sticker was created. onViewCreated wires the two buttons, starts a
 * one-second timer, fetches the user's sticks and registers a receiver for the "RefreshMine"
 * action that fetches them again. Each fetched stick passes through bindStick, which sets
 * currentStick. Each timer tick reads currentStick to redraw the elapsed time. The receiver and
 * timer are torn down in onDestroyView.
 */
package com.welnevia.sticker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import network.ApiClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.welnevia.sticker.bean.Stick
import com.welnevia.sticker.util.ResUtils
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class MineFragment : Fragment(), BaseView {
    private lateinit var calendar: Calendar
    private lateinit var timer: Timer
    /**
     * Set only by bindStick; read by openFeeling and on every clock tick, so it stays null until a
     * stick has been bound.
     */
    var currentStick: Stick? = null
    lateinit var mRootV9: ViewGroup
    private lateinit var timeZone: TimeZone
    var lastClickTime = 0L
    override fun reset() {
    }

    override fun showProgressDialog() {
    }

    override fun hideProgressDialog() {
    }

    override fun onError(result: BaseBean<Any>?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing null as the parent means the layout's root loses any LayoutParams it would take
        // from the container.
        return inflater.inflate(R.layout.fragment_mine, null)
    }

    private fun bindViews(view: View) {
        view.findViewById<TextView>(R.id.btn_doing)!!.setOnClickListener {
            openDoing(
                it
            )
        }

        view.findViewById<TextView>(R.id.btn_feeling)!!.setOnClickListener {
            openFeeling(
                it
            )
        }

        mRootV9 = view.findViewById(R.id.root_v9)


    }

    private fun openDoing(view: View) {
        val intent = Intent(view.context, DoingActivity::class.java)
        startActivity(intent)
    }

    private fun openFeeling(view: View) {
        // With no stick loaded, or a stick without a mood, the feeling screen opens with emotion 0.
        if (currentStick == null)
            FeelingActivity.start(view.context, 0)
        else
            FeelingActivity.start(view.context, currentStick!!.emotion?.toInt() ?: 0)
    }

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadStickList()
        }
    }

    override fun onDestroyView() {
        // onViewCreated registers the receiver and starts a new timer for each view.
        activity?.unregisterReceiver(refreshReceiver)
        timer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)


        // A new Timer is needed here because a cancelled Timer cannot schedule more tasks, and
        // onDestroyView cancels the previous one.
        timer = Timer()
        // The zone does not change the elapsed result, because Calendar.timeInMillis is epoch
        // milliseconds whatever the zone.
        timeZone = TimeZone.getTimeZone("GMT+8:00")
        startTimer()


        loadStickList()
        loadUserInfo()
        activity?.registerReceiver(refreshReceiver, IntentFilter("RefreshMine"))

        super.onViewCreated(view, savedInstanceState)
    }

    private fun loadUserInfo() {
        // Returns early when the fragment is detached, because the Glide call and view lookups
        // below need an attached fragment with a view.
        if (!isAdded)
            return

        Glide.with(this)
            .load(UserSession.getInstance().avatar)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .centerCrop()
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ic_kong4)
            .into(view?.findViewById<ImageView>(R.id.iv_avatar)!!)

        view?.findViewById<TextView>(R.id.tv_nickname)!!.text = UserSession.getInstance().nickname
    }

    private fun loadStickList() {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // onSuccess may touch views.
        ApiClient.getInstance().api.listSticks(
            UserSession.getInstance().userId,
            true
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(
            Schedulers.io()
        ).subscribe(object : BaseYObserver<BaseBean<List<Stick>>>(this, true) {
            override fun onSuccess(result: BaseBean<List<Stick>>?) {
                // Every stick owned by the session user is bound into mRootV9 in turn; if several
                // match, the last one ends up as currentStick.
                result?.data?.forEach {
                    if (it.userid == UserSession.getInstance().userId && mRootV9 != null) {
                        bindStick(it, mRootV9)
                        loadUserInfo()
                    }
                }
            }

            override fun onError(result: String?) {
            }
        })
    }

    fun showStick(stick: Stick) {
        // Binds into the layout_stick container instead of mRootV9, and needs the fragment's view
        // to exist.
        bindStick(stick, view?.findViewById<View>(R.id.layout_stick)!!)
    }

    fun bindStick(stick: Stick, view: View) {
        // Asynchronous callbacks can arrive after detach, when requireContext and resources would
        // throw.
        if (!isAdded)
            return

        currentStick = stick
        val img = view.findViewById<ImageView>(R.id.iv_stick)!!
        val txt = view.findViewById<TextView>(R.id.tv_content)!!
        val ivEmotion = view.findViewById<ImageView>(R.id.iv_emotion)!!
        Glide.with(requireContext())
            .load(stick.url)
            .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
            .placeholder(R.mipmap.ic_kong)
            .into(img)
        txt.text = stick.text

        stick.emotion?.let {
            // If findEmotion returns null, the emotion icon keeps whatever image it had before.
            val emotion = StickerStore.getInstance().findEmotion(it.toInt())
            emotion?.let {
                ivEmotion.setImageResource(
                    ResUtils.getDrawableId(
                        it.resname,
                        resources
                    )
                )
            }
        }
    }

    fun startTimer() {
        val doStartTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the update is posted to the UI
                // thread. Ticks that fire while the fragment has no activity are dropped.
                activity?.runOnUiThread {
                    updateClock()
                }
            }
        }
        // A delay of 0 makes the first tick fire immediately; ticks then follow every 1000 ms.
        timer.schedule(doStartTask, 0, 1000)
    }

    // Runs every second: clears the click marker after 3 s and refreshes the elapsed time of the current stick.
    private fun updateClock() {


        val curTime = System.currentTimeMillis()
        if (lastClickTime != 0L) {
            if (curTime - lastClickTime > 3000) {
                lastClickTime = 0L

            }
        }


        currentStick?.let { stick ->

            calendar = Calendar.getInstance(timeZone)

            // The safe call skips the update when the fragment has no view or the layout lacks
            // this TextView.
            view?.findViewById<TextView>(R.id.tv_elapsed_time)?.text =
                formatElapsedTime(stick.createtime)

        }


    }

    fun formatElapsedTime(startTime: Long): String {
        // Reads the calendar that updateClock assigns just before this call. Calling it before any
        // tick has set calendar throws, because the property is lateinit.
        return formatDuration(calendar.timeInMillis - startTime)
    }

    fun formatDuration(mills: Long): String {
        // Hours are not wrapped. For example, 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 %
        // 60 = 5 s, which formats as "01:02:05". 90,000,000 ms gives "25:00:00".
        val hours = TimeUnit.MILLISECONDS.toHours(mills)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(mills) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(mills) % 60
        return "%02d:%02d:%02d".format(hours, minutes, seconds)
    }

    override fun onDestroy() {
        timer.cancel()

        super.onDestroy()
    }

}
