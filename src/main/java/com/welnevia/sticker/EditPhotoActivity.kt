/*
 * Runs a screen where the user draws over a photo read from a file passed in the intent, then
 * either overwrites that file and hands it to CameraResultActivity or saves a copy to the album.
 * onCreate binds the views, wires the controls and popups, and then starts a Glide load. The
 * loaded bitmap is scaled to the screen width (or to its height when flag is 2) and handed to
 * SketchView as its drawing surface. The stroke and eraser icons switch SketchView's mode; a
 * second tap on the active tool opens a popup whose slider goes through updateBrushSize. Both save
 * paths read the finished bitmap back from SketchView into dstBmp at the moment of saving.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Toast

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.welnevia.sticker.util.AlbumSaver
import com.welnevia.sticker.widget.SketchView
import com.larswerkman.holocolorpicker.ColorPicker
import com.larswerkman.holocolorpicker.OpacityBar
import com.larswerkman.holocolorpicker.SVBar
import com.dravonex.base.BaseActivityMVC

import java.io.File
import java.io.FileOutputStream

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter

import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder
import top.limuyang2.ldialog.base.setOnClickListener
import top.limuyang2.ldialog.base.setText

class EditPhotoActivity : BaseActivityMVC() {
    /**
     * startWithUrl stores only the URI string, and onCreate merely logs it, so a screen opened
     * this way has no EXTRA_FILE and its file field stays null.
     */
    companion object Launcher {
        fun startWithUrl(context: Context, url: Uri) {
            val launcher = Intent(context, EditPhotoActivity::class.java)
            launcher.putExtra(EXTRA_PLAYBOOK_URL, url.toString())
            context.startActivity(launcher)
        }

        /**
         * The File travels as a Serializable extra, and onCreate reads it back with
         * getSerializableExtra under the same key.
         */
        fun startWithFile(context: Context, file: File) {
            val launcher = Intent(context, EditPhotoActivity::class.java)
            launcher.putExtra(EXTRA_FILE, file)
            context.startActivity(launcher)
        }
    }

    lateinit var stroke: ImageView
    lateinit var eraser: ImageView
    lateinit var undo: ImageView
    lateinit var redo: ImageView
    lateinit var erase: ImageView
    lateinit var sketchSave: ImageView
    lateinit var sketchPhoto: ImageView
    lateinit var ivPainted: ImageView
    lateinit var ivOriginal: ImageView
    lateinit var strokeImageView: ImageView
    lateinit var eraserImageView: ImageView
    lateinit var mSketchView: SketchView
    /**
     * Picker colour captured each time a popup opens, so restoreOldColor can compare against it
     * once the popup is dismissed.
     */
    private var oldColor: Int = 0
    private lateinit var mColorPicker: ColorPicker
    private lateinit var popupStrokeLayout: View
    private lateinit var popupEraserLayout: View

    /**
     * The slider value is a percentage of circleSize, clamped to at least 1. For example, with
     * circleSize 60 and size 50, the diameter is 30 and the margin is 15, so the preview circle
     * stays centred in a 60-pixel box. Both circleSize and the two preview ImageViews must be set
     * before the first call.
     */
    protected fun updateBrushSize(size: Int, eraserOrStroke: Int) {
        var actualSize = size
        if (actualSize <= 1) {
            actualSize = 1
        }
        val diameter =
            Math.round(circleSize / 100f * actualSize)
        val margin = (circleSize - diameter) / 2
        val layoutParams = LinearLayout.LayoutParams(diameter, diameter)
        layoutParams.setMargins(margin, margin, margin, margin)
        if (eraserOrStroke == SketchView.STROKE) {
            strokeImageView.setLayoutParams(layoutParams)
            // Stores the raw slider value rather than the clamped one, so reopening the popup puts
            // the slider back exactly where it was.
            seekBarStrokeProgress = size
        } else {
            eraserImageView.setLayoutParams(layoutParams)
            seekBarEraserProgress = size
        }
        // SketchView receives the pixel diameter of the preview circle, not the percentage.
        mSketchView.setSize(diameter, eraserOrStroke)
    }

    /**
     * name followed by count forms the default album file name, and count rises after each
     * successful save, so consecutive saves end in 0, then 1, and so on.
     */
    var count = 0
    var name = ""
    var file: File? = null
    /**
     * A value of 2 makes fitBitmapToScreen fit the photo to the screen height; any other value
     * fits it to the width.
     */
    var flag = 0

    /**
     * dstBmp is refreshed from SketchView at each save; scaledBmp is the bitmap SketchView draws
     * on.
     */
    private var dstBmp: Bitmap? = null
    private var scaledBmp: Bitmap? = null
    private var grayBmp: Bitmap? = null

    /**
     * Last slider position for each tool, restored when that tool's popup is shown again.
     */
    private var seekBarStrokeProgress = 0
    private var seekBarEraserProgress = 0

    /**
     * Intrinsic width of the circle drawable, which is the 100% size of both preview circles.
     */
    private var circleSize: Int = 0

    private var progressBar: ProgressBar? = null
    /**
     * Hides the spinner whether the load succeeds or fails. Returning false in both cases lets
     * Glide go on to deliver the result to the target.
     */
    val loadListener = object : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            progressBar?.visibility = View.GONE
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            progressBar?.visibility = View.GONE
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_photo)
        // The views must be bound first, because setupControls reads these lateinit fields.
        bindSketchViews()
        setupControls()
        // Null when the screen was started with startWithUrl.
        file = intent.getSerializableExtra(EXTRA_FILE) as File?
        Log.d(TAG23, "extra :" + intent.getStringExtra(EXTRA_PLAYBOOK_URL))

        loadImageFromFile(file)
    }

    /**
     * Fills the toolbar fields and the SketchView that setupControls and the click handlers rely
     * on.
     */
    private fun bindSketchViews() {
        stroke = findViewById(R.id.sketch_stroke)
        eraser = findViewById(R.id.sketch_eraser)
        undo = findViewById(R.id.sketch_undo)
        redo = findViewById(R.id.sketch_redo)
        erase = findViewById(R.id.sketch_erase)
        sketchSave = findViewById(R.id.sketch_save)
        sketchPhoto = findViewById(R.id.sketch_photo)
        mSketchView = findViewById(R.id.sketchview)
        // Keeps the undo and redo icons in step with SketchView's history after every change.
        mSketchView.setOnDrawChangedListener(SketchChangeListener())
    }

    private fun setupControls() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this::onBackClicked)
        findViewById<ImageView>(R.id.save).setOnClickListener(this::onSaveClicked)
        sketchPhoto.setOnClickListener(this::onPhotoClicked)
        stroke.setOnClickListener(this::onStrokeClicked)
        eraser.setOnClickListener(this::onEraserClicked)
        erase.setOnClickListener { mSketchView.erase() }
        redo.setOnClickListener(this::onRedoClicked)
        undo.setOnClickListener(this::onUndoClicked)
        sketchSave.setOnClickListener(this::onSaveImageClicked)

        // Each popup layout is inflated once and reused by every showPopupWindow call, so the
        // slider and picker state persist between openings.
        val inflaterStroke = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupStrokeLayout = inflaterStroke.inflate(R.layout.popup_sketch_stroke, null)
        val inflaterEraser = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupEraserLayout = inflaterEraser.inflate(R.layout.popup_sketch_eraser, null)

        strokeImageView = popupStrokeLayout.findViewById(R.id.stroke_circle)
        eraserImageView = popupEraserLayout.findViewById(R.id.stroke_circle)

        // circleSize must be read before the updateBrushSize calls below, which scale against it.
        circleSize = resources.getDrawable(R.drawable.circle).intrinsicWidth

        // Initial sizes of 7% for the stroke and 50% for the eraser; these calls also seed the
        // stored slider positions.
        updateBrushSize(7, SketchView.STROKE)
        updateBrushSize(50, SketchView.ERASER)

        mColorPicker = popupStrokeLayout.findViewById(R.id.stroke_color_picker) as ColorPicker
        mColorPicker.addSVBar(popupStrokeLayout.findViewById(R.id.sv_bar) as SVBar)
        mColorPicker.addOpacityBar(popupStrokeLayout.findViewById(R.id.opacity_bar) as OpacityBar)
        // Each picker change is applied to the stroke colour at once; there is no confirm step.
        mColorPicker.setOnColorChangedListener(ColorPicker.OnColorChangedListener {
            onStrokeColorChanged(
                it
            )
        })
        // The picker starts at SketchView's current colour, both as the selection and as the
        // old-centre reference.
        mColorPicker.setColor(mSketchView.getStrokeColor())
        mColorPicker.setOldCenterColor(mSketchView.getStrokeColor())
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onSaveClicked(view: View) {
        saveAndReturn()
    }

    private fun onPhotoClicked(view: View) {

    }

    /**
     * The first tap switches to stroke mode and dims the eraser icon to 0.4; a further tap while
     * already in stroke mode opens the size and colour popup.
     */
    private fun onStrokeClicked(view: View) {
        if (mSketchView.getMode() == SketchView.STROKE) {
            showPopupWindow(view, SketchView.STROKE)

        } else {
            mSketchView.setMode(SketchView.STROKE)
            setViewAlpha(eraser, 0.4f)
            setViewAlpha(stroke, 1.0f)
        }
    }

    private fun onEraserClicked(view: View) {
        // Mode 1 is eraser, mirroring onStrokeClicked: a tap while already erasing opens the
        // eraser size popup; otherwise it switches to the eraser and dims the stroke icon.
        if (mSketchView.getMode() == SketchView.ERASER) {
            showPopupWindow(view, SketchView.ERASER)
        } else {
            mSketchView.setMode(SketchView.ERASER)
            setViewAlpha(stroke, 0.4f)
            setViewAlpha(eraser, 1.0f)
        }
    }

    private fun onRedoClicked(view: View) {
        mSketchView.redo()
    }

    private fun onUndoClicked(view: View) {
        mSketchView.undo()
    }

    /**
     * The dialog title and the saved file name both come from name plus count.
     */
    private fun onSaveImageClicked(view: View) {
        showSaveDialog(name + count)
    }

    private fun onStrokeColorChanged(color: Int) {

        mSketchView.setStrokeColor(color)
    }

    /**
     * If the user picked a different colour while the popup was open, the picker's old-centre
     * swatch is set to the colour from before it opened; otherwise nothing changes.
     */
    private fun restoreOldColor() {
        val newColor: Int = mColorPicker.getColor()
        if (newColor != oldColor) {
            mColorPicker.setOldCenterColor(oldColor)
        }
    }

    /**
     * The progress bar is looked up here, and a spinning drawable is used as the placeholder while
     * the file decodes.
     */
    private fun loadImageFromFile(file: File?) {
        progressBar = findViewById(R.id.progressbar)
        val circularProgressDrawable = CircularProgressDrawable(this)
        circularProgressDrawable.setStrokeWidth(5f)
        circularProgressDrawable.setCenterRadius(30f)
        circularProgressDrawable.start()

        // Memory and disk caching are both turned off, so every load decodes the file as it is
        // now; this matters because saveAndReturn overwrites this same file.
        Glide.with(this)
            .asBitmap()
            .load(file)
            .centerCrop()
            .placeholder(circularProgressDrawable)
            .listener(loadListener)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : SimpleTarget<Bitmap>() {
                // The bitmap goes to fitBitmapToScreen rather than into an ImageView.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    fitBitmapToScreen(resource)
                }

            })
    }

    /**
     * For a 1080×1920 screen and a 540×1200 photo, the default width fit gives a ratio of 2.0,
     * producing 1080×2400, taller than the screen. With flag 2 the ratio is 1920/1200 = 1.6,
     * giving 864×1920.
     */
    private fun fitBitmapToScreen(bitmap: Bitmap) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        val ratio: Float = if (flag == 2)
            screenHeight.toFloat() / imageHeight
        else
            screenWidth.toFloat() / imageWidth

        // create a matrix for the manipulation
        val matrix = Matrix()
        // resize the bitmap
        matrix.postScale(ratio, ratio)
        // Scales the whole source bitmap through the matrix; passing true applies filtering while
        // resizing.
        scaledBmp = Bitmap.createBitmap(
            bitmap, 0, 0, imageWidth, imageHeight,
            matrix, true
        )
        // grayBmp holds a grayscale copy made on the GPU, while SketchView is given the colour
        // scaledBmp.
        val gpuImage = GPUImage(this)
        gpuImage.setFilter(GPUImageGrayscaleFilter())
        grayBmp = gpuImage.getBitmapWithFilterApplied(scaledBmp)
        // Partly fades the sketch background, at 150 out of 255.
        mSketchView.background.setAlpha(150)
        Log.d(TAG23, "dstBmp not null")
        mSketchView.setmBitmap(scaledBmp)

    }

    private fun saveAndReturn() {
        // The file is only opened (and so truncated) once the sketch has a bitmap to write; before
        // the photo has loaded the file is left as it was.
        dstBmp = mSketchView.getmBitmap()
        if (dstBmp != null) {
            // Overwrites the input file with the drawing as JPEG at quality 100.
            val out = FileOutputStream(file)
            dstBmp!!.compress(Bitmap.CompressFormat.JPEG, 100, out)

            out.flush()
            out.close()
        }

        // The same file is handed on and the screen closes whether or not anything was written.
        CameraResultActivity.launchWithFile(this, file!!)

        finish()
    }

    fun setViewAlpha(v: View, alpha: Float) {
        v.alpha = alpha
    }

    /**
     *
     * @param eraserOrStroke 1 for eraser, 0 for stroke
     */
    private fun showPopupWindow(view: View, eraserOrStroke: Int) {

        val isEraser = eraserOrStroke == SketchView.ERASER
        // The colour is captured before the popup shows, so the dismiss listener can tell whether
        // the user changed it.
        oldColor = mColorPicker.getColor()


        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val popup = PopupWindow(this)
        // Picks one of the two layouts inflated in setupControls.
        val selectedView = if (isEraser) popupEraserLayout else popupStrokeLayout
        popup.contentView = selectedView
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The dismiss listener runs restoreOldColor for both popups; for the eraser the colour is
        // unchanged, so it does nothing.
        popup.isFocusable = true
        popup.setOnDismissListener(PopupWindow.OnDismissListener { restoreOldColor() })
        val rootView = view.parent
        Log.d(TAG, "parent$rootView")
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.showAsDropDown(view)
        val seekBar = (if (isEraser) popupEraserLayout else popupStrokeLayout)
            .findViewById<View>(R.id.stroke_seekbar) as SeekBar
        // The listener is replaced each time the popup opens and captures which tool this popup is
        // for.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                updateBrushSize(progress, eraserOrStroke)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Set after the listener is attached, so if the value differs from the slider's current
        // one, onProgressChanged runs and reapplies the size.
        seekBar.progress = if (isEraser) seekBarEraserProgress else seekBarStrokeProgress
    }


    override fun onReady() {

    }

    /**
     * 画板变化后刷新撤销/重做按钮：有可撤销的笔画时撤销按钮不透明，否则半透明；重做同理。
     */
    inner class SketchChangeListener : SketchView.OnDrawChangedListener {
        override fun onDrawChanged() {
            setViewAlpha(undo, if (mSketchView.strokeCount > 0) 1.0f else 0.4f)
            setViewAlpha(redo, if (mSketchView.undoneCount > 0) 1.0f else 0.4f)
        }
    }

    /**
     * Shows a confirm dialog whose title is built from a format string and imgName; confirming
     * saves a copy to the album.
     */
    fun showSaveDialog(imgName: String) {
        LDialog.init(supportFragmentManager)
            .setLayoutRes(R.layout.layout_common_dialog)
            .setGravity(Gravity.CENTER)
            .setWidthScale(0.95f)
            .setVerticalMargin(0.015f)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val title: String = getString(R.string.title_save_background)
                    val titles: String = String.format(title, imgName)
                    holder.setText(R.id.title, titles)
                    holder.setOnClickListener(R.id.negativeButton,
                        View.OnClickListener { e: View -> dialog.dismiss() })
                    holder.setOnClickListener(R.id.positiveButton,
                        View.OnClickListener { view ->
                            dialog.dismiss()
                            // The bitmap is read on the main thread before the background task
                            // starts.
                            dstBmp = mSketchView.getmBitmap()

                            // The save runs off the main thread and returns either a message to
                            // show or null when there was no bitmap.
                            object : AsyncTask<Any?, Any?, Any?>() {
                                override fun doInBackground(vararg params: Any?): Any? {
                                    if (dstBmp != null) {
                                        // Saved as imgName plus ".png", with the literal arguments
                                        // "test" and 75 passed straight through to AlbumSaver.
                                        AlbumSaver.save(
                                            dstBmp!!,
                                            this@EditPhotoActivity,
                                            imgName + ".png",
                                            "test",
                                            75
                                        )
                                        // count is raised only after a bitmap was actually saved,
                                        // so the next default name moves on.
                                        count++;
                                        return getString(R.string.save_pic_success) + imgName
                                    }
                                    return null
                                }


                                // Runs on the main thread and shows a toast only when the
                                // background step returned a message.
                                override fun onPostExecute(result: Any?) {
                                    super.onPostExecute(result)
                                    if (result != null) {
                                        Toast.makeText(this@EditPhotoActivity, result.toString(), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }.execute("")

                        })

                }
            })
            .show()
    }

}

/**
 * These keys are private to this file, yet the companion launchers can use them because they are
 * declared in the same file.
 */
private const val EXTRA_PLAYBOOK_URL = "intent_palybook_url"
private const val EXTRA_FILE = "intent_file"
private const val TAG = "TAG"
private const val TAG23 = "TAG23"
