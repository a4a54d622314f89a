/*
 * Shows photo stickers grouped under four collapsible headers in a two-column staggered grid, and
 * lets the user publish a chosen sticker with text to their friends. onCreate builds four empty
 * DoingSet groups, wires the NodeAdapter, then starts two independent requests: one fills the
 * groups with stickers by level, the other collects the friends' follow ids. Tapping a header
 * expands or collapses it. Tapping a sticker goes through OnStickerSelectListener to a confirm
 * dialog whose button calls publishSticker, which on success broadcasts RefreshMine and closes the
 * activity. The top bar's camera icon opens a second dialog that launches AllinActivity in camera
 * or local mode.
 */
package com.welnevia.sticker

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.bean.DoingSet
import com.welnevia.sticker.bean.Friend
import com.welnevia.sticker.bean.PhotoSticker
import com.welnevia.sticker.widget.CommonTopBar
import com.welnevia.sticker.widget.LoadingDialog
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ApiClient
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.ViewHolder
import top.limuyang2.ldialog.base.setOnClickListener
import top.limuyang2.ldialog.base.setText

class DoingActivity : BaseActivityMVC() {

    /**
     * Created lazily by showProgressDialog and set back to null by hideProgressDialog, so at most
     * one dialog created there is on screen at a time.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Assigned in initViews; the sticker response in loadPhotoStickers writes through it, so
     * initViews must run before that response arrives.
     */
    lateinit var nodeadapter: NodeAdapter

    /**
     * Binds the type-2 rows, one sticker per grid cell, and passes clicks to callback; with a null
     * callback a click does nothing.
     */
    open class PhotoStickerProvider(var callback: OnStickerSelectListener?) :
        BaseNodeProvider() {

        override val itemViewType: Int
            get() = 2
        override val layoutId: Int
            get() = R.layout.item_node_second

        override fun convert(helper: BaseViewHolder, data: BaseNode) {
            val sticker = data as PhotoSticker
            val ivImage = helper.getView<ImageView>(R.id.iv_name)
            // The name is written only when non-empty; otherwise the text view keeps whatever it
            // already holds.
            if (!TextUtils.isEmpty(sticker.name)) {
                helper.setText(R.id.tv_name, sticker.name.toString())
            }
            // All four corners are rounded with the same radius of 30.
            Glide.with(helper.itemView).load(sticker.url)
                .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
                .into(ivImage)
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            callback?.onSelect(data as PhotoSticker)
        }

    }

    /**
     * Expandable node whose title is the string form of its first child; a null childNode yields
     * the text "null".
     */
    class NodeGroup(override val childNode: MutableList<BaseNode>?) :
        BaseExpandNode() {
        fun getTitle(): String {
            return childNode?.get(0).toString()
        }
    }

    open class NodeAdapter(var callback: OnStickerSelectListener?) : BaseNodeAdapter() {

        init {
            // The header provider spans the full width, so each group title takes both columns of
            // the staggered grid while each sticker fills one column.
            this.addFullSpanNodeProvider(DoingSetProvider())
            this.addNodeProvider(PhotoStickerProvider(callback))
        }

        /**
         * The returned numbers must equal the providers' itemViewType values: DoingSet maps to 1
         * and PhotoSticker to 2. Any other node falls back to the header provider.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            return when (data[position]) {
                is DoingSet -> {
                    1
                }
                is PhotoSticker -> {
                    2
                }
                else -> 1
            }
        }
    }

    class DoingSetProvider() : BaseNodeProvider() {
        override fun convert(helper: BaseViewHolder, data: BaseNode) {
            helper.setText(R.id.tv_name, (data as DoingSet).tag)
        }

        override val itemViewType: Int
            get() = 1

        override val layoutId: Int
            get() = R.layout.item_node_first

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: BaseNode,
            position: Int
        ) {
            // Toggles the group at the clicked position, showing or hiding its stickers beneath
            // it.
            val baseNodeAdapter = getAdapter()!!
            baseNodeAdapter.expandOrCollapse(position)
        }
    }

    private fun initViews() {

        // Every lookup here reads the layout set in onCreate, so this method must run after
        // setContentView.
        findViewById<CommonTopBar>(R.id.topBar).setTitleText(R.string.title_doing)

        findViewById<CommonTopBar>(R.id.topBar).getmRightImg().visibility = View.VISIBLE
        findViewById<CommonTopBar>(R.id.topBar).getmRightImg()
            .setImageResource(R.mipmap.camera)
        findViewById<CommonTopBar>(R.id.topBar).getmRightTv()
            .setTextColor(resources.getColor(R.color.white))
        findViewById<CommonTopBar>(R.id.topBar).getmRightImg()
            .setOnClickListener { showOperationDialog() }

        // Starts from an empty sticker list; loadPhotoStickers fills it when its response arrives.
        stickers.clear()

        nodeadapter = NodeAdapter(object : OnStickerSelectListener {
            override fun onSelect(sticker: PhotoSticker) {
                showConfirmDiaog(sticker)
            }
        })
        // At this point the adapter receives the four groups built in onCreate, which still have
        // no children.
        nodeadapter.setList(doingset)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = nodeadapter
        // Two columns, scrolling vertically.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
    }

    /**
     * stickers keeps the latest loaded list, doingset holds the four headers indexed by sticker
     * level, and friends holds the follow ids sent with each upload.
     */
    var stickers: MutableList<PhotoSticker> = ArrayList()
    var doingset: MutableList<DoingSet> = ArrayList()
    val friends: MutableList<String> = ArrayList()


