/*
 * Lets the user lay catalogue stickers and text onto a photo file and write the result back into
 * that file. onCreate decodes the photo, shows it and starts fetching the sticker list. The two
 * buttons open a sticker picker or a text dialog, and each sticker that is actually added sets the
 * changed flag. On back, saveToFile maps the sticker layer onto the full-size photo and overwrites
 * the file. Only when that succeeds does the screen finish and reopen the camera result screen
 * with the file.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityTestStickerBinding
import app.binding.AddTextDialogBinding
import app.binding.ItemColorBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.welnevia.sticker.bean.PhotoSticker
import network.ApiClient
import com.welnevia.sticker.widget.StickerSelectDialog
import com.welnevia.sticker.widget.StickerSelector
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import java.io.File
import java.io.FileOutputStream

/**
 * Puts catalogue stickers and texts onto a photo. Leaving the screen writes the result back into
 * the photo's file and hands it to the result screen again.
 */
class PhotoStickerActivity : BaseActivityMVC() {

    companion object {
        const val INTENT_FILE = "intent_file"

        /**
         * The File travels as a Serializable extra under INTENT_FILE, which onCreate reads back.
         */
        fun launch(context: Context, file: File) {
            val intent = Intent(context, PhotoStickerActivity::class.java)
            intent.putExtra(INTENT_FILE, file)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityTestStickerBinding
    /**
     * Stays null when the extra is missing; onCreate then finishes at once.
     */
    var file: File? = null
    /**
     * Empty until the sticker request succeeds, and showStickerDialog refuses to open while it is
     * empty.
     */
    val photoStickers = mutableListOf<PhotoSticker>()
    /**
     * The decoded photo at full size; saveToFile draws onto a copy of it, not onto this bitmap.
     */
    var photoBitmap: Bitmap? = null

    /**
     * Set once something was added, so leaving without changes keeps the file as it is.
     */
    var changed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestStickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        file = intent.getSerializableExtra(INTENT_FILE) as File?
        val photo = file?.let { BitmapFactory.decodeFile(it.absolutePath) }
        photoBitmap = photo
        if (photo == null) {
            Toast.makeText(this, getString(R.string.pic_not_empty), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Decoded at once, so the photo is on screen before anything can be saved.
        binding.ivImage.setImageBitmap(photo)
        binding.ivTemp.visibility = View.GONE
        binding.addPhotoSticker.setOnClickListener {
            showStickerDialog()
        }
        binding.addText.setOnClickListener {
            showAddTextDialog()
        }
        // Started after the buttons are wired, so the sticker button can be tapped early and only
        // shows a wait toast until this list arrives.
        loadPhotoStickers()
    }

    private fun loadPhotoStickers() {
        addDisposable(
            ApiClient.getInstance().api.getPhotoStickers(1),
            object : BaseYObserver<BaseBean<List<PhotoSticker>>>(this, false) {
                override fun onSuccess(bean: BaseBean<List<PhotoSticker>>?) {
                    // A null body or null data leaves the current list as it is.
                    val list = bean?.data ?: return
                    // Clearing first means a repeated success replaces the list instead of
                    // doubling it.
                    photoStickers.clear()
                    photoStickers.addAll(list)
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@PhotoStickerActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun showStickerDialog() {
        if (photoStickers.isEmpty()) {
            Toast.makeText(this, "贴纸还在加载，请稍候", Toast.LENGTH_SHORT).show()
            return
        }
        StickerSelectDialog(this, photoStickers, object : StickerSelector.OnStickerSelectedListener {
            override fun onStickerSelected(sticker: PhotoSticker) {
                addPhotoSticker(sticker)
            }
        }).show(supportFragmentManager, "photo_sticker")
    }

    fun addPhotoSticker(sticker: PhotoSticker) {
        // Glide loads the image asynchronously; the sticker is added and changed is set only once
        // the bitmap is ready, so a failed load adds nothing.
        Glide.with(this)
            .asBitmap()
            .load(sticker.url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Passing resources lets the drawable take the screen density.
                    binding.stickerView.addSticker(DrawableSticker(BitmapDrawable(resources, resource)))
                    changed = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * dialog_add_text: the text, and its colour picked from StickerStore's colours.
     */
    private fun showAddTextDialog() {
        val dialog = AppCompatDialog(this)
        val dialogBinding = AddTextDialogBinding.inflate(layoutInflater)
        val colors = StickerStore.getInstance().colors
        // The first colour is preselected, so the colour list must hold at least one entry or this
        // index throws.
        var selectedColor = colors[0]
        dialogBinding.listView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val colorAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_color, colors) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val itemBinding = ItemColorBinding.bind(holder.itemView)
                // Color.parseColor takes strings such as #RRGGBB and throws
                // IllegalArgumentException on anything it cannot parse.
                itemBinding.colorView.setBackgroundColor(Color.parseColor(item))
                // The frame around the chosen colour is highlighted.
                itemBinding.parentLayout.setBackgroundResource(
                    if (item == selectedColor) R.color.primary else R.color.divider
                )
            }
        }
        // selectedColor is a local captured by the adapter, so the choice lasts only as long as
        // this dialog; rebinding every row moves the highlight off the previous colour.
        colorAdapter.setOnItemClickListener { _, _, position ->
            selectedColor = colors[position]
            colorAdapter.notifyDataSetChanged()
        }
        dialogBinding.listView.adapter = colorAdapter
        dialogBinding.okButton.setOnClickListener {
            // Trimmed, so text made only of spaces is refused like empty text, and the dialog
            // stays open.
            val text = dialogBinding.inputEdit.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, getString(R.string.cannotempty), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            addText(text, Color.parseColor(selectedColor))
            dialog.dismiss()
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    fun addText(text: String, color: Int) {
        val sticker = TextSticker(this)
        sticker.setText(text)
        sticker.setTextColor(color)
        binding.stickerView.addSticker(sticker)
        changed = true
    }

    /**
     * Writes the photo with its stickers over the file, at the photo's own size: the sticker
     * layer is mapped from the screen back onto the photo through the image view's matrix.
     */
    fun saveToFile(): Boolean {
        // Without a file or a decoded photo nothing is written, and onBackPressed falls back to
        // the normal back.
        val target = file ?: return false
        val photo = photoBitmap ?: return false
        // BitmapFactory returns an immutable bitmap by default and a Canvas needs a mutable one,
        // so the photo is copied first.
        val result = photo.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)
        val toPhoto = Matrix()
        // The image matrix maps photo pixels to the view's content area; its inverse maps content
        // points back to photo pixels.
        binding.ivImage.imageMatrix.invert(toPhoto)
        val imageAt = IntArray(2)
        val stickersAt = IntArray(2)
        binding.ivImage.getLocationInWindow(imageAt)
        binding.stickerView.getLocationInWindow(stickersAt)
        // Sticker-layer point -> image view point -> image content point -> photo pixel.
        toPhoto.preTranslate(-binding.ivImage.paddingLeft.toFloat(), -binding.ivImage.paddingTop.toFloat())
        // preTranslate puts its step first, so this offset applies before the padding shift and
        // the inverse matrix. Example: sticker layer at window (0, 100), image view at (0, 50), no
        // padding, photo shown at 0.25 scale: layer point (10, 10) becomes view point (10, 60),
        // then photo pixel (40, 240).
        toPhoto.preTranslate((stickersAt[0] - imageAt[0]).toFloat(), (stickersAt[1] - imageAt[1]).toFloat())
        canvas.concat(toPhoto)
        // FILTER_BITMAP_FLAG smooths the sticker layer as it is scaled to the photo's size.
        canvas.drawBitmap(binding.stickerView.createBitmap(), 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        // FileOutputStream truncates the file, and use closes it even if compress throws; an I/O
        // error is thrown to the caller, not returned as false.
        FileOutputStream(target).use {
            // Written as JPEG at quality 100 whatever the file's earlier format.
            result.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return true
    }

    override fun onBackPressed() {
        // With no change the save is skipped entirely and the file keeps its original bytes.
        if (changed && saveToFile()) {
            // Finishing first lets the result screen below take the file through onNewIntent.
            finish()
            // file is non-null here, because saveToFile returns true only after reading it.
            CameraResultActivity.launchWithFile(this, file!!)
            return
        }
        super.onBackPressed()
    }
}
