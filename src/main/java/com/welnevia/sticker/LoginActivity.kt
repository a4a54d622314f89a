/*
 * Runs one screen that serves both password login and account registration, choosing between them
 * by an integer extra that is read in onCreate and again in onNewIntent. applyLoginType sets
 * loginMode and reshapes the layout, then submitForm reads loginMode to decide which checks apply
 * and whether to call loginWithPassword or registerAccount. Both network calls go through
 * ApiClient and are passed to addDisposable with a BaseYObserver. A successful login stores the
 * returned user fields in UserSession before MainActivity opens. WeChat login is a separate path
 * that builds an authorization request through the SDK once the privacy box is checked.
 */
package com.welnevia.sticker

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.welnevia.sticker.bean.LoginRequest
import com.welnevia.sticker.bean.LoginResponse
import com.welnevia.sticker.util.InputChecks
import com.welnevia.sticker.util.PasswordValidator
import com.welnevia.sticker.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import network.ApiClient

class LoginActivity : BaseActivityMVC() {

    /**
     * Starts as LOGIN and is overwritten by applyLoginType; submitForm branches on it to pick the
     * extra checks and which request to send.
     */
    var loginMode = LoginType.LOGIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Must follow setContentView because applyLoginType looks up views in the inflated layout;
        // an absent extra reads as 0, which selects login.
        applyLoginType(intent.getIntExtra("login_type", 0))
        val context = this


