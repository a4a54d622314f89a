// Stand-in for LDialog (top.limuyang2.ldialog, JitPack only, not served): the builder-style
// DialogFragment the screens call. init(fragmentManager) makes one; show() inflates the layout,
// hands a ViewHolder to the ViewHandlerListener and shows it.
package top.limuyang2.ldialog

import androidx.fragment.app.FragmentManager
import top.limuyang2.ldialog.base.BaseLDialog

class LDialog : BaseLDialog<LDialog>() {

    companion object {
        @JvmStatic
        fun init(fragmentManager: FragmentManager): LDialog {
            val dialog = LDialog()
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }
}
