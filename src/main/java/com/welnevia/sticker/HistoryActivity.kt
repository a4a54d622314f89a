/*
 * Shows a pull-to-refresh list of sticks, either the user's own or their friends', chosen by the
 * HistoryType carried in the launch intent. onCreate reads that type, initView builds the list and
 * its adapter, and loadData then runs the matching loader. Each loader fetches sticks from
 * ApiClient for the session's user id and refills the shared sticks list. Tapping a row opens a
 * bottom sheet whose delete action appears only in MINE mode; delete goes through a confirm dialog
 * to deleteStick, which reloads the list on success. The sheet can also open the stick in
 * WatchActivity or save its image to the album.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import network.ApiClient
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.bean.DeleteStickRequest
import com.welnevia.sticker.bean.Stick
import com.welnevia.sticker.util.AlbumSaver
import com.welnevia.sticker.util.TimeUtil
import com.welnevia.sticker.widget.CommonTopBar
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import java.text.SimpleDateFormat
import java.util.Date
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder
import top.limuyang2.ldialog.base.setOnClickListener

class HistoryActivity : BaseActivityMVC() {
    companion object {
        /**
         * Extra key under which start stores the HistoryType; onCreate reads the same key back.
         */
        const val INENT_HISTORY = "intent_history"
        /**
         * Launches the screen from any Context, putting the enum in as a Serializable extra so
         * onCreate can read it back with getSerializableExtra.
         */
        fun start(context: Context, historyType: HistoryType) {
            val intent = Intent(context, HistoryActivity::class.java)
            intent.putExtra(INENT_HISTORY, historyType)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initView; loadData and both loaders use it, so it must be set before they run.
     */
    lateinit var adapter: BaseQuickAdapter<Stick, BaseViewHolder>
    /**
     * The one backing list for the adapter. Loaders clear and refill it in place, and the item
     * click handlers index into it by adapter position.
     */
    val sticks: MutableList<Stick> = ArrayList()

    enum class HistoryType {
        MINE, FRIEND
    }

    /**
     * Default only; onCreate overwrites it from the intent before anything reads it.
     */
    var type: HistoryType = HistoryType.MINE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        // Needs the extra that start sets, because the cast fails if the intent carries no
        // HistoryType. The type is read first because initView picks the title from it and
        // loadData picks the loader from it.
        type = intent.getSerializableExtra(INENT_HISTORY) as HistoryType
        // initView must run before loadData, since the loaders use the lateinit adapter.
        initView()
        loadData()
    }

    /**
     * Asks the server to delete a stick by its id, sending its url as keyname. A true result
     * triggers a full reload instead of removing the row locally; a false result shows the
     * server's message.
     */
    private fun deleteStick(stick: Stick) {
        val request = DeleteStickRequest()
        request.keyname = stick.url
        request.id = stick.id
        addDisposable(
            ApiClient.getInstance().api
                .deleteStick(request), object : BaseYObserver<BaseBean<Boolean>>(
                this, true
            ) {
                override fun onSuccess(o: BaseBean<Boolean>) {
                    val data = o.data
                    if (data) {
                        loadData()
                    } else {
                        Toast.makeText(this@HistoryActivity, o.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(msg: String) {
                    Toast.makeText(this@HistoryActivity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun initView() {
        // Only the title differs between the two modes; the list setup below is shared.
        when (type) {
            HistoryType.MINE -> findViewById<CommonTopBar>(R.id.topBar).setTitleText(R.string.title_history)
            HistoryType.FRIEND -> findViewById<CommonTopBar>(R.id.topBar).setTitleText(R.string.title_friend_ship)
        }
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        // The adapter shares the sticks list itself, so loaders mutate sticks and then call
        // notifyDataSetChanged rather than handing over a new list.
        adapter = object : BaseQuickAdapter<Stick, BaseViewHolder>(R.layout.item_stick, sticks) {
            // An empty nickname marks the user's own stick, so the row shows the own-post label
            // and the avatar from UserSession. Otherwise it shows the author's nickname and
            // avatar. Both avatars get the same circle crop and placeholder.
            override fun convert(holder: BaseViewHolder, item: Stick) {
                val ivStick = holder.getView<ImageView>(R.id.iv_stick)
                val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
                if (!TextUtils.isEmpty(item.nickname)) {
                    holder.setGone(R.id.tv_nickname, false)
                    holder.setText(R.id.tv_nickname, "由" + item.nickname + "发布")
                    Glide.with(this@HistoryActivity)
                        .load(item.avatar)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .placeholder(R.mipmap.ic_touxiang)
                        .into(ivAvatar)
                } else {
                    holder.setGone(R.id.tv_nickname, false)
                    holder.setText(R.id.tv_nickname, "我")
                    val avatar = UserSession.getInstance().avatar
                    Glide.with(this@HistoryActivity)
                        .load(avatar)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .placeholder(R.mipmap.ic_touxiang)
                        .into(ivAvatar)
                }
                // The label is computed from the current clock and createtime on every bind, so it
                // can change on scroll or refresh without new data.
                holder.setText(
                    R.id.tv_name,
                    TimeUtil.formatTime(context, System.currentTimeMillis(), item.createtime)
                )
                // The image is center-cropped first, then rounded by 30 px on all four corners.
                Glide.with(this@HistoryActivity)
                    .load(item.url)
                    .centerCrop()
                    .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
                    .into(ivStick)
                // Rows are recycled, so both branches set the visibility. TextUtils.isEmpty is
                // true for null as well as "", so tv_content is hidden in both cases.
                if (TextUtils.isEmpty(item.text)) {
                    holder.setGone(R.id.tv_content, true)
                } else {
                    holder.setGone(R.id.tv_content, false)
                    holder.setText(R.id.tv_content, item.text)
                }
            }
        }
        // The empty layout is shown whenever sticks has no items.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null)
        adapter.setEmptyView(emptyView)
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)

        // A pull only calls loadData; the chosen loader turns the spinner on and off.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    loadData()
                }
            })
    }

    /**
     * This is the single entry point for the first load, pull-to-refresh and the reload after a
     * delete.
     */
    private fun loadData() {
        when (type) {
            HistoryType.MINE -> loadMineData()
            HistoryType.FRIEND -> loadFriendData()
        }
    }

    private fun loadFriendData() {
        val api = ApiClient.getInstance().api
        val userid = UserSession.getInstance().userId
        // Without a user id no request is made, the spinner (a pull's too) goes off and the list
        // keeps its current contents.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(null != userid)
        if (null != userid) {
            addDisposable(
                api.getFriendSticks(userid),
                object : BaseYObserver<BaseBean<List<Stick>>>(this, true) {
                    // Friend mode replaces the list only when the response holds at least one
                    // stick. An empty list or null data leaves the old rows on screen. For
                    // example, if 3 rows are shown and the server returns [], all 3 stay.
                    override fun onSuccess(bean: BaseBean<List<Stick>>?) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                        bean!!.data?.let { loaded ->
                            if (loaded.isNotEmpty()) {
                                sticks.clear()
                                sticks.addAll(loaded)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(msg: String?) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                        Toast.makeText(this@HistoryActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                })
        }

        // The listener is registered again on every load, and each call replaces the previous one.
        // The last loader to run decides isMineType, which is false here, so the sheet hides
        // delete.
        adapter.setOnItemClickListener { _, _, pos ->
            //展示浮窗
            val stick = sticks[pos]
            showOperationDialog(stick, false)
        }
    }

    private fun loadMineData() {
        val api = ApiClient.getInstance().api
        val userid = UserSession.getInstance().userId
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(null != userid)
        if (null != userid) {
            addDisposable(
                api.getMineSticks(userid),
                object : BaseYObserver<BaseBean<List<Stick>>>(this, true) {
                    // Mine mode replaces the list even with an empty result, so [] clears every
                    // row and the adapter shows its empty layout. Only null data or a null bean
                    // keep the old rows.
                    override fun onSuccess(bean: BaseBean<List<Stick>>?) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                        bean?.data?.let {
                            sticks.clear()
                            sticks.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onError(msg: String?) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
                        Toast.makeText(this@HistoryActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                })
        }

        // Passes true, so the sheet offers delete for the user's own sticks.
        adapter.setOnItemClickListener { _, _, pos ->
            //展示浮窗
            val stick = sticks[pos]
            showOperationDialog(stick, true)
        }
    }

    /**
     * Opens a confirm dialog at 95% of the screen width; only the positive button leads to
     * deleteStick.
     */
    private fun showConfirmDeletedialog(stick: Stick) {
        LDialog.init(supportFragmentManager)
            .setBackgroundDrawableRes(R.drawable.shape_transparent)
            .setLayoutRes(R.layout.layout_common_dialog)
            .setWidthScale(0.95f)
            .setVerticalMargin(0.015f)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val title = holder.getView<TextView>(R.id.title)
                    title.text = getString(R.string.tip_confirm_delete)
                    holder.setOnClickListener(
                        R.id.positiveButton,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The delete request goes out before the dialog closes; the list
                                // reloads later, in deleteStick's success callback.
                                deleteStick(stick)
                                dialog.dismiss()
                            }
                        })
                    holder.setOnClickListener(
                        R.id.negativeButton,
                        object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                dialog.dismiss()
                            }
                        })
                }
            })
            .show()
    }

    /**
     * Opens a bottom-aligned action sheet for one stick. isMineType only toggles the delete entry;
     * detail, download and cancel are always shown.
     */
    private fun showOperationDialog(stick: Stick, isMineType: Boolean) {
        LDialog.init(supportFragmentManager)
            .setBackgroundDrawableRes(R.drawable.shape_transparent)
            .setLayoutRes(R.layout.dialog_operation_stick)
            .setGravity(Gravity.BOTTOM)
            .setWidthScale(0.95f)
            .setVerticalMargin(0.015f)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val deleteButton = holder.getView<TextView>(R.id.iv_delete)
                    if (isMineType) {
                        deleteButton.visibility = View.VISIBLE
                    } else {
                        deleteButton.visibility = View.GONE
                    }
                    holder.setOnClickListener(
                        R.id.iv_delete,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The sheet closes before the confirm dialog is shown.
                                dialog.dismiss()
                                showConfirmDeletedialog(stick)
                            }
                        })
                    holder.setOnClickListener(
                        R.id.iv_detail,
                        object : View.OnClickListener {
                            override fun onClick(v: View) {
                                // Uses the clicked view's context to start WatchActivity with the
                                // tapped stick.
                                WatchActivity.start(v.context, stick)
                                dialog.dismiss()
                            }
                        })
                    holder.setOnClickListener(
                        R.id.tv_cancel,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.dismiss()
                            }
                        })
                    holder.setOnClickListener(
                        R.id.tv_download,
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.dismiss()
                                saveStickImage(stick)
                            }
                        })
                }
            })
            .show()
    }


    /**
     * Glide decodes the full image at stick.url into a Bitmap and hands it to onResourceReady. A
     * load that fails never reaches that callback, so nothing is saved and no toast appears.
     */
    private fun saveStickImage(stick: Stick) {
        Glide.with(this)
            .asBitmap()
            .load(stick.url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The name is "IMG", a 14-digit timestamp to the second, then ".jpg",
                    // formatted in the default locale. Two saves within the same second get the
                    // same name.
                    val sdf = SimpleDateFormat("yyyyMMddHHmmss")
                    val timeStamp = sdf.format(Date())
                    val fileName = "IMG$timeStamp.jpg"
                    // The success toast comes only after the image has really been saved.
                    if (AlbumSaver.save(bitmap, this@HistoryActivity, fileName, "tietie") != null) {
                        Toast.makeText(this@HistoryActivity, "下载成功", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }
}
