/*
 * Shows feedback categories fetched from the server, lets the user pick one, and submits the typed
 * text together with that choice. onCreate sets the top bar title, wires the views in initView,
 * then starts loadFadeOptions, which fills the shared options list that the adapter renders.
 * Tapping a row stores it in selectFadeOption, and both the row highlighting and submitFeedback
 * read that field. Each network call runs on the io scheduler and delivers its result on the main
 * thread.
 */
package com.welnevia.sticker

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import network.ApiClient
import network.ApiService

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.bean.FadeOption
import com.welnevia.sticker.bean.RequestFadeback
import com.welnevia.sticker.widget.CommonTopBar
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.dravonex.common.CommonActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FadebackActivity : CommonActivity(),BaseView {
    /**
     * Null until a row is tapped; while it stays null, submitFeedback sends category 0.
     */
    var selectFadeOption: FadeOption? = null
    var adapter: BaseQuickAdapter<FadeOption, BaseViewHolder>? = null
    /**
     * The adapter is built over this exact list, so loadFadeOptions refills it in place instead of
     * replacing it.
     */
    val options: MutableList<FadeOption> = ArrayList()

    public override fun getLayoutId(): Int {
        return R.layout.activity_fade_back
    }

    fun initData() {
    }

    fun initView() {
        // The text and category are read when the button is tapped, so the submission uses
        // whatever is in the field and selected at that moment.
        findViewById<TextView>(R.id.submit_text).setOnClickListener { submitFeedback(findViewById<EditText>(R.id.et_fade_content).text.toString(), selectFadeOption?.id ?: 0) }
        adapter = object : BaseQuickAdapter<FadeOption, BaseViewHolder>(R.layout.item_fade_option, options) {
            override fun convert(helper: BaseViewHolder, item: FadeOption) {
                // Rows are matched to the selection by name, so options that share a name are
                // highlighted together.
                if (selectFadeOption?.name == item.name) {
                    helper.setBackgroundResource(R.id.rl_fade_option, R.drawable.shape_select_target_kuang)
                } else {
                    helper.setBackgroundResource(R.id.rl_fade_option, R.drawable.shape_primary_kuang)
                }
                helper.setText(R.id.tv_type, item.name)
            }
        }
        adapter!!.setOnItemClickListener { adapter1, view, position ->
            selectFadeOption = options[position]
            // Rebinding every row clears the old highlight as well as drawing the new one.
            adapter1.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
        findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(this))
    }

    private fun loadFadeOptions() {

        ApiClient.getInstance().api.fadeOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseYObserver<BaseBean<List<FadeOption>>?>(this) {

                    override fun onSuccess(bean: BaseBean<List<FadeOption>>?) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message instead.
                        if (bean?.code == 200) {
                            options.clear()
                            bean!!.data.forEach {
                                // Disabled options are dropped, so adapter positions index enabled
                                // options only, which is what the item click listener relies on.
                                if (it.isEnable) {
                                    options.add(it)
                                }
                            }
                            adapter?.notifyDataSetChanged()
                        } else {
                            Toast.makeText(this@FadebackActivity, bean!!.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String?) {
                        Toast.makeText(this@FadebackActivity, message, Toast.LENGTH_SHORT).show()
                    }
                })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CommonTopBar>(R.id.top_bar).setTitleText(R.string.title_fade_back)
        initView()
        loadFadeOptions()
    }

    override fun submitFeedback(content: String?, num:Int) {
        val api: ApiService = ApiClient.getInstance().api
        val feedback = RequestFadeback()
        // A missing selection maps to 0; for example, submitting before any tap sends num 0 along
        // with the content.
        if(selectFadeOption?.id != null) {
            feedback.num = selectFadeOption!!.id
        }else{
            feedback.num = 0
        }
        feedback.content = content
        // The feedback is tied to the user currently stored in UserSession.
        feedback.userid = UserSession.getInstance().getUserId()
        api.sendFeedback(feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseYObserver<BaseBean<Boolean>>(this, true) {
                    override fun onSuccess(baseBean: BaseBean<Boolean>) {
                        // A false data value is treated as missing content: a prompt asking for
                        // feedback text is shown and the screen stays open, while true shows a
                        // success message and closes it.
                        if (baseBean.data) {
                            Toast.makeText(this@FadebackActivity, "反馈成功", Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            Toast.makeText(this@FadebackActivity, "请填写反馈内容", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String?) {
                        Toast.makeText(this@FadebackActivity, message, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    override fun onError(bean: BaseBean<Any>?) {
    }

    override fun showProgressDialog() {
    }

    override fun hideProgressDialog() {
    }
}
