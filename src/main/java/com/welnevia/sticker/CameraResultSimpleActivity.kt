/*
 * Shows a picked photo file and sends it, with the typed text, to a set of friend ids. loadFriends
 * fills targets from the friend list and the saved history. The OK button runs sendPhoto, which
 * checks the file and targets, compresses the image, saves the targets and uploads them as
 * multipart. On success it sets sp_just_stick and closes. showProgressDialog and
 * hideProgressDialog share one LoadingDialog through loadingDialog.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.binding.ActivitySimpleCameraResultBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.tencent.mmkv.MMKV
import com.welnevia.sticker.bean.Friend
import network.ApiClient
import com.welnevia.sticker.util.BitmapLoader
import com.welnevia.sticker.widget.LoadingDialog
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The simple result screen for a picked local photo: the image, a text, and OK, which sends both
 * to the friends chosen last time on the full result screen (all friends when none were chosen).
 */
class CameraResultSimpleActivity : BaseActivityMVC() {

    companion object {
        const val INTENT_FILE = "intent_file"

        fun launch(context: Context, file: File) {
            val intent = Intent(context, CameraResultSimpleActivity::class.java)
            // File is Serializable, so it travels as a serializable extra, which the cast in
            // onCreate reads back as File.
            intent.putExtra(INTENT_FILE, file)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivitySimpleCameraResultBinding
    var file: File? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Followid values of the friends the photo goes to. As a set, each friend appears once. It
     * stays empty until loadFriends succeeds.
     */
    val targets = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleCameraResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the extra is missing, and sendPhoto then refuses to send.
        file = intent.getSerializableExtra(INTENT_FILE) as File?
        // This screen only sends; editing, stickers and download live on the full result screen.
        binding.editPhoto.visibility = View.GONE
        binding.stickPhoto.visibility = View.GONE
        binding.downloadView.visibility = View.GONE
        binding.topBar.setLeftVisibility(View.GONE)
        // Skipping both Glide caches loads the image from the file as it is now, not from a copy
        // cached under the same path.
        Glide.with(this)
            .load(file)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
            .into(binding.texture)
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.okButton.setOnClickListener {
            sendPhoto()
        }
        loadFriends()
    }

    /**
     * The targets are the friends saved by the last send, as the full result screen preselects
     * them, or all friends when none are saved.
     */
    private fun loadFriends() {
        addDisposable(
            ApiClient.getInstance().api.getFriends(UserSession.getInstance().userId),
            object : BaseYObserver<BaseBean<List<Friend>>>(this, true) {
                override fun onSuccess(bean: BaseBean<List<Friend>>?) {
                    // A null bean or null data leaves targets as they were.
                    val friends = bean?.data ?: return
                    val saved = StickerStore.getInstance().loadHistoryTarget()
                    targets.clear()
                    friends.forEach {
                        // For example, with saved = {a, c} and friends a, b, c, targets become {a,
                        // c}. With nothing saved, all three are added. A saved id no longer among
                        // the friends is dropped.
                        if (saved.isEmpty() || saved.contains(it.followid)) {
                            targets.add(it.followid)
                        }
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@CameraResultSimpleActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun sendPhoto() {
        val photo = file
        // Checked at send time because the file may have been removed since the screen opened.
        if (photo == null || !photo.exists()) {
            Toast.makeText(this, getString(R.string.pic_not_empty), Toast.LENGTH_SHORT).show()
            return
        }
        // Also empty while the friend list is still loading or after it failed.
        if (targets.isEmpty()) {
            Toast.makeText(this, getString(R.string.no_target_friend), Toast.LENGTH_SHORT).show()
            return
        }
        val fileAfterCompress = BitmapLoader.compressImageFile(photo, this)
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpg"), fileAfterCompress)
        val body: MultipartBody.Part = MultipartBody.Part
            .createFormData("coverFile", "${System.currentTimeMillis()}.jpg", requestBody)
        // Saved before the upload answers, so these targets become the next default even if the
        // upload fails.
        StickerStore.getInstance().saveHistoryTarget(targets)
        // The text is the input trimmed of surrounding whitespace, so a blank input sends an empty
        // string.
        addDisposable(
            ApiClient.getInstance().api.uploadStick(
                UserSession.getInstance().userId,
                body,
                targets.toList(), 0, 0,
                binding.contextInput.text.toString().trim()
            ),
            object : BaseYObserver<BaseBean<String>>(this, true) {
                override fun onSuccess(bean: BaseBean<String>?) {
                    // Non-null data counts as success. Otherwise the server's message is shown and
                    // the screen stays open for another try.
                    if (bean?.data != null) {
                        MMKV.defaultMMKV().putBoolean("sp_just_stick", true)
                        Toast.makeText(this@CameraResultSimpleActivity, getString(R.string.upload_success), Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@CameraResultSimpleActivity, bean?.message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@CameraResultSimpleActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun showProgressDialog() {
        // Creates and shows at most one dialog; repeated calls while one is up reuse it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.createDialog(this, "正在加载中...")
            loadingDialog!!.show()
        }
        super.showProgressDialog()
    }

    override fun hideProgressDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.hideProgressDialog()
    }
}
