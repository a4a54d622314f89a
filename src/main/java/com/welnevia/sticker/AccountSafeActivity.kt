/*
 * Hosts the account-security screen, whose two items either open a bottom confirmation dialog for
 * closing the account or launch WebViewActivity. Confirming sends a log-off request carrying the
 * current user id. A true result ends the screen with result code logOFF, while a false result or
 * an error is shown in a toast. The progress overrides keep at most one LoadingDialog open at a
 * time and clear it on hide, so the next show builds a fresh one.
 */
package com.welnevia.sticker

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import network.ApiClient
import com.welnevia.sticker.bean.RequestLogOff
import com.welnevia.sticker.widget.CommonTopBar
import com.welnevia.sticker.widget.ImageAndText
import com.welnevia.sticker.widget.LoadingDialog
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver

import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder

class AccountSafeActivity : BaseActivityMVC() {

    companion object {
        /**
         * Result code handed to setResult once the server confirms the log-off; any other exit
         * leaves the activity's default result in place.
         */
        const val logOFF = 99
    }


    override fun showProgressDialog() {
        // A dialog is built and shown only when none is held, so repeated calls before a hide do
        // not stack several loading dialogs.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.createDialog(this, "正在加载中...")
            loadingDialog!!.show()
        }
        super.showProgressDialog()
    }

    override fun hideProgressDialog() {
        loadingDialog?.dismiss()
        // Cleared so the next showProgressDialog call creates a new dialog rather than reusing a
        // dismissed one.
        loadingDialog = null
        super.hideProgressDialog()
    }

    var loadingDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_account_safe)
        findViewById<CommonTopBar>(R.id.top_bar).titleText = R.string.title_safe
        bindClickListeners()
        super.onCreate(savedInstanceState)
    }

    private fun bindClickListeners() {
        findViewById<ImageAndText>(R.id.itm_log_off).setOnClickListener {
            showLogOffDialog()
        }
        findViewById<ImageAndText>(R.id.itm_common).setOnClickListener {
            WebViewActivity.start(it.context)
        }
    }

    fun showLogOffDialog() {
        LDialog.init(supportFragmentManager).run {
            setBackgroundDrawableRes(R.drawable.shape_transparent)
            setLayoutRes(R.layout.layout_common_dialog)
            setGravity(Gravity.BOTTOM)
            setWidthScale(0.95f)
            setVerticalMargin(0.015f)
            setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(viewHolder: ViewHolder, dialog: BaseLDialog<*>) {
                    viewHolder.getView<TextView>(R.id.title).text =
                        this@AccountSafeActivity.getString(R.string.context_log_off)
                    // The request is fired first and the dialog closes right away; the outcome
                    // arrives later through the observer in requestLogOff.
                    viewHolder.getView<TextView>(R.id.positiveButton).setOnClickListener {
                        requestLogOff()
                        dialog.dismiss()
                    }
                    viewHolder.getView<TextView>(R.id.negativeButton).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            show()
        }
    }

    private fun requestLogOff() {
        // The subscription is handed to the base activity through addDisposable rather than kept
        // in a field here.
        addDisposable(
            ApiClient.getInstance()
                .api
                .logOff(RequestLogOff().also {
                    it.setId(UserSession.getInstance().getUserId())
                }),
            object : BaseYObserver<BaseBean<Boolean>>(this, true) {
                override fun onSuccess(t: BaseBean<Boolean>?) {
                    // The boolean data field decides the outcome: true sets logOFF and finishes,
                    // false keeps the screen open and shows the server's message.
                    if (t!!.data) {
                        setResult(logOFF)
                        finish()
                    } else {
                        Toast.makeText(this@AccountSafeActivity, t.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onError(e: String?) {
                    Toast.makeText(this@AccountSafeActivity, e, Toast.LENGTH_SHORT).show()
                }

            }
        )
    }
}
