package com.welnevia.sticker

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import app.binding.ActivityOtherBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dravonex.base.BaseActivityMVC
import com.welnevia.sticker.widget.RateAppDialog

/**
 * The "more" screen: the user's avatar and nickname, and rows that open history, feedback,
 * rating, the guide, the agreement pages and account safety, plus log out.
 */
class OtherActivity : BaseActivityMVC() {

    companion object {
        const val REQUEST_SAFE = 1001
    }

    lateinit var binding: ActivityOtherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setTitleText("更多")
        showUser()
        bindClickListeners()
    }

    private fun showUser() {
        val session = UserSession.getInstance()
        Glide.with(this)
            .load(session.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ic_touxiang)
            .into(binding.avatar)
        // The name row shows the nickname after its label.
        binding.name.findViewById<TextView>(R.id.tv_right).text =
            getString(R.string.item_nickname) + "：" + (session.nickname ?: "")
    }

    private fun bindClickListeners() {
        binding.mineHistory.setOnClickListener {
            MineHistoryActivity.start(this)
        }
        binding.friendHistory.setOnClickListener {
            HistoryActivity.start(this, HistoryActivity.HistoryType.FRIEND)
        }
        binding.feedback.setOnClickListener {
            startActivity(Intent(this, FadebackActivity::class.java))
        }
        binding.giveFive.setOnClickListener {
            RateAppDialog(this).show()
        }
        binding.userGuide.setOnClickListener {
            GuideActivity.start(this, false)
        }
        binding.xieyi.setOnClickListener {
            WebViewActivity.openUserAgreement(this)
        }
        binding.privateItem.setOnClickListener {
            WebViewActivity.openPrivacyPolicy(this)
        }
        binding.safe.setOnClickListener {
            startActivityForResult(Intent(this, AccountSafeActivity::class.java), REQUEST_SAFE)
        }
        // The app has no update service: the row only tells that this is the latest version.
        binding.noUpdate.setOnClickListener {
            Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show()
        }
        binding.exit.setOnClickListener {
            logOut()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The account is gone on the server, so the session goes too.
        if (requestCode == REQUEST_SAFE && resultCode == AccountSafeActivity.logOFF) {
            logOut()
        }
    }

    /**
     * Clears the session, closes the home screen (its "close" receiver) and opens the login screen.
     */
    private fun logOut() {
        UserSession.getInstance().clear()
        sendBroadcast(Intent("close").setPackage(packageName))
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