        findViewById<TextView>(R.id.register_text).setOnClickListener {
            openRegister(context, it)
        }
        findViewById<TextView>(R.id.user_agreement_text).setOnClickListener {
            openUserAgreement(context, it)
        }
        findViewById<TextView>(R.id.privacy_policy_text).setOnClickListener {
            openPrivacyPolicy(context, it)
        }
        findViewById<Button>(R.id.login_button).setOnClickListener {
            submitForm(context, it)
        }
        findViewById<TextView>(R.id.wechat_login_text).setOnClickListener {
            loginWithWeChat(context, it)
        }

    }


    /**
     * Re-reads the mode from the incoming intent, covering the case where an existing instance
     * receives the request instead of a new one being created.
     */
    override fun onNewIntent(intent: Intent) {
        applyLoginType(intent.getIntExtra("login_type", 0))
        super.onNewIntent(intent)
    }

    /**
     * Starts this same activity with extra 1, so registration is a LoginActivity in REGISTER mode
     * rather than a separate screen.
     */
    @SuppressLint("CheckResult")
    private fun openRegister(context: LoginActivity, it: View) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("login_type", 1)
        context.startActivity(intent)
    }


    @SuppressLint("CheckResult")
    private fun openUserAgreement(context: LoginActivity, it: View) {
        //用户协议
        WebViewActivity.openUserAgreement(context)
    }

    @SuppressLint("CheckResult")
    private fun openPrivacyPolicy(context: LoginActivity, it: View) {
        //隐私政策
        WebViewActivity.openPrivacyPolicy(context)
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: in REGISTER mode
     * the two password checks come first, then the privacy box, then a non-empty username and a
     * non-empty password. Both inputs are trimmed, so input made only of whitespace counts as
     * empty.
     */
    @SuppressLint("CheckResult")
    private fun submitForm(context: LoginActivity, it: View) {
        val nameText = (findViewById<EditText>(R.id.name_input).text.toString().trim())
        val pssswordText = (findViewById<EditText>(R.id.password_input).text.toString().trim())
        if (loginMode == LoginType.REGISTER) {
            //如果是注册,需要检查输入格式
            if (!PasswordValidator.isValidPassword(pssswordText)) {
                Toast.makeText(this, getString(R.string.tip_valid_password), Toast.LENGTH_SHORT).show()
                return
            }
            // A failure here shows the same message as the format check above, so the user cannot
            // tell the two failures apart.
            if(!PasswordValidator.isValidConfirm(pssswordText)){
                Toast.makeText(this, getString(R.string.tip_valid_password), Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (!findViewById<CheckBox>(R.id.privacy_check).isChecked) {
            Toast.makeText(this, this.getString(R.string.tip_privacy_not_select), Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(nameText)) {
            // This message is a literal, while the other toasts come from string resources.
            Toast.makeText(context, "请先填写用户名", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(pssswordText)) {
            Toast.makeText(context, R.string.please_input_password, Toast.LENGTH_SHORT).show()
            return
        }
        //login with username & password
        if (loginMode == LoginType.LOGIN) {
            loginWithPassword(nameText, pssswordText)
            return
        } else if (loginMode == LoginType.REGISTER) {
            registerAccount(nameText, pssswordText)
            return
        }
    }

    //register account
    @SuppressLint("CheckResult")
    fun registerAccount(nameText: String, pssswordText: String) {

        // The username is rejected only when it fails both InputChecks rules; passing either one
        // is enough.
        if (!InputChecks.isValidUsername(nameText) && !InputChecks.isValidAlternate(nameText) ) {
            Toast.makeText(this, getString(R.string.txt_register_error_input), Toast.LENGTH_SHORT).show()
            return
        }
        addDisposable(
            ApiClient.getInstance().api.register(LoginRequest(nameText,pssswordText)),
            object : BaseYObserver<BaseBean<Boolean>>(this, true) {
                override fun onSuccess(registerResponse: BaseBean<Boolean>) {
                    // Only code 200 with data true counts as success; 200 with false shows the
                    // overlay_register message, and any other code shows fail_register.
                    when (registerResponse.code) {
                        200 -> {
                            if (registerResponse.data) {
                                //跳转
                                Toast.makeText(
                                    this@LoginActivity,
                                    R.string.success_register,
                                    Toast.LENGTH_SHORT
                                ).show()
                                // finish runs before startActivity, so this registration screen
                                // closes and a fresh LoginActivity opens with no extra, which
                                // applyLoginType reads as 0 and treats as login mode.
                                finish()
                                val intent = Intent(this@LoginActivity, LoginActivity::class.java)
                                startActivity(intent)
                            } else {
                                Toast.makeText(this@LoginActivity, getString( R.string.overlay_register), Toast.LENGTH_SHORT).show()
                            }
                        }
                        else -> {
                            Toast.makeText(this@LoginActivity, getString( R.string.fail_register), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onError(errorMsg: String?) {
                    Toast.makeText(this@LoginActivity,errorMsg!!,Toast.LENGTH_SHORT).show()
                }
            })
    }

    //login with username & password
    fun loginWithPassword(nameText: String, pssswordText: String) {
        //login with username & password
        addDisposable(
            ApiClient.getInstance().api.login(LoginRequest( nameText, pssswordText)),
            object : BaseYObserver<BaseBean<LoginResponse>>(this, true) {
                override fun onSuccess(loginResponse: BaseBean<LoginResponse>?) {
                    // A null body and null data both lead to the username error toast; only a
                    // present data object counts as a login.
                    val response = loginResponse?.data
                    if (response == null) {
                        Toast.makeText(
                            this@LoginActivity,
                            getString(R.string.error_login_username),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The four user fields are written before MainActivity is started and this
                        // screen is finished.
                        UserSession.getInstance().setUsername(response.username)
                        UserSession.getInstance().setNickname(response.nickname)
                        UserSession.getInstance().setUserId(response.id)
                        UserSession.getInstance().setAvatar(response.avatar)
                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }

                override fun onError(errorMsg: String?) {
                    Toast.makeText(this@LoginActivity,errorMsg,Toast.LENGTH_SHORT).show()
                }
            })
    }

    //login with weChat
    @SuppressLint("CheckResult")
    private fun loginWithWeChat(context: LoginActivity, it: View) {

        // Same privacy-box requirement as submitForm, checked before any SDK work.
        if (!findViewById<CheckBox>(R.id.privacy_check).isChecked) {
            Toast.makeText(this, this.getString(R.string.tip_privacy_not_select), Toast.LENGTH_SHORT).show()
            return
        }
        // The SDK handle is created once and kept in AppApplication.api, so later taps reuse it
        // instead of creating another.
        if (AppApplication.api == null) {
            AppApplication.api =
                WXAPIFactory.createWXAPI(context, WXEntryActivity.appId, true)
        }
        // When the app is reported as installed, the app id is registered and a SendAuth request
        // with the snsapi_userinfo scope is sent; no method of this activity handles the response.
        if (AppApplication.api?.isWXAppInstalled!!) {
            AppApplication.api!!.registerApp(WXEntryActivity.appId)
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo"
            AppApplication.api!!.sendReq(req)
        } else {
            Toast.makeText(context, getString(R.string.no_install_wx), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * applyLoginType only ever sets LOGIN or REGISTER.
     */
    enum class LoginType {
        LOGIN,
        REGISTER,
        UNREGISTER
    }

    /**
     * Value 0 sets the login text on the button, shows the register link and both link and option
     * layouts, and loads the logo with 30-pixel rounded corners. Value 1 sets the register text
     * and hides those three views without reloading the logo. Both branches uncheck the privacy
     * box, so every mode switch requires accepting it again. Any other value changes nothing.
     */
    fun applyLoginType(type:Int){

        when(type){
            0 -> {
                (findViewById<Button>(R.id.login_button)).setText(R.string.login)
                loginMode = LoginType.LOGIN
                (findViewById<TextView>(R.id.register_text)).visibility = View.VISIBLE
                (findViewById<LinearLayout>(R.id.login_links_layout)).visibility = View.VISIBLE
                (findViewById<LinearLayout>(R.id.login_options_layout)).visibility = View.VISIBLE
                Glide.with(this)
                    .load(R.drawable.ic_main)
                    .transform(GranularRoundedCorners(30f, 30f, 30f, 30f))
                    .into((findViewById<ImageView>(R.id.logo_image)))
                (findViewById<CheckBox>(R.id.privacy_check)).isChecked = false
            }
            1 -> {
                (findViewById<Button>(R.id.login_button)).setText(R.string.register)
                loginMode = LoginType.REGISTER
                (findViewById<TextView>(R.id.register_text)).visibility = View.GONE
                (findViewById<LinearLayout>(R.id.login_links_layout)).visibility = View.GONE
                (findViewById<LinearLayout>(R.id.login_options_layout)).visibility = View.GONE
                (findViewById<CheckBox>(R.id.privacy_check)).isChecked = false
            }
        }
    }

}
