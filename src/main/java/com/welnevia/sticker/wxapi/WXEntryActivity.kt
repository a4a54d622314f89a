package com.welnevia.sticker.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welnevia.sticker.AppApplication

/**
 * The WeChat SDK's reply target: WeChat starts <package>.wxapi.WXEntryActivity with its answer,
 * handleIntent hands it to onReq/onResp, and the screen closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        /**
         * The app id registered with WeChat. A placeholder: the real one comes with the app's
         * WeChat registration.
         */
        const val appId = "wx0000000000000000"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A reply can arrive after the process was restarted, when LoginActivity has not created
        // the API object yet.
        if (AppApplication.api == null) {
            AppApplication.api = WXAPIFactory.createWXAPI(this, appId, true)
        }
        AppApplication.api!!.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        AppApplication.api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null) {
            return
        }
        Log.d("TAG", "wx resp type ${resp.type} errCode ${resp.errCode}")
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp is SendAuth.Resp) {
                    // The code is exchanged for a login only on a server; the backend has no
                    // WeChat login, so it is only logged and the user is told to use the form.
                    Log.d("TAG", "wx auth code ${resp.code} state ${resp.state}")
                    Toast.makeText(this, "暂不支持微信登录，请使用账号登录", Toast.LENGTH_SHORT).show()
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL ->
                Toast.makeText(this, "已取消", Toast.LENGTH_SHORT).show()
            BaseResp.ErrCode.ERR_AUTH_DENIED ->
                Toast.makeText(this, "授权被拒绝", Toast.LENGTH_SHORT).show()
            else ->
                Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show()
        }
    }
}
