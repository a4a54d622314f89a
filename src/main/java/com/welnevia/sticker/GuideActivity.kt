/*
 * Runs a four-page horizontal intro pager and then hands off to MainActivity. onCreate reads the
 * launch flag and fills pages, and only then calls setupPager, so the adapter is built over a list
 * that already holds all four entries. Each page's position field picks which drawables load and
 * which views are hidden. One button moves through the pages, and a scroll callback keeps its
 * label in step. Past the last page the button starts MainActivity and finishes this activity.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welnevia.sticker.bean.GuideBean
import com.dravonex.base.BaseActivityMVC

class GuideActivity : BaseActivityMVC() {

    /**
     * start stores the flag under the key "intent_guide_type", which onCreate reads back into
     * isFirstEnter.
     */
    companion object GuideLauncher {
        fun start(context: Context, isFirstEnter: Boolean) {
            val intent = Intent(context, GuideActivity::class.java)
            intent.putExtra("intent_guide_type", isFirstEnter)
            context.startActivity(intent)
        }
    }

    /**
     * The list order is the page order. Each entry's position value, not its index, drives the
     * per-page layout in convert.
     */
    val pages: MutableList<GuideBean> = mutableListOf()
    var isFirstEnter: Boolean = false


    private fun setupPager() {
        findViewById<ViewPager2>(R.id.vp_guide).adapter =
            object :
                BaseQuickAdapter<GuideBean, BaseViewHolder>(R.layout.layout_guide_double, pages) {
                // Binds title and short title for every page, then resets visibility and branches
                // on item.position to load images and hide views.
                override fun convert(holder: BaseViewHolder, item: GuideBean) {
                    holder.setText(R.id.tv_guide, item.title)
                    holder.setText(R.id.tv_short_title, item.shorttitle)
                    val imageView = holder.getView<ImageView>(R.id.iv_guide)
                    val imageViewSecond = holder.getView<ImageView>(R.id.iv_guide_second)
                    val leftText = holder.getView<TextView>(R.id.tv_guide_left)
                    val rightColumn = holder.getView<LinearLayout>(R.id.ll_guide_right)
                    // Positions 1 and 2 fill both images. 3 loads one image and hides the left
                    // text and right column, and 4 only hides them. Any other position binds text
                    // alone. A recycled holder may come from page 3 or 4, so both start visible.
                    rightColumn.visibility = View.VISIBLE
                    leftText.visibility = View.VISIBLE
                    // The positions are 1 to 4 while pager indexes are 0 to 3, so a page's index
                    // is its position minus one.
                    when (item.position) {
                        1 -> {
                            Glide.with(this@GuideActivity).load(R.drawable.intro11).into(imageView)
                            Glide.with(this@GuideActivity).load(R.drawable.intro12)
                                .into(imageViewSecond)
                        }
                        2 -> {
                            Glide.with(this@GuideActivity).load(R.drawable.intro13).into(imageView)
                            Glide.with(this@GuideActivity).load(R.drawable.intro14)
                                .into(imageViewSecond)
                        }
                        3 -> {
                            Glide.with(this@GuideActivity).load(R.drawable.intro).into(imageView)
                            rightColumn.visibility = View.GONE
                            leftText.visibility = View.GONE
                        }
                        4 -> {
                            rightColumn.visibility = View.GONE
                            leftText.visibility = View.GONE
                        }
                    }
                }
            }
        findViewById<ViewPager2>(R.id.vp_guide).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        // Each tap moves one page forward. Past the last page (the adapter's item count),
        // MainActivity opens and this screen finishes.
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            // Example: with four pages itemCount is 4. Tapping on index 3 gives nextItem 4, which
            // is greater than 3, so MainActivity opens. On index 1 it gives 2, so the pager moves
            // to index 2.
            val nextItem = findViewById<ViewPager2>(R.id.vp_guide).currentItem + 1
            // The adapter was set at the start of setupPager, so the non-null assertion holds
            // whenever this listener runs.
            if (nextItem > findViewById<ViewPager2>(R.id.vp_guide).adapter!!.itemCount - 1) {
                openMain()
                // finish removes this screen from the back stack, so going back from MainActivity
                // does not return to the guide.
                finish()
            } else {
                findViewById<ViewPager2>(R.id.vp_guide).setCurrentItem(nextItem)
            }
        }


        findViewById<ViewPager2>(R.id.vp_guide).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs on every scroll frame, so the label tracks the page in view. On the last page it
            // reads jump_main, otherwise tip_next_step.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Example: with 4 pages, position 3 is at least 3, so the label switches. During a
                // swipe from index 2 towards 3, position stays 2 until index 3 settles.
                if (position >= findViewById<ViewPager2>(R.id.vp_guide).adapter!!.itemCount - 1) {
                    findViewById<Button>(R.id.btn_next).text = getString(R.string.jump_main)
                } else {
                    findViewById<Button>(R.id.btn_next).setText(R.string.tip_next_step)
                }
                // The base callback is still called after the label is updated.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    private fun openMain() {
        // The intent has no extras or flags. The caller handles finishing.
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Sends the user to the launcher home screen through an implicit ACTION_MAIN intent in the
     * HOME category. This activity is not finished.
     */
    fun goHome() {
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        // If the extra is missing, isFirstEnter falls back to false.
        isFirstEnter = intent.getBooleanExtra("intent_guide_type", false)
        pages.add(GuideBean("介绍", "萌趣贴贴可以将照片发送到好友桌面上", 1))
        pages.add(
            GuideBean(
                "如何添加好友",
                "添加好友成功后才可以向好友发送图片(如果是发送链接添加好友，请注意打开网页后选择在浏览器打开)",
                2
            )
        )
        pages.add(
            GuideBean(
                "如何在桌面添加小组件",
                "首次使用，还需要向手机桌面添加小组件。（如何添加小组件？1.长按或捏合桌面空白处2.点击添加小部件，找到萌趣贴贴app。3拖入桌面",
                3
            )
        )
        pages.add(
            GuideBean(
                "Enjoy!",
                "拍照，选择好友进行发送，发送的图片会自动出现在好友的桌面小组件上！",
                4
            )
        )
        // This must run after the pages are added, because the adapter is created over this list
        // and is not notified of later additions.
        setupPager()
    }
}
