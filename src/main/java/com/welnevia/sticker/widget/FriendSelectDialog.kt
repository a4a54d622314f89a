/*
 * Builds its view in code when created: a title, a RecyclerView over `all` and an OK text. Each
 * bind shows a heart when the friend's followid is in `selected`, and a row tap flips that
 * membership and rebinds just that row. Every dismissal, by OK or otherwise, passes that same
 * `selected` list to the listener, if one is set.
 */
package com.welnevia.sticker.widget

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.R
import com.welnevia.sticker.bean.Friend

/**
 * Lists all friends (item_friend_target); a tap adds the friend to `selected` or takes it out, in
 * place, matched by followid. On closing, the selection goes to the listener.
 */
class FriendSelectDialog(
    context: Context,
    val all: MutableList<Friend>,
    val selected: MutableList<Friend>,
    var listener: OnFriendsLoadedListener?
) : AppCompatDialog(context) {

    interface OnFriendsLoadedListener {
        fun onFriendsLoaded(friends: List<@JvmSuppressWildcards Friend>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = DensityUtil.dpToPx(context, 12f).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)
        val title = TextView(context)
        title.text = "选择好友"
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        title.gravity = Gravity.CENTER
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<Friend, BaseViewHolder>(R.layout.item_friend_target, all) {
            override fun convert(holder: BaseViewHolder, item: Friend) {
                holder.setText(R.id.tv_name, item.nickname)
                Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.iv_avater))
                // INVISIBLE rather than GONE keeps the heart's space, so a row keeps the same
                // layout whether or not it is selected.
                holder.getView<View>(R.id.iv_love).visibility =
                    if (isSelected(item)) View.VISIBLE else View.INVISIBLE
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            toggle(all[position])
            // Only the tapped row is rebound, which re-runs convert and updates its heart.
            adapter.notifyItemChanged(position)
        }
        list.adapter = adapter
        val ok = TextView(context)
        ok.text = "确定"
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        ok.gravity = Gravity.CENTER
        ok.setPadding(padding, padding, padding, padding)
        ok.setOnClickListener { dismiss() }
        layout.addView(title)
        // Weight 1 gives the list the height left over after the title and the OK text.
        layout.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        layout.addView(ok)
        setOnDismissListener { listener?.onFriendsLoaded(selected) }
        setContentView(layout)
    }

    private fun isSelected(friend: Friend): Boolean {
        // Matching by followid means that a different Friend object with the same followid counts
        // as selected.
        return selected.any { it.followid == friend.followid }
    }

    private fun toggle(friend: Friend) {
        // Only the first match is removed. For example, with a friend of followid 5 selected, one
        // tap removes it and a second tap appends the tapped friend at the end.
        val index = selected.indexOfFirst { it.followid == friend.followid }
        if (index >= 0) {
            selected.removeAt(index)
        } else {
            selected.add(friend)
        }
    }
}
