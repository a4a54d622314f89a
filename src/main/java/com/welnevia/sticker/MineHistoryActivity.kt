/*
 * Shows the signed-in user's stickers in a two-column grid with pull-to-refresh, and lets the user
 * open a sticker or delete it. onCreate builds the views and the adapter before the first
 * loadData, because the loaders use the adapter. A load fetches by the session's userId, refills
 * sticks in place (sticks is the adapter's own list) and notifies the adapter. Tapping a cell
 * opens a bottom operation dialog, and delete goes through a confirm dialog to deleteStick, which
 * reloads on success. loadFriendData follows the same pattern for friends' stickers, without the
 * delete action.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.ApiClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.bean.DeleteStickRequest
import com.welnevia.sticker.bean.Stick
import com.welnevia.sticker.util.TimeUtil
import com.welnevia.sticker.widget.CommonTopBar
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder
import top.limuyang2.ldialog.base.setOnClickListener

class MineHistoryActivity : BaseActivityMVC() {

    companion object {
        /**
         * Launches the screen with no extras, so every screen starts on the same load path.
         */
        fun start(context: Context) {
            val intent = Intent(context, MineHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in initView, so initView must run before any load; otherwise the loaders'
     * setOnItemClickListener and notifyDataSetChanged would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseQuickAdapter<Stick, BaseViewHolder>

    /**
     * The adapter is built on this exact list, so loaders must clear and addAll on it rather than
     * assign a new list, or the grid would stop seeing updates.
     */
    val sticks = mutableListOf<Stick>()

    var type = HistoryActivity.HistoryType.MINE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)

        // The order matters: the adapter and refresh listener exist before loadData touches them.
        initView()
        loadData()
    }

    /**
     * Sends the sticker's url as keyname together with its id. When data is true, it reloads the
     * whole list from the server instead of removing the item locally. When data is false, it
     * shows the server's message.
     */
    private fun deleteStick(stick: Stick){
        val deleteStickRequest = DeleteStickRequest()
        deleteStickRequest.keyname = stick.url
        deleteStickRequest.id = stick.id
        addDisposable(ApiClient.getInstance().api.deleteStick(deleteStickRequest),object : BaseYObserver<BaseBean<Boolean>>(this,true){
            override fun onSuccess(o: BaseBean<Boolean>) {
                if (o.data){
                    loadData()
                } else {
                    Toast.makeText(this@MineHistoryActivity, o.message, Toast.LENGTH_SHORT) .show()
                }
            }

            override fun onError(msg: String) {
                Toast.makeText(this@MineHistoryActivity, msg, Toast.LENGTH_SHORT) .show()
            }
        })
    }

    private fun initView() {
        findViewById<CommonTopBar>(R.id.topBar).setTitleText(R.string.title_history)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)

        // Binds one grid cell per Stick, using the item_stick_v2 layout.
        adapter = object: BaseQuickAdapter<Stick, BaseViewHolder>(R.layout.item_stick_v2, sticks){
            override fun convert(holder: BaseViewHolder, item: Stick) {
                val imageView = holder.getView<ImageView>(R.id.iv_stick)
                val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
                // A non-empty nickname shows "由…发布" ("posted by …") with the item's own avatar. An
                // empty or null nickname shows "我" ("me") with the session user's avatar. Both
                // branches make tv_nickname visible.
                if (!TextUtils.isEmpty(item.nickname)){
                    holder.setGone(R.id.tv_nickname, false)
                    holder.setText(R.id.tv_nickname, "由${item.nickname}发布")
                    Glide.with(this@MineHistoryActivity)
                        .load(item.avatar)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .placeholder(R.mipmap.ic_touxiang)
                        .into(ivAvatar)
                } else {
                    holder.setGone(R.id.tv_nickname, false)
                    holder.setText(R.id.tv_nickname, "我")
                    Glide.with(this@MineHistoryActivity)
                        .load(UserSession.getInstance().avatar)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .placeholder(R.mipmap.ic_touxiang)
                        .into(ivAvatar)
                }
                // tv_name shows a time text built by TimeUtil from the current clock and the
                // item's createtime, not a name.
                holder.setText(R.id.tv_name, TimeUtil.formatTime(context, System.currentTimeMillis() , item.createtime))
                // The image is center-cropped first, then given 30px rounded corners on all four
                // sides.
                Glide.with(this@MineHistoryActivity)
                    .load(item.url)
                    .centerCrop()
                    .transform(
                        GranularRoundedCorners(30f, 30f, 30f, 30f)
                    )
                    .into(imageView)
            }
        }
        // The adapter shows this view whenever sticks is empty.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        adapter.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // A pull re-runs loadData, which sets the spinner again and clears it when the request
        // finishes.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadData()
        }
    }

    private fun loadFriendData() {
        // The spinner is on only when a userId exists. With a null userId it is switched off at
        // once, since no request follows.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = UserSession.getInstance().userId != null
        val stickerApi = ApiClient.getInstance().api
        // With no userId, no request is sent and the refresh indicator (a pull's too) goes off.
        UserSession.getInstance().userId?.let {
            addDisposable(stickerApi.getFriendSticks(it), object : BaseYObserver<BaseBean<List<Stick>>?>(this, true){
                override fun onSuccess(bean: BaseBean<List<Stick>>?) {
                    this@MineHistoryActivity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    val listBean: List<Stick>? = bean!!.data
                    // The list is replaced only when the response is non-empty, so an empty result
                    // leaves the previous stickers on screen.
                    if (listBean != null && listBean.isNotEmpty()) {
                        sticks.clear()
                        sticks.addAll(listBean)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onError(s: String?) {
                    this@MineHistoryActivity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    Toast.makeText(this@MineHistoryActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
        }
        // Friends' stickers open the operation dialog without the delete action.
        adapter.setOnItemClickListener { _, _, position ->
            showOperationDialog(sticks[position], false)
        }
    }

    private fun loadMineData() {
        // The same spinner rule as the friend load: on only when there is a userId to query.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = UserSession.getInstance().userId != null
        val stickerApi = ApiClient.getInstance().api
        UserSession.getInstance().userId?.let {
            addDisposable(stickerApi.getMineSticks(it), object : BaseYObserver<BaseBean<List<Stick>>?>(this, true){
                override fun onSuccess(bean: BaseBean<List<Stick>>?) {
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    // Any non-null list replaces the contents, including an empty one. In that
                    // case the adapter falls back to the empty view, so deleting the last sticker
                    // empties the grid.
                    val listBean: List<Stick>? = bean?.data
                    if (listBean != null ) {
                        sticks.clear()
                        sticks.addAll(listBean)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onError(s: String?) {
                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                    Toast.makeText(this@MineHistoryActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
        }
        // Registered again on every load, replacing the previous listener. Position indexes sticks
        // directly because sticks is the adapter's backing list.
        adapter.setOnItemClickListener { _, _, position ->
            showOperationDialog(sticks[position], true)
        }
    }

    /**
     * Asks for confirmation. Positive calls deleteStick and then dismisses. Negative only
     * dismisses.
     */
    private fun showConfirmDeletedialog(stick: Stick) {
        LDialog.init(supportFragmentManager)
            .setBackgroundDrawableRes(R.drawable.shape_transparent)
            .setLayoutRes(R.layout.layout_common_dialog)
            .setWidthScale(0.95f)
            .setVerticalMargin(0.015f) // 设置窗口与屏幕上下边缘的距离
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    holder.getView<TextView>(R.id.title).text = getString(R.string.tip_confirm_delete)
                    holder.setOnClickListener(R.id.positiveButton) {
                        deleteStick(stick)
                        dialog.dismiss()
                    }
                    holder.setOnClickListener(R.id.negativeButton) {
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    /**
     * Bottom sheet for one sticker. showDelete controls whether iv_delete is visible, and the mine
     * loader passes true.
     */
    private fun showOperationDialog(stick: Stick, showDelete: Boolean) {
        LDialog.init(supportFragmentManager)
            .setBackgroundDrawableRes(R.drawable.shape_transparent)
            .setLayoutRes(R.layout.dialog_operation_stick)
            .setGravity(Gravity.BOTTOM)
            .setWidthScale(0.95f)
            .setVerticalMargin(0.015f) // 设置窗口与屏幕上下边缘的距离
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    // Hiding iv_delete with GONE keeps its click listener attached, but a GONE
                    // view receives no taps.
                    holder.getView<TextView>(R.id.iv_delete).visibility = if (showDelete) View.VISIBLE else View.GONE
                    holder.setOnClickListener(R.id.iv_delete) {
                        // Dismisses this sheet before opening the confirm dialog, so the two
                        // dialogs never stack.
                        dialog.dismiss()
                        showConfirmDeletedialog(stick)
                    }
                    holder.setOnClickListener(R.id.iv_detail) {
                        // Opens the detail screen for this sticker through WatchActivity.start
                        // with the tapped view's context.
                        WatchActivity.start(it.context,stick)
                        dialog.dismiss()
                    }
                    holder.setOnClickListener(R.id.tv_cancel) {
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    /**
     * This is the single entry point for onCreate, pull-to-refresh and a successful delete.
     * Currently it always loads the user's own stickers.
     */
    private fun loadData() {
       loadMineData()
    }
}
