// Stand-in for LDialog's ViewHolder and its extension functions (top.limuyang2.ldialog.base,
// ViewHolder.kt; not served): finds the dialog's views by id. From Java the extensions are
// ViewHolderKt.setText(holder, id, text) and ViewHolderKt.setOnClickListener(holder, id, listener).
package top.limuyang2.ldialog.base

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes

class ViewHolder private constructor(val convertView: View) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    companion object {
        @JvmStatic
        fun create(view: View): ViewHolder = ViewHolder(view)
    }
}

fun ViewHolder.setText(@IdRes viewId: Int, value: CharSequence?): ViewHolder {
    getView<TextView>(viewId).text = value
    return this
}

fun ViewHolder.setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener?): ViewHolder {
    getView<View>(viewId).setOnClickListener(listener)
    return this
}
