/*
 * Lists the session user's friends and offers the invite text by clipboard or share. onCreate
 * shows the user id as the invite code, builds the adapter over friends and binds the buttons,
 * then loadFriends fills the list. tvWeixin and tvWeixinGroup both share to WEIXIN, and tvQq and
 * tvQqGroup both share to QQ. Copy and share both send the text from inviteText, built from the
 * session's user id and nickname.
 */
package com.welnevia.sticker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityFriendBinding
import app.binding.FriendItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welnevia.sticker.bean.Friend
import network.ApiClient
import com.welnevia.sticker.util.InviteCodeParser

/**
 * The friends screen: the user's friends, and the ways to invite new ones (copy the invite text,
 * or share it to WeChat or QQ).
 */
class FriendActivity : BaseActivityMVC() {

    lateinit var binding: ActivityFriendBinding
    lateinit var adapter: BaseQuickAdapter<Friend, BaseViewHolder>

    /**
     * The adapter's own list: changed in place, then notified.
     */
    val friends = mutableListOf<Friend>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitleText("我的好友")
        // The invite code is the user id that the invite text carries.
        binding.tvFastCode.text =
            getString(R.string.my_invite_code) + "：" + (UserSession.getInstance().userId ?: "")
        initList()
        binding.tvCopyCode.setOnClickListener {
            copyInviteText()
        }
        binding.tvWeixin.setOnClickListener {
            shareInviteText(SHARE_MEDIA.WEIXIN)
        }
        binding.tvWeixinGroup.setOnClickListener {
            shareInviteText(SHARE_MEDIA.WEIXIN)
        }
        binding.tvQq.setOnClickListener {
            shareInviteText(SHARE_MEDIA.QQ)
        }
        binding.tvQqGroup.setOnClickListener {
            shareInviteText(SHARE_MEDIA.QQ)
        }
        loadFriends()
    }

    private fun initList() {
        binding.listFriend.layoutManager = LinearLayoutManager(this)
        // convert runs for each row shown. Rows are recycled, so every view it touches is set
        // again on each call, including hiding operationImage.
        adapter = object : BaseQuickAdapter<Friend, BaseViewHolder>(R.layout.item_friend, friends) {
            override fun convert(holder: BaseViewHolder, item: Friend) {
                // bind wraps the recycled row view instead of inflating a new one.
                val itemBinding = FriendItemBinding.bind(holder.itemView)
                itemBinding.nameText.text = item.nickname
                // Nothing to operate on a friend yet.
                itemBinding.operationImage.visibility = View.GONE
                Glide.with(this@FriendActivity)
                    .load(item.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.mipmap.ic_touxiang)
                    .into(itemBinding.avatarImage)
            }
        }
        binding.listFriend.adapter = adapter
    }

    private fun loadFriends() {
        // No request is made without a user id, and the list then stays empty.
        val userId = UserSession.getInstance().userId ?: return
        addDisposable(
            ApiClient.getInstance().api.getFriends(userId),
            object : BaseYObserver<BaseBean<List<Friend>>>(this, true) {
                override fun onSuccess(bean: BaseBean<List<Friend>>?) {
                    // Null data leaves the current list untouched, while an empty list clears it.
                    val list = bean?.data ?: return
                    friends.clear()
                    friends.addAll(list)
                    // Whole-list notify because the contents are replaced outright.
                    adapter.notifyDataSetChanged()
                }

                override fun onError(s: String?) {
                    Toast.makeText(this@FriendActivity, s, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The text that the home screen reads back from the clipboard as this user's invite.
     */
    fun inviteText(): String {
        val session = UserSession.getInstance()
        // InviteCodeParser builds the text, and a null user id or nickname is passed to it as it
        // is.
        return InviteCodeParser.buildInviteText(session.userId, session.nickname)
    }

    private fun copyInviteText() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label invite is only the clip's description; what gets pasted is the invite text.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteText()))
        Toast.makeText(this, "邀请码已复制，发给好友吧", Toast.LENGTH_SHORT).show()
    }

    private fun shareInviteText(platform: SHARE_MEDIA) {
        // The start, result and cancel callbacks do nothing, and only errors show a toast with the
        // throwable's message.
        ShareAction(this)
            .withText(inviteText())
            .setPlatform(platform)
            .setCallback(object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA) {
                }

                override fun onResult(platform: SHARE_MEDIA) {
                }

                // For example, the platform's app is not installed.
                override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                    Toast.makeText(this@FriendActivity, t.message, Toast.LENGTH_SHORT).show()
                }

                override fun onCancel(platform: SHARE_MEDIA) {
                }
            })
            .share()
    }
}
