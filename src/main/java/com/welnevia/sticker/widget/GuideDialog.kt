package com.welnevia.sticker.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.R
import com.welnevia.sticker.bean.GuideBean
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Hosts a horizontal pager of guide pages. The page list is filled in onCreate and shown through
 * GuideAdapter.
 */
class GuideDialog(context:Context) : BottomSheetDialog(context) {
    val pages: MutableList<GuideBean> = mutableListOf()
    private fun initViews() {
        findViewById<ViewPager2>(R.id.vp_guide)!!.adapter = GuideAdapter(pages)
        findViewById<ViewPager2>(R.id.vp_guide)!!.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        findViewById<Button>(R.id.btn_next)!!.setOnClickListener {
            val next = findViewById<ViewPager2>(R.id.vp_guide)!!.currentItem + 1
            // Next advances one page while there is a next page (the adapter's item count). On the
            // last page it reads jump_main and closes the guide.
            if (next < findViewById<ViewPager2>(R.id.vp_guide)!!.adapter!!.itemCount) {
                findViewById<ViewPager2>(R.id.vp_guide)!!.currentItem = next
            } else {
                dismiss()
            }
        }
        findViewById<ViewPager2>(R.id.vp_guide)!!.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // This runs on every scroll frame, so the label follows the page being dragged.
                // On the last page it reads jump_main, otherwise tip_next_step.
                if (position >= findViewById<ViewPager2>(R.id.vp_guide)!!.adapter!!.itemCount - 1) {
                    findViewById<Button>(R.id.btn_next)!!.text =
                        context.getString(R.string.jump_main)
                } else {
                    findViewById<Button>(R.id.btn_next)!!.setText(R.string.tip_next_step)
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        // Each entry's last argument is the position GuideAdapter switches on to pick
        // images. Keep them 1 to 4 in page order.
        pages.add(GuideBean("介绍","你好，首次见面，你可以通过萌趣贴贴随时发送图片到好友的手机桌面。",1))
        pages.add(
            GuideBean(
                "如何添加好友",
               "添加好友成功后才可以向好友发送图片(如果是发送链接添加好友，请注意打开网页后选择在浏览器打开)",
               2
            )
        )
        pages.add(GuideBean("如何在桌面添加小组件","首次使用，还需要向手机桌面添加小组件。（如何添加小组件？1.长按或捏合桌面空白处2.点击添加小部件，找到萌趣贴贴app。3拖入桌面",3))
        pages.add(
           GuideBean(
                "Enjoy!",
                "拍照，选择好友进行发送，发送的图片会自动出现在好友的桌面小组件上！",4
            )
        )

        // pages must be filled before this call, because initViews hands the list to the adapter.
        initViews()

    }


    companion object {
        fun start(context: Context,isFirstEnter:Boolean) {
            GuideDialog(context).show()
        }
    }

    /**
     * Binds the title and short title for every page. The images depend only on item.position, not
     * on the adapter index.
     */
    class GuideAdapter(list: MutableList<GuideBean>) : BaseQuickAdapter<GuideBean, BaseViewHolder>(
        R.layout.layout_guide_double,
        list
    ) {
        override fun convert(holder: BaseViewHolder, item: GuideBean) {
            holder.setText(R.id.tv_guide, item.title)
            holder.setText(R.id.tv_short_title, item.shorttitle)
            val iv = holder.getView<ImageView>(R.id.iv_guide)
            val iv_second = holder.getView<ImageView>(R.id.iv_guide_second)
            // Pages 1 and 2 show the same drawable in both image views. Page 3 shows one image and
            // hides the second, and page 4 hides both. A recycled holder may come from page 3 or 4,
            // so both start visible.
            iv.visibility = View.VISIBLE
            iv_second.visibility = View.VISIBLE
            when (item.position) {

                1 -> {
                    Glide.with(context).load(R.drawable.intro4).into(iv)
                    Glide.with(context).load(R.drawable.intro4).into(iv_second)
                }
                2 -> {
                    Glide.with(context).load(R.drawable.intro2).into(iv)
                    Glide.with(context).load(R.drawable.intro2).into(iv_second)

                }
                3 -> {
                    Glide.with(context).load(R.drawable.intro).into(iv)
                    iv_second.visibility = View.GONE
                }
                4 -> {
                    iv.visibility = View.GONE
                    iv_second.visibility = View.GONE
                }
            }

        }

    }
}