    private fun setupListeners() {}

    /**
     * Replaces friends with the followid of each returned Friend. Until this succeeds the list
     * stays empty, so a publish made before then sends no friends.
     */
    private fun loadFriends() {
        addDisposable(ApiClient.getInstance().api
            .getFriends(UserSession.getInstance().getUserId()),
            object : BaseYObserver<BaseBean<List<Friend>>>(
                this,
                true
            ) {
                override fun onSuccess(o: BaseBean<List<Friend>>?) {
                    friends.clear()
                    o!!.data.forEach {
                        friends.add(it.followid)
                    }
                    friends.forEach {
                        Log.d("TAG23", "friend:$it")
                    }
                }

                override fun onError(msg: String?) {
                    Toast.makeText(this@DoingActivity, msg, Toast.LENGTH_SHORT)
                        .show()
                }

            })
    }

    /**
     * Uploads a stick entry with the current friends and null, zero and empty-string values for
     * the other arguments. A success toast appears only when the response carries data.
     */
    private fun submitDoing() {
        addDisposable(ApiClient.getInstance().api
                .uploadStick(UserSession.getInstance().getUserId(),
                    null,
                    friends,
                    0,
                    0,
                    ""),
            object : BaseYObserver<BaseBean<String>>(
                this,
                true
            ) {
                override fun onSuccess(o: BaseBean<String>?) {
                    val data = o!!.data
                    if(data!=null){
                        Toast.makeText(this@DoingActivity, "success", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(msg: String?) {
                    Toast.makeText(this@DoingActivity, msg, Toast.LENGTH_SHORT)
                        .show()
                }

            })

    }

    override fun showProgressDialog() {
        // A dialog is created only when none is held, so repeated calls do not stack dialogs.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.createDialog(this, "正在加载中...")
            loadingDialog!!.show()

        }
        super.showProgressDialog()
    }

    override fun hideProgressDialog() {
        loadingDialog?.let {
            // Clearing the reference lets the next showProgressDialog build a fresh dialog.
            it.dismiss()
            loadingDialog = null;
        }
        super.hideProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doing)
        // Four empty groups give sticker levels 0 to 3 a place. They must exist before initViews
        // hands doingset to the adapter and before stickers are indexed by level.
        doingset.add(DoingSet(ArrayList()))
        Log.d("TAG001", "execute add doing")
        doingset.add(DoingSet(ArrayList()))
        Log.d("TAG001", "execute add doing")
        doingset.add(DoingSet(ArrayList()))
        Log.d("TAG001", "execute add doing")
        doingset.add(DoingSet(ArrayList()))
        Log.d("TAG001", "finish doing")

        // Views and adapter come first, then the loads, because the sticker response writes
        // through nodeadapter.
        initViews()
        setupListeners()
        loadPhotoStickers()
        loadFriends()
    }

    fun loadPhotoStickers() {

        // Subscribes directly rather than through addDisposable. The request runs on the io
        // scheduler and the result is delivered on the main thread, where the adapter can be
        // changed.
        ApiClient.getInstance().api
            .getPhotoStickers(2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseYObserver<BaseBean<List<PhotoSticker>>>(
                    this,
                    true
                ) {
                override fun onSuccess(o: BaseBean<List<PhotoSticker>>) {
                    if (o.data != null) {
                        // A response with null data leaves both stickers and the groups unchanged.
                        // onError is empty, so a failed load changes nothing and shows nothing.
                        stickers.clear()
                        stickers.addAll(o.data)
                        Log.d("TAG00", "" + doingset.size)
                        // each sticker goes into the group matching its level
                        stickers.forEach {
                            // level is used directly as a list index, so only 0 to 3 find a group;
                            // for example, a sticker with level 2 lands under the third header.
                            doingset[it.level].childNode?.add(
                                it
                            )
                        }

                        // Resubmitting the same group list and notifying the adapter redraws the
                        // grid with the new children.
                        nodeadapter.setList(doingset)
                        nodeadapter.notifyDataSetChanged()

                    }
                }

                override fun onError(msg: String) {
                }
            })
    }



    /**
     * The setter replaces the reference without dismissing any dialog it held before.
     */
    fun getLoadingDialog(): LoadingDialog? {
        return loadingDialog
    }

    fun setLoadingDialog(loadingDialog: LoadingDialog?) {
        this.loadingDialog = loadingDialog
    }

    /**
     * Opens a bottom sheet at 95% of the screen width that shows the sticker's image and an
     * editable text prefilled with its name.
     */
    fun showConfirmDiaog(photoSticker: PhotoSticker) {
        LDialog
            .init(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_stick_confirm)
            .setBackgroundDrawableRes(R.drawable.bg_test)
            .setGravity(Gravity.BOTTOM)
            .setWidthScale(0.95f)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(
                    holder: ViewHolder,
                    dialog: BaseLDialog<*>
                ) {
                    val imgView = holder.getView<ImageView>(R.id.iv_image)
                    val etContext=holder.getView<EditText>(R.id.et_context)
                    holder.setText(
                        R.id.et_context,
                        photoSticker.name.toString()
                    )
                    holder.setOnClickListener(R.id.btnSure, object :
                        View.OnClickListener{
                        override fun onClick(v: View?) {
                            // The text is read at click time, so edits made in the dialog are what
                            // get published. Empty text only shows a toast and leaves the dialog
                            // open.
                            val str=etContext.text.toString()
                            if(TextUtils.isEmpty(str)){
                                Toast.makeText(v?.context, R.string.cannotempty,Toast.LENGTH_SHORT).show()
                            }
                            else{
                                val url=photoSticker.url
                                publishSticker(
                                    url,
                                    str)

                            }
                        }

                    })
                    Glide.with(dialog)
                        .load(
                            photoSticker.url
                        )
                        .into(imgView)
                }
            })
            .show()
    }
    /**
     * Offers a camera or a local source. Each choice starts AllinActivity with its type constant
     * and then closes the dialog.
     */
    fun showOperationDialog() {
        LDialog
            .init(supportFragmentManager)
            .setGravity(Gravity.BOTTOM)
            .setBackgroundDrawableRes(R.drawable.shape_transparent)
            .setLayoutRes(R.layout.dialog_custom_operation)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(
                    holder: ViewHolder,
                    dialog: BaseLDialog<*>
                ) {
                    holder.setOnClickListener(R.id.tv_operation_camera) {
                        AllinActivity.startActivityForType(this@DoingActivity, AllinActivity.INTNET_CAMERA)
                        dialog.dismiss() //关闭弹窗
                    }
                    holder.setOnClickListener(R.id.tv_operation_local) {
                        AllinActivity.startActivityForType(this@DoingActivity, AllinActivity.INTENT_LOCAL)
                        dialog.dismiss() //关闭弹窗
                    }
                }
            })
            .show()
    }

    /**
     * Sends the sticker url, the user's text and the current friends list. A non-empty data field
     * counts as success: the RefreshMine broadcast goes out before finish so that listeners can
     * refresh. Otherwise the server message is shown.
     */
    private fun publishSticker(url: String, content: String) {
        addDisposable(ApiClient.getInstance().api
            .stickUrl(UserSession.getInstance().getUserId()
                .toString(), url,friends,content),
            object : BaseYObserver<BaseBean<String>>(
                this,
                true
            ) {
                override fun onSuccess(o: BaseBean<String>?) {
                    if(!TextUtils.isEmpty(o!!.data)){
                        sendBroadcast(Intent("RefreshMine"))
                        this@DoingActivity.finish()
                    }else Toast.makeText(this@DoingActivity, o.message, Toast.LENGTH_SHORT).show()
                }
                override fun onError(msg: String?) {
                    Toast.makeText(this@DoingActivity, msg, Toast.LENGTH_SHORT)
                        .show()
                }

            })
    }

    /**
     * Carries sticker clicks from PhotoStickerProvider to the activity, which answers with the
     * confirm dialog.
     */
    interface OnStickerSelectListener {
        fun onSelect(sticker: PhotoSticker)
    }
}
