/*
 * Inflates dialog_else and lists three modes, plus a fourth when isAdmin is true. The tapped item
 * goes to the listener before the dialog is dismissed. The row whose mode equals currentMode shows
 * the heart, so a currentMode that is not in the list, such as 3 for a non-admin, marks no row.
 */
package com.welnevia.sticker.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.R

/**
 * Picks how a photo is sent (dialog_else, one item_else_target per mode; the current one is
 * marked). The modes are CameraResultActivity's: 0 friends only, 1 friends and the world,
 * 2 blurred (萌), and for the admin 3, the sticker catalogue.
 */
class ModeSelectDialog(
    context: Context,
    val currentMode: Int,
    var listener: OnSelectListener,
    val isAdmin: Boolean
) : AppCompatDialog(context) {

    /**
     * Pairs a mode number with the label shown for it; the listener receives the whole item.
     */
    class ModeItem(val mode: Int, val name: String)

    interface OnSelectListener {
        fun onClick(item: ModeItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_else, null)
        // A transparent window background lets the layout's own shape show, and the screen behind
        // is dimmed by half.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setDimAmount(0.5f)
        }
        val items = mutableListOf(
            ModeItem(0, "仅好友"),
            ModeItem(1, "好友和全世界"),
            ModeItem(2, "萌模式")
        )
        if (isAdmin) {
            items.add(ModeItem(3, "发到贴纸库"))
        }
        view.findViewById<TextView>(R.id.tv_rule_introduce).text = "萌模式：好友先看到模糊的图片"
        val listView = view.findViewById<RecyclerView>(R.id.listview)
        listView.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<ModeItem, BaseViewHolder>(R.layout.item_else_target, items) {
            override fun convert(holder: BaseViewHolder, item: ModeItem) {
                holder.setText(R.id.tv_name, item.name)
                // INVISIBLE keeps the heart's space, so unmarked rows line up with the marked one.
                holder.getView<View>(R.id.iv_love).visibility =
                    if (item.mode == currentMode) View.VISIBLE else View.INVISIBLE
            }
        }
        // The listener runs before dismiss, so it gets the choice while the dialog is still open.
        adapter.setOnItemClickListener { _, _, position ->
            listener.onClick(items[position])
            dismiss()
        }
        listView.adapter = adapter
        setContentView(view)
    }
}
