/*
 * Lets the user pick a mood from a four-column grid and saves it as the user's emotion attribute.
 * The grid and the preview image both read the emotion list from StickerStore, and selectValue is
 * the shared state that links the starting intent extra, taps and the confirm button. Confirming
 * posts the value to the server; on success the session is updated, a "RefreshMine" broadcast is
 * sent and the screen closes. start builds the launching intent that carries the initial value.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import network.ApiClient

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.bean.ChangeAttributeRequest
import com.welnevia.sticker.bean.Emotion
import com.welnevia.sticker.util.ResUtils
import com.welnevia.sticker.widget.CommonTopBar
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver

class FeelingActivity : BaseActivityMVC(){


    lateinit var adapter: BaseQuickAdapter<Emotion, BaseViewHolder>
    /**
     * Holds an emotion value, not a list position; onCreate seeds it from the intent.
     */
    var selectValue: Int = 0

    private fun initView() {
        findViewById<CommonTopBar>(R.id.top_bar)
                .setTitleText("选择心情")

        // A new list filled from the store, shared by the adapter and the tap handler so positions
        // line up.
        val valueList: MutableList<Emotion> = ArrayList()
        val emotionList: List<Emotion> = StickerStore.getInstance().getEmotionList()
        valueList.addAll(emotionList)
        adapter = object : BaseQuickAdapter<Emotion, BaseViewHolder>(R.layout.item_emotion, valueList) {
            override fun convert(helper: BaseViewHolder, item: Emotion) {
                helper.setImageResource(R.id.iv_emotion, ResUtils.getDrawableId(item.resname, resources))
                helper.setText(R.id.tv_emotion, item.name)
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view)
                .adapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view)
                .layoutManager = GridLayoutManager(this, 4)
        adapter.setOnItemClickListener { adapter, view, position ->
            selectValue = valueList[position].value
            refreshEmotionImage()
        }
    }


    fun updateEmotion(value: Int) {
        val userId = UserSession.getInstance().getUserId()
        // With no user id, nothing is sent and no message is shown.
        if(userId != null) {
            val request = ChangeAttributeRequest(userId,"emotion",value.toString())
            addDisposable(ApiClient.getInstance().api.changeAttribute(request),
                    object : BaseYObserver<BaseBean<Boolean?>?>(this, true) {
                        override fun onSuccess(bean: BaseBean<Boolean?>?) {
                            // Stores selectValue rather than the value argument; the confirm
                            // button passes selectValue, so both agree.
                            UserSession.getInstance().setEmotion(selectValue)
                            // Sent only after the server call succeeds, so listeners refresh with
                            // the saved mood.
                            val intent = Intent("RefreshMine")
                            sendBroadcast(intent)
                            finish()
                        }

                        override fun onError(message: String?) {
                            Toast.makeText(this@FeelingActivity, message, Toast.LENGTH_SHORT).show()
                        }
                    })
        }
    }

    fun refreshEmotionImage() {
        val emotionList: List<Emotion> = StickerStore.getInstance().getEmotionList()
        // Linear scan that takes the first emotion with a matching value; if none matches, the
        // image keeps its previous picture.
        for (emotion in emotionList) {
            if (selectValue == emotion.value) {
                findViewById<ImageView>(R.id.emotion_image).setImageResource(ResUtils.getDrawableId(emotion.resname, resources))
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before initView and setupListeners look up views.
        setContentView(R.layout.activity_feeling)
        initView()
        setupListeners()
        // The preview image and selectValue start from this extra, so confirming without a tap
        // keeps the current mood.
        val emotionValue = getIntent().getIntExtra("intent_emotion", 0)
        selectValue = emotionValue
        // For an unknown value the preview keeps the layout's image, while selectValue still holds
        // that value.
        val emotion: Emotion? = StickerStore.getInstance().findEmotion(emotionValue)
        if (emotion != null) {
            findViewById<ImageView>(R.id.emotion_image).setImageResource(ResUtils.getDrawableId(emotion.resname, resources))
        }
        super.onCreate(savedInstanceState)
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.confirm_button).setOnClickListener {
            updateEmotion(selectValue)
        }
    }

    companion object {
        /**
         * Puts the emotion under the key onCreate reads, where a missing extra becomes 0.
         */
        fun start(context: Context, emotion: Int) {
            val intent = Intent(context, FeelingActivity::class.java)
            intent.putExtra("intent_emotion", emotion)
            context.startActivity(intent)
        }
    }
}
