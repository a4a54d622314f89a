/*
 * Shows one chosen friend's newest stick in a card above a horizontal list of friends. onResume
 * calls loadFriends, which replaces friends, keeps selectedId if that friend is still listed and
 * otherwise falls back to the first, then calls loadSticks. Each answer and each tap redraws
 * through showSelected, which hands the friend's newest stick by createtime to showStick. Requests
 * go into disposables, cleared with the binding in onDestroyView, and showSelected and showStick
 * return early once binding is null.
 */
package com.welnevia.sticker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentFriendBinding
import app.binding.FriendItemBottomBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseView
import com.dravonex.base.BaseYObserver
import com.welnevia.sticker.bean.Friend
import com.welnevia.sticker.bean.Stick
import network.ApiClient
import com.welnevia.sticker.util.ResUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The home tab 朋友的: one friend's latest stick in the root_v9 card with that friend's name and
 * avatar, and the friends to choose from below it.
 */
class FriendFragment : Fragment(), BaseView {
    /**
     * Non-null only between onCreateView and onDestroyView, since the fragment outlives its view.
     */
    private var binding: FragmentFriendBinding? = null
    private val disposables = CompositeDisposable()
    lateinit var adapter: BaseQuickAdapter<Friend, BaseViewHolder>

    /**
     * The adapter's own list: changed in place, then notified.
     */
    val friends = mutableListOf<Friend>()

    /**
     * The sticks that friends sent to the user.
     */
    var sticks: List<Stick> = emptyList()

    /**
     * The followid of the friend shown in the card; kept across reloads.
     */
    var selectedId: String? = null

    /**
     * These BaseView callbacks are empty, so loads here show no dialog and failures stay silent.
     */
    override fun showProgressDialog() {
    }

    override fun hideProgressDialog() {
    }

    override fun onError(result: BaseBean<Any>?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFriendBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.listView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        adapter = object : BaseQuickAdapter<Friend, BaseViewHolder>(R.layout.item_friend_bottom, friends) {
            override fun convert(holder: BaseViewHolder, item: Friend) {
                val itemBinding = FriendItemBottomBinding.bind(holder.itemView)
                itemBinding.avatarText.text = item.nickname
                itemBinding.checkImage.visibility =
                    if (item.followid == selectedId) View.VISIBLE else View.GONE
                Glide.with(this@FriendFragment)
                    .load(item.avatar)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.mipmap.ic_touxiang)
                    .into(itemBinding.avatarImage)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            selectedId = friends[position].followid
            adapter.notifyDataSetChanged()
            showSelected()
        }
        binding!!.listView.adapter = adapter
        // Draws from whatever friends and selection are already held, for example when the view is
        // re-created, or draws the empty state.
        showSelected()
    }

    /**
     * Reloads whenever the tab comes into view, so new friends and sticks show up.
     */
    override fun onResume() {
        super.onResume()
        loadFriends()
    }

    override fun onDestroyView() {
        // clear() disposes pending requests but, unlike dispose(), lets the same container take
        // new ones when the view comes back.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun loadFriends() {
        val userId = UserSession.getInstance().userId ?: return
        disposables.add(
            ApiClient.getInstance().api.getFriends(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseYObserver<BaseBean<List<Friend>>>(this, false) {
                    override fun onSuccess(bean: BaseBean<List<Friend>>?) {
                        val list = bean?.data ?: return
                        friends.clear()
                        friends.addAll(list)
                        // The first friend is shown until the user picks another.
                        if (friends.none { it.followid == selectedId }) {
                            selectedId = friends.firstOrNull()?.followid
                        }
                        adapter.notifyDataSetChanged()
                        showSelected()
                        // Sticks load only after a successful friends answer, so a failed friends
                        // request leaves the previous sticks in place.
                        loadSticks(userId)
                    }

                    override fun onError(s: String?) {
                    }
                })
        )
    }

    private fun loadSticks(userId: String) {
        disposables.add(
            ApiClient.getInstance().api.getFriendSticks(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : BaseYObserver<BaseBean<List<Stick>>>(this, false) {
                    override fun onSuccess(bean: BaseBean<List<Stick>>?) {
                        sticks = bean?.data ?: return
                        showSelected()
                    }

                    override fun onError(s: String?) {
                    }
                })
        )
    }

    /**
     * Fills the name, the avatar and the card from the selected friend and their newest stick.
     */
    fun showSelected() {
        val binding = binding ?: return
        val friend = friends.firstOrNull { it.followid == selectedId }
        if (friend == null) {
            binding.tvName.text = "还没有好友"
            binding.ivAvatar.setImageResource(R.mipmap.ic_touxiang)
            showStick(null, "")
            return
        }
        binding.tvName.text = friend.nickname
        Glide.with(this)
            .load(friend.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ic_touxiang)
            .into(binding.ivAvatar)
        // For example, sticks from this friend created at 100 and 250 show the 250 one. Other
        // senders' sticks are ignored, and if there are none the card shows its empty state.
        showStick(sticks.filter { it.userid == friend.followid }.maxByOrNull { it.createtime }, friend.nickname)
    }

    private fun showStick(stick: Stick?, nickname: String?) {
        val card = binding?.rootV9 ?: return
        card.tvNickname.text = nickname
        if (stick == null) {
            // Clearing cancels any pending load that could otherwise put an old stick over the
            // empty image.
            Glide.with(this).clear(card.ivStick)
            card.ivStick.setImageResource(R.mipmap.ic_kong)
            // With a friend shown but no stick, the card says so. With no friend, the text stays
            // empty.
            card.tvContent.text = if (TextUtils.isEmpty(nickname)) "" else "TA还没有发给你"
            card.ivEmotion.setImageDrawable(null)
            return
        }
        Glide.with(this)
            .load(stick.url)
            .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
            .placeholder(R.mipmap.ic_kong)
            .into(card.ivStick)
        card.tvContent.text = stick.text
        // The mood the author has now; an unknown one shows no icon.
        val emotion = stick.emotion?.toIntOrNull()?.let { StickerStore.getInstance().findEmotion(it) }
        // Null or non-numeric emotion text also gives null here, so it clears the icon like an
        // unknown mood.
        if (emotion == null) {
            card.ivEmotion.setImageDrawable(null)
        } else {
            card.ivEmotion.setImageResource(ResUtils.getDrawableId(emotion.resname, resources))
        }
    }
}
