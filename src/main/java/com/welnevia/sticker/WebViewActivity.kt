/*
 * Shows one of two bundled HTML pages in a WebView. Every companion helper goes through open,
 * which puts the page address in INTENT_URL, and onCreate loads whatever address it finds there.
 */
package com.welnevia.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityWebViewBinding

/**
 * Shows one of the app's own pages, shipped as plain assets: the user agreement or the privacy
 * policy.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val INTENT_URL = "intent_web_url"
        const val URL_AGREEMENT = "file:///android_asset/agreement.html"
        const val URL_PRIVACY = "file:///android_asset/privacy.html"

        fun openUserAgreement(context: Context) {
            open(context, URL_AGREEMENT)
        }

        fun openPrivacyPolicy(context: Context) {
            open(context, URL_PRIVACY)
        }

        /**
         * The plain start opens the user agreement.
         */
        fun start(context: Context) {
            openUserAgreement(context)
        }

        /**
         * open is private and called only with the two asset constants, so every launch carries
         * one of them.
         */
        private fun open(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(INTENT_URL, url)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An intent without the extra, or with a null value, falls back to the user agreement.
        binding.webView.loadUrl(intent.getStringExtra(INTENT_URL) ?: URL_AGREEMENT)
    }
}
