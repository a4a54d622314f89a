package com.welnevia.sticker

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher and the target of the widgets' taps: with no logged-in user it opens LoginActivity,
 * with one it opens MainActivity; a widget tap (extras intent_user_id and intent_img_path) goes on
 * to MainActivity with the action intent_from_widget.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserSession.getInstance().userId.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            val main = Intent(this, MainActivity::class.java)
            if (intent.hasExtra("intent_user_id") && intent.hasExtra("intent_img_path")) {
                main.action = "intent_from_widget"
                main.putExtra("intent_user_id", intent.getStringExtra("intent_user_id"))
                main.putExtra("intent_img_path", intent.getStringExtra("intent_img_path"))
            }
            startActivity(main)
        }
        finish()
    }
}
