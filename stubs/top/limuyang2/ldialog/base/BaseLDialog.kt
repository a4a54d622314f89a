// Stand-in for LDialog's base class (top.limuyang2.ldialog.base.BaseLDialog, not served): a
// DialogFragment holding the builder settings the screens call (layout, background, gravity, width
// scale, vertical margin, cancel flag, view handler).
package top.limuyang2.ldialog.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

@Suppress("UNCHECKED_CAST")
abstract class BaseLDialog<T : BaseLDialog<T>> : DialogFragment() {

    private var fragmentManagerForShow: FragmentManager? = null
    @LayoutRes
    private var layoutRes = 0
    @DrawableRes
    private var backgroundDrawableRes = 0
    private var gravity = Gravity.CENTER
    private var widthScale = 0f
    private var verticalMargin = 0f
    private var cancelableOutside = true
    private var viewHandlerListener: ViewHandlerListener? = null

    internal fun setFragmentManager(fragmentManager: FragmentManager) {
        fragmentManagerForShow = fragmentManager
    }

    fun setLayoutRes(@LayoutRes layoutRes: Int): T {
        this.layoutRes = layoutRes
        return this as T
    }

    fun setBackgroundDrawableRes(@DrawableRes resId: Int): T {
        backgroundDrawableRes = resId
        return this as T
    }

    fun setGravity(gravity: Int): T {
        this.gravity = gravity
        return this as T
    }

    /** Width as a share of the screen width (0..1). */
    fun setWidthScale(scale: Float): T {
        widthScale = scale
        return this as T
    }

    /** Window margin from the top or bottom edge, as a share of the screen height. */
    fun setVerticalMargin(margin: Float): T {
        verticalMargin = margin
        return this as T
    }

    /** Whether a touch outside the dialog closes it. */
    fun setCancelableOutside(cancelable: Boolean): T {
        cancelableOutside = cancelable
        return this as T
    }

    fun setViewHandlerListener(listener: ViewHandlerListener?): T {
        viewHandlerListener = listener
        return this as T
    }

    fun show(): T {
        show(fragmentManagerForShow!!, javaClass.simpleName)
        return this as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // Recreated by the FragmentManager (e.g. after rotation): the builder settings and the
        // handler lived only in this object, so there is nothing to show.
        if (layoutRes == 0) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutRes == 0) {
            return null
        }
        val view = inflater.inflate(layoutRes, container, false)
        viewHandlerListener?.convertView(ViewHolder.create(view), this)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(cancelableOutside)
        val window = dialog.window ?: return
        if (backgroundDrawableRes != 0) {
            window.setBackgroundDrawableResource(backgroundDrawableRes)
        } else {
            val background = GradientDrawable()
            background.setColor(Color.WHITE)
            background.cornerRadius = 8 * resources.displayMetrics.density
            window.setBackgroundDrawable(background)
        }
        val params = window.attributes
        params.gravity = gravity
        params.width = if (widthScale > 0f) {
            (resources.displayMetrics.widthPixels * widthScale).toInt()
        } else {
            WindowManager.LayoutParams.WRAP_CONTENT
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.verticalMargin = verticalMargin
        window.attributes = params
    }
}
