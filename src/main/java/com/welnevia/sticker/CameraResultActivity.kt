/*
 * Shows a captured or chosen image as a rounded preview and sends it as a sticker, either by
 * posting an existing URI to the selected friends or by uploading the file as a multipart JPEG.
 * onCreate reads the launch extras into uri, file, isUri and canSendWorld, loads the preview with
 * Glide and starts loadFriends, which fills allFriends and selectedFriends from the server and the
 * stored history. The send button goes through sendPhoto, which picks sendToFriends for URIs or
 * uploadCompressedImage for files, with a background blur pass first in MODE_SEND_MENG. elsemode,
 * set through the mode dialog, decides the extra targets, the world flag and what follows a
 * successful upload.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welnevia.sticker.bean.Friend
import com.welnevia.sticker.bean.UploadPhotoStickRequest
import com.welnevia.sticker.util.AlbumSaver
import com.welnevia.sticker.util.BitmapLoader
import com.welnevia.sticker.util.FileSaver
import com.welnevia.sticker.widget.CommonTopBar
import com.welnevia.sticker.widget.FriendSelectDialog
import com.welnevia.sticker.widget.LoadingDialog
import com.welnevia.sticker.widget.ModeSelectDialog
import com.welnevia.sticker.widget.SendCallback
import com.welnevia.sticker.widget.SendDialog
import com.tencent.mmkv.MMKV
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.jvm.internal.Ref

import network.ApiClient
import network.ApiService

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder
import top.limuyang2.ldialog.base.setOnClickListener

/**
 * The companion launch methods fill the extras that onCreate reads: a file launch leaves
 * intent_img_path unset, and a URI launch leaves intent_file unset.
 */
class CameraResultActivity : BaseActivityMVC() {

    private lateinit var previewImage: ImageView
    var uri: Uri? = null
    var file: File? = null
    /**
     * Set true by launchWithUri; it makes sendPhoto post the URI string instead of decoding a
     * file, and makes saveToGallery refuse to save.
     */
    var isUri = false
    var loadingDialog: LoadingDialog? = null

