/*
 * Shows a star-rating dialog whose face icon and submit action follow the chosen rating. On each
 * rating change, onCreate swaps the icon through updateHappyIcon and sets a new submit listener
 * bound to that rating. Submitting 5 stars opens a market listing through openMarket, 4 just
 * closes the dialog, and anything lower opens the feedback screen. Each non-zero submit also bumps
 * a counter in MMKV.
 */
package com.welnevia.sticker.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.welnevia.sticker.FadebackActivity
import com.welnevia.sticker.R
import com.tencent.mmkv.MMKV

open class RateAppDialog(context:Context): AppCompatDialog(context){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_rate_app, null)
        view.findViewById<RatingBar>(R.id.ratebar)
            .setOnRatingBarChangeListener { _, ratingvalue, _ ->
                if (ratingvalue >= 4.0f) {
                    this@RateAppDialog.updateHappyIcon(true)
                } else {
                    this@RateAppDialog.updateHappyIcon(false)
                }

                // The listener is replaced on every rating change, so it always holds the latest
                // value. For example, a rating of 3.5 dismisses the dialog and opens
                // FadebackActivity.
                findViewById<Button>(R.id.submitButton)!!.setOnClickListener { v ->
                    if(ratingvalue<=0.0f){
                        Toast.makeText(v.context,"如果你能给我们提意见，我们将非常感谢",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    if(ratingvalue>=5.0f){
                        dismiss()
                        openMarket("com.welnevia.sticker","com.huawei.appmarket")
                    }else if(ratingvalue>=4.0f){
                        dismiss()
                    }else{
                        dismiss()
                        context.startActivity(Intent(v.context,FadebackActivity::class.java))
                    }

                    // The counter starts from 0 when the key is absent and grows by one per
                    // submit.
                    MMKV.defaultMMKV().putInt("first_comming_number", MMKV.defaultMMKV().getInt("first_comming_number",0)+1).commit()
                }
            }
        setContentView(view)
    }

    fun openMarket(appPkg: String, marketPkg: String?) {
        try {
            val uri = Uri.parse("market://details?id=$appPkg")
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            // A null or empty marketPkg leaves the intent open to any app that handles market
            // URIs.
            if (!TextUtils.isEmpty(marketPkg)) {
                marketIntent.setPackage(marketPkg)
            }
            context.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            Log.e("TAG23", "navigateToMarket: no market app installed", e)
        }
    }

    fun updateHappyIcon(positive:Boolean){
        if(positive){
            findViewById<ImageView>(R.id.happyIcon)!!.setImageResource(R.drawable.vector_drawable_happy)
        }else{
            findViewById<ImageView>(R.id.happyIcon)!!.setImageResource(R.drawable.vector_drawable_iv_cool)
        }
    }
}
