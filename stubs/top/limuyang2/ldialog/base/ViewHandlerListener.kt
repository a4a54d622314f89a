// Stand-in for LDialog's ViewHandlerListener (top.limuyang2.ldialog.base, not served): the callback
// that binds the inflated dialog layout.
package top.limuyang2.ldialog.base

abstract class ViewHandlerListener {
    abstract fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>)
}