    /**
     * selectedFriends is shared by reference with FriendSelectDialog and also grows through the
     * no-friend dialog's self button. Targets are built from each entry's followid into a set, so
     * entries with the same followid become one target.
     */
    val selectedFriends = mutableListOf<Friend>()
    val allFriends = mutableListOf<Friend>()
    /**
     * Only feeds the first visibility assignment of btnSendWorld in onCreate.
     */
    var canSendWorld = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_result)
        previewImage = findViewById(R.id.textureView)
        val uriStr: String? = intent.getStringExtra("intent_img_path")
        // After a file launch the extra is absent and null.toString() gives "null", so uri is
        // still a non-null Uri; isUri, not a null check on uri, decides which source is used.
        uri = Uri.parse(uriStr.toString())
        // Null after a URI launch; the file-based buttons and sendPhoto check for null before
        // using it.
        file = intent.getSerializableExtra("intent_file") as File?
        isUri = intent.getBooleanExtra("intent_is_uri", false)
        canSendWorld = intent.getBooleanExtra("intent_send_world", true)
        findViewById<View>(R.id.btnSendWorld).visibility = if (canSendWorld) View.VISIBLE else View.GONE
        if("1"==UserSession.getInstance().userId){
            findViewById<View>(R.id.btnSendWorld).visibility = View.VISIBLE
        }else{
            findViewById<View>(R.id.btnSendWorld).visibility = View.GONE
        }
        // Both caches are skipped, so a path whose bytes were rewritten, as by onNewIntent, is
        // decoded again instead of being served from cache.
        if (!isUri) {
            Glide.with(this)
                .load(file)
                .listener(GlideListener())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
                .into(previewImage)
        } else {
            Glide.with(this)
                .load(uri)
                .listener(GlideListener())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
                .into(previewImage)
        }
        initViews()
        loadFriends()

    }

    private fun initViews() {
        val topBar = findViewById<CommonTopBar>(R.id.commontopbar)
        topBar.initView()
        topBar.setLeftVisibility(View.GONE)
        // The plain click always sends; the mode chosen through btnSendWorld is read inside
        // sendPhoto at that moment.
        findViewById<ImageButton>(R.id.ibSend).setOnClickListener {
            sendPhoto()
        }
        if("1"==UserSession.getInstance().userId) {
            // Returning true consumes the long press, so for this user a long press does nothing
            // and does not also fire the click.
            findViewById<ImageButton>(R.id.ibSend).setOnLongClickListener {
                true
            }
        }
        // Like iv_edit_photo below, this does nothing when file is null, as after a URI launch.
        findViewById<ImageView>(R.id.iv_stick_photo).setOnClickListener {
            if (file != null) {
                Log.d("TAG23", "TestStickerActivity start$file")
                PhotoStickerActivity.launch(
                    it.context,
                    file!!
                )
            }
        }
        findViewById<TextView>(R.id.tvSelectFriends).setOnClickListener {
            this@CameraResultActivity.showFriendSelectDialog()
        }
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            this@CameraResultActivity.finish()
        }
        findViewById<ImageView>(R.id.btnDownload).setOnClickListener {
            saveToGallery()
        }
        findViewById<ImageView>(R.id.iv_edit_photo).setOnClickListener {
            if (file != null) {
                Log.d("TAG23", "EditPhotoActivity start$file")
                EditPhotoActivity.startWithFile(
                    it.context,
                    file!!
                )
            }
        }
        findViewById<LinearLayout>(R.id.btnSendWorld).setOnClickListener {
            // The dialog gets the current elsemode as its starting choice. A pick stores the new
            // mode and shows its name in tv_target_world; sendPhoto and the upload callback read
            // elsemode later.
            val dialog = ModeSelectDialog(
                this@CameraResultActivity,
                elsemode,
                object : ModeSelectDialog.OnSelectListener {
                    override fun onClick(elsebean: ModeSelectDialog.ModeItem) {
                        elsemode = elsebean.mode
                        findViewById<TextView>(R.id.tv_target_world).text = elsebean.name
                    }
                },
                isAdmin = ("1" == UserSession.getInstance().userId)
            )
            dialog.show()
        }
    }

    private fun updateFriendText() {
        val buffer = StringBuffer()
        // The label has three cases: none selected, all selected (count at least allFriends), or
        // nicknames joined by commas, e.g. 2 of 3 gives "A,B".
        if (selectedFriends.size <= 0) {
            findViewById<TextView>(R.id.tvSelectFriends).text =
                getString(R.string.no_target_friend)
        } else if (selectedFriends.size >= allFriends.size) {
            findViewById<TextView>(R.id.tvSelectFriends).text =
                getString(R.string.tip_all_friend)
        } else {
            selectedFriends.forEachIndexed { index, item ->
                if (index == 0)
                    buffer.append(item.nickname)
                else {
                    buffer.append(",").append(item.nickname)
                }
            }
            findViewById<TextView>(R.id.tvSelectFriends).text = buffer.toString()
        }
    }

    /**
     * Runs once from onCreate. Both lists are cleared and rebuilt only on success, so after an
     * error they keep their previous contents and the label is not refreshed.
     */
    private fun loadFriends() {
        addDisposable(
            ApiClient.getInstance().api.getFriends(UserSession.getInstance().userId),
            object : BaseYObserver<BaseBean<List<Friend>?>>(this, true) {
                override fun onSuccess(bean: BaseBean<List<Friend>?>?) {
                    val chosenFriends = StickerStore.getInstance().loadHistoryTarget()
                    allFriends.clear()
                    selectedFriends.clear()
                    // Null data counts as an empty list: both lists end up empty and the label
                    // shows the no-target text.
                    val response = bean?.data ?: emptyList()
                    allFriends.addAll(response.toList())
                    // Stored history takes priority. For example, history {a, c} with friends a,
                    // b, c selects a and c. An empty history selects every friend. History ids
                    // that are no longer among the friends are dropped without notice.
                    if (chosenFriends.size > 0) {
                        allFriends.forEach {
                            if (chosenFriends.contains(it.followid)) {
                                selectedFriends.add(it)
                            }
                        }
                    } else {
                        selectedFriends.addAll(response.toList())
                    }
                    updateFriendText()
                    isEnable = true
                }

                override fun onError(s: String?) {
                    isEnable = true
                    Toast.makeText(this@CameraResultActivity, s, Toast.LENGTH_SHORT).show()
                }

            })
    }

    var isEnable = false
    /**
     * Used only for URI launches: the uri string is sent as the sticker url, with no upload step.
     */
    private fun sendToFriends(url: String) {
        val service = ApiClient.getInstance().api
        val userId = UserSession.getInstance().userId.toString()
        val targetSet = mutableSetOf<String>()
        selectedFriends.forEach {
            val userId = it.followid
            targetSet.add(userId)
        }
        // With no targets the request is skipped and the history is left unchanged; the dialog
        // lets the user add friends or send to themselves.
        if(targetSet.size<=0){
            showNoFriendDialog()
            return
        }
        // History is saved before the request, so it changes even if the request later fails.
        StickerStore
            .getInstance().saveHistoryTarget(targetSet)
        addDisposable(
            service.stickUrl(userId, url, targetSet.toList(),""),
            object : BaseYObserver<BaseBean<String?>>(this, true) {
                override fun onSuccess(bean: BaseBean<String?>?) {
                    // The response counts as a success only when data is non-empty. In that case
                    // the sp_just_stick flag is written to MMKV before the activity closes;
                    // otherwise the server's message is shown.
                    if (!TextUtils.isEmpty(bean!!.data)) {
                        MMKV.defaultMMKV().putBoolean(
                            "sp_just_stick",
                            true
                        )
                        this@CameraResultActivity.finish()
                    } else {
                        Toast.makeText(this@CameraResultActivity, bean.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@CameraResultActivity, s, Toast.LENGTH_SHORT).show()
                }

            })
    }

    var elsemode = 0
    /**
     * Also called from the self button of the no-friend dialog, after that button has added the
     * user to selectedFriends.
     */
    private fun sendPhoto() {
        var bitmap: Bitmap
        if (isUri) {
            sendToFriends(this@CameraResultActivity.uri.toString())
            return
        }
        if (this@CameraResultActivity.file == null) {
            Toast.makeText(this@CameraResultActivity, getString(R.string.pic_not_empty), Toast.LENGTH_SHORT).show()
            return
        }

        // This decoded bitmap is the unblurred original. It is carried to uploadCompressedImage
        // and, in blur mode, later written back as the cover.
        bitmap = FileInputStream(this@CameraResultActivity.file).use {
            BitmapFactory.decodeStream(it)
        }
        if (elsemode == MODE_SEND_MENG) {
            // message 1 is sent once the blurred image has been written back to the file
            val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
                override fun handleMessage(msg: Message) {
                    if (msg.what == 1) {
                        Log.d("TAG", "高斯模糊 结束")
                        val fileAfterCompress =
                            BitmapLoader.compressImageFile(file, this@CameraResultActivity)
                        uploadCompressedImage(fileAfterCompress,bitmap)
                    }
                    super.handleMessage(msg)
                }
            }
            Log.d("TAG", "开始 高斯模糊")
            // Glide's submit().get() blocks and must not run on the main thread, so the blur runs
            // on its own thread. It center-crops to 500x500, applies BlurTransformation(25, 5),
            // overwrites file with the result at JPEG quality 100, and then posts message 1.
            object : Thread() {
                override fun run() {
                    Log.d("TAG", "高斯模糊 中")
                    val bit = Glide.with(applicationContext).asBitmap().load(bitmap).centerCrop()
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 5)))
                        .submit(500, 500).get()
                    FileOutputStream(file).use { bit.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    mHandler.sendEmptyMessage(1)
                    super.run()
                }
            }
                .start()
        } else {
            // Without blur, compressing and uploading run right away on the calling thread.
            val fileAfterCompress =
                BitmapLoader.compressImageFile(this@CameraResultActivity.file, this@CameraResultActivity)
            uploadCompressedImage(fileAfterCompress,bitmap)
        }
        // In blur mode this logs before the worker thread has finished.
        Log.d("TAGSize", "before" + bitmap.width + " " + bitmap.height)
    }

    /**
     * Targets and the world flag come from selectedFriends and the elsemode captured at entry, but
     * the success callback reads elsemode again when the response arrives.
     */
    fun uploadCompressedImage(fileAfterCompress: File, before: Bitmap) {
        val time = System.currentTimeMillis()
        val service: ApiService = ApiClient.getInstance().api
        // Decodes file, not fileAfterCompress, and only for the size log.
        val testBitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        Log.d("TAGSize", "after Compress" + testBitmap.width + " " + testBitmap.height)
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpg"), fileAfterCompress)
        // The part name is coverFile and the file name is the millisecond time plus .jpg.
        // uploadCoverFor reuses the same time, so both uploads carry the same file name.
        val body: MultipartBody.Part = MultipartBody.Part
            .createFormData("coverFile", "$time" + ".jpg", requestBody)
        val chosenMode = elsemode
        val targetSet = mutableSetOf<String>()
        selectedFriends.forEach {
            val userId = it.followid
            targetSet.add(userId)
        }
        var sendWorldFlag = 0
        // MODE_NORMAL adds the user's own followid as a target, so two selected friends give three
        // targets unless the user is already among them. MODE_SEND_MENG sets world flag 2.
        // MODE_ADMIN and MODE_SEND_WORLD keep flag 0 and send to the friends only.
        when (chosenMode) {
            MODE_NORMAL -> {
                targetSet.add(StickerStore.getInstance().createFriend(UserSession.getInstance().userId.toString()).followid)
            }
            MODE_SEND_MENG -> {
                sendWorldFlag = 2;
            }
        }
        // This can only happen outside MODE_NORMAL, when no friend is selected; nothing is
        // uploaded and the history is not saved.
        if(targetSet.size<=0){
            Toast.makeText(this@CameraResultActivity,"选择目标为空", Toast.LENGTH_SHORT)
                .show()
            return
        }
        StickerStore
            .getInstance().saveHistoryTarget(targetSet)
        addDisposable(
            service.uploadStick(
                UserSession.getInstance().userId,
                body,
                targetSet.toMutableList(), sendWorldFlag, 0, ""
            ),
            object : BaseYObserver<BaseBean<String>>(this, true) {
                override fun onSuccess(bean: BaseBean<String>?) {
                    // Non-null data is treated as the new sticker id. Blur mode goes on to upload
                    // the unblurred cover, world mode opens SendDialog and keeps the activity
                    // open, and every other mode shows a toast and finishes.
                    if (bean!!.data != null) {
                        MMKV.defaultMMKV().putBoolean(
                            "sp_just_stick",
                            true
                        )
                        if (elsemode == MODE_SEND_MENG) {
                            uploadCoverFor(bean.data, time, before)
                        } else if(elsemode == MODE_SEND_WORLD){
                            SendDialog(this@CameraResultActivity, SendCallback(this@CameraResultActivity, bean)).show()
                        }else{
                            Toast.makeText(this@CameraResultActivity,getString(R.string.upload_success), Toast.LENGTH_SHORT)
                                .show()
                            this@CameraResultActivity.finish()
                        }
                    } else {
                        Toast.makeText(this@CameraResultActivity, bean.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@CameraResultActivity, s, Toast.LENGTH_SHORT).show()
                }

            })
    }

    /**
     * Writes the unblurred bitmap back over file, replacing the blurred bytes, then compresses it
     * and uploads it as the cover of the sticker id returned by the first upload.
     */
    private fun uploadCoverFor(stickid: String, current: Long, before: Bitmap) {
        FileOutputStream(file).use { before.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        val fileAfterCompress = BitmapLoader.compressImageFile(file, this@CameraResultActivity)
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpg"), fileAfterCompress)
        val body: MultipartBody.Part = MultipartBody.Part
            .createFormData("coverFile", "$current" + ".jpg", requestBody)
        addDisposable(
            ApiClient.getInstance().api.uploadCover(stickid, body),
            object : BaseYObserver<BaseBean<Boolean?>>(this, true) {
                override fun onSuccess(bean: BaseBean<Boolean?>?) {
                    // Both the body and its data are asserted non-null. Only true finishes the
                    // activity; false shows the server's message.
                    if (bean!!.data!!) {
                        this@CameraResultActivity.finish()
                    } else {
                        Toast.makeText(
                            this@CameraResultActivity,
                            bean.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(
                        this@CameraResultActivity,
                        s,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

            })
    }

    /**
     * Posts a url, description and level in one request object and closes the activity only when
     * data is true.
     */
    private fun uploadPhotoStickFor(url: String, description: String, level: Int) {
        addDisposable(
            ApiClient.getInstance().api.uploadPhotoStick(UploadPhotoStickRequest(url,description,level)),
        object : BaseYObserver<BaseBean<Boolean?>>(this, true) {
            override fun onSuccess(bean: BaseBean<Boolean?>?) {
                if (bean!!.data!!) {
                    this@CameraResultActivity.finish()
                } else {
                    Toast.makeText(
                        this@CameraResultActivity,
                        bean.message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onError(s: String?) {
                Toast.makeText(
                    this@CameraResultActivity,
                    s,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        })
    }

    /**
     * URI launches are refused here because no local file was passed in.
     */
    private fun saveToGallery() {
        if (isUri) {
            Toast.makeText(this@CameraResultActivity, "当前模式不能下载", Toast.LENGTH_SHORT)
                .show()
            return
        }

        Uri.fromFile(file)?.let {
            val bitmap =
                contentResolver.openInputStream(it).use { stream -> BitmapFactory.decodeStream(stream) }
            // The name is IMG followed by a 14-digit timestamp and .jpg, so two saves in the same
            // second get the same name.
            val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
            val imageFileName = "IMG" + timeStamp + ".jpg"
            // A null result from AlbumSaver.save shows no message at all.
            if (AlbumSaver.save(
                bitmap, this,
                imageFileName,
                "tietie"
            ) != null) {
                Toast.makeText(this, R.string.save_pic_success, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to degrees. For example, ORIENTATION_ROTATE_90 gives 90.
     */
    private fun readExifRotation(imgPath: String): Int {
        var rotation: Int = 0
        try {
            val exif = ExifInterface(imgPath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three pure rotations are mapped. Normal, mirrored, transposed or missing
            // values fall through to 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 ->
                    rotation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    rotation = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    rotation = 270
                }
            }
        } catch (e: IOException) {
            Log.d("TAGSize", "" + e.message)
            e.printStackTrace()
        }

        return rotation
    }

    private fun blurImage(before: Bitmap) {
        val holder = Ref.ObjectRef<Bitmap>()
        BlurThread(holder,this@CameraResultActivity,before).start()
    }

    /**
     * The dialog is created only when none is showing, so repeated calls do not stack dialogs.
     */
    override fun showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(this@CameraResultActivity, "正在加载中...");
            loadingDialog!!.show()
        }
        super.showProgressDialog()
    }

    /**
     * Clearing the field lets the next showProgressDialog create a fresh dialog.
     */
    override fun hideProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
        super.hideProgressDialog()
    }

    /**
     * The null check only triggers when uri is null, which the "null" parsing in onCreate rules
     * out for normal launches.
     */
    private fun logOrientation() {
        val uri: Uri? = uri
        if (uri == null) {
            Toast.makeText(this@CameraResultActivity, getString(R.string.pic_not_empty), Toast.LENGTH_SHORT)
                .show()
            return
        }
        // Gets a File for the uri so that readExifRotation can work from a path.
        val file = FileSaver.uriToFile(this@CameraResultActivity, uri)
        // The rotation is only logged, and only on API 24 and above.
        if (Build.VERSION.SDK_INT >= 24) {
            Log.d("TAGSize", "getOritation!" + readExifRotation(file.absolutePath));
        }
    }

    /**
     * Only file and the preview change. isUri and uri keep their onCreate values, and setIntent is
     * not called, so getIntent still returns the first intent.
     */
    override fun onNewIntent(intent: Intent?) {
        Log.d("TAG", "onNewIntent execute")
        file = intent?.getSerializableExtra("intent_file") as File?
        Glide.with(this)
            .load(file)
            .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(previewImage)
        super.onNewIntent(intent)
    }


    /**
     * Shown by sendToFriends when there are no targets. One button opens FriendActivity, one just
     * closes the dialog, and selfButton sends to the current user.
     */
    private fun showNoFriendDialog() {
        LDialog
            .init(supportFragmentManager)
            .setLayoutRes(R.layout.layout_no_friend)
                .setGravity(Gravity.CENTER)
            .setWidthScale(0.95f)
            .setVerticalMargin(0.015f)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {

                    holder.setOnClickListener(R.id.positiveButton){
                        this@CameraResultActivity.startActivity(Intent(this@CameraResultActivity,FriendActivity::class.java))
                        dialog.dismiss()
                    };
                    holder.setOnClickListener(R.id.negativeButton){
                        dialog.dismiss()
                    }
                    holder.setOnClickListener(R.id.selfButton){
                        // The friend is built from the current user id and sent to at once; it
                        // stays in selectedFriends afterwards.
                        val friend = Friend()
                        friend.followid = UserSession.getInstance().userId
                        friend.userid = UserSession.getInstance().userId
                        selectedFriends.add(friend)
                        sendPhoto()
                    }
                }
            })
            .show()
    }

    /**
     * The dialog gets these same list objects, not copies. The label is refreshed in onFriendsLoaded.
     */
    private fun showFriendSelectDialog() {
        val listener = object : FriendSelectDialog.OnFriendsLoadedListener{
            override fun onFriendsLoaded(list: List<Friend>) {
                updateFriendText()
            }
        }
        val dialog = FriendSelectDialog(this, allFriends, selectedFriends, listener)
        dialog.show()
    }

    companion object{
        /**
         * elsemode starts at MODE_ADMIN (0), so without a pick in the mode dialog the upload goes
         * to the selected friends with world flag 0.
         */
        public const val MODE_ADMIN = 0
        public const val MODE_NORMAL = 1
        public const val MODE_SEND_MENG = 2
        public const val MODE_SEND_WORLD = 3

        @Deprecated("only use in giffragment")
        fun launchWithUri(context: Context, path: Uri){
            val intent =Intent(context,CameraResultActivity :: class.java)
            intent.putExtra("intent_img_path",path.toString())
            intent.putExtra("intent_is_uri",true)
            intent.putExtra("intent_send_world",false)
            context.startActivity(intent)
        }


        /**
         * Passes the File as a Serializable extra and allows the world option.
         */
        fun launchWithFile(context: Context, file: File){
            val intent =Intent(context,CameraResultActivity :: class.java)
            intent.putExtra("intent_file",file)
            intent.putExtra("intent_send_world",true)
            context.startActivity(intent)
        }

        /**
         * Same as launchWithFile, except that the caller chooses the world flag.
         */
        fun launchWithSendFlag(context: Context, file: File,canSendWorld: Boolean){
            val intent =Intent(context,CameraResultActivity :: class.java)
            intent.putExtra("intent_file",file)
            intent.putExtra("intent_send_world",canSendWorld)
            context.startActivity(intent)
        }
    }
}
