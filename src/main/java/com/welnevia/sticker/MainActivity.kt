/*
 * Runs the app's main screen: a three-tab ViewPager2 whose fragments and titles come from the init
 * block, plus icon buttons for the push alias, other screens and friends. Most work hangs off the
 * lifecycle. onCreate builds the pager and registers a close receiver. onStart pings the push
 * receiver and may show a celebrate dialog. onResume posts a delayed batch that sets the push
 * alias, scans the clipboard for an invite code and checks for a pending friend notice. Flags
 * stored in MMKV carry state between launches. Invite text from the clipboard or a scheme intent
 * flows through handleInviteCode to the add-friend dialog and then to addFriend.
 */
package com.welnevia.sticker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import network.ApiClient
import cn.jpush.android.api.JPushInterface
import com.welnevia.sticker.util.InviteCodeParser
import com.welnevia.sticker.widget.CelebrateDialog
import com.welnevia.sticker.widget.FadeBackDialog
import com.welnevia.sticker.widget.RateAppDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.yalantis.ucrop.UCrop
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.Locale
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener
import top.limuyang2.ldialog.base.ViewHolder
import top.limuyang2.ldialog.base.setOnClickListener
import top.limuyang2.ldialog.base.setText

/**
 * Property initializers run in source order before the trailing init block, so both tab lists
 * exist, and are filled, before onCreate reads them.
 */
class MainActivity : BaseActivityMVC() {
    /**
     * Must stay the same length and order as tabTitleList. The adapter serves fragments by
     * position and the mediator takes titles by the same position.
     */
    private val tabFragmentList = ArrayList<Fragment>()
    private val tabTitleList: MutableList<String> = ArrayList()
    /**
     * Lets any broadcast with action "close" end this activity. It is registered in onCreate and
     * unregistered in onDestroy, so it only works while the activity exists.
     */
    val mainreceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if ("close" == intent?.action) {
                finish()
            }
        }
    }
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always fall outside the 3000 ms window.
     */
    private var longTouchTime: Long = 0
    /**
     * Sequence number passed to JPush calls. Both the alias button and setPushAlias increment it
     * after each use, so successive calls get distinct values.
     */
    var sequence = 1
    /**
     * Main-thread handler that holds only the delayed onResume batch, so onPause can drop it with
     * a null token.
     */
    private val resumeChecks = Handler(Looper.getMainLooper())


    @SuppressLint("HardwareIds", "PackageManagerGetSignatures")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Adds one tab per title straight to the tab bar; the mediator attached below labels tabs
        // from the same list.
        for (title in tabTitleList) {
            val bottomBar:TabLayout=findViewById(R.id.tab_layout)
            bottomBar.addTab(bottomBar.newTab().setText(title))
        }
        findViewById<ViewPager2>(R.id.view_pager).adapter =
            object : FragmentStateAdapter(this@MainActivity) {
                override fun createFragment(position: Int): Fragment {
                    return tabFragmentList[position]
                }

                override fun getItemCount(): Int {
                    return tabFragmentList.size
                }
            }
        // attach needs the pager to have an adapter already, which is why the adapter is set
        // first.
        TabLayoutMediator(
            findViewById(R.id.tab_layout),
            findViewById(R.id.view_pager)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitleList[position]
        }.attach()
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting the last tab (index 2 with three titles) opens ClockActivity; onResume
                // later moves the pager back to index 1.
                if (position == tabTitleList.size - 1) {
                    val intent = Intent(this@MainActivity, ClockActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        initClickListeners()
        logScreenSize()
        registerReceiver(mainreceiver, IntentFilter("close"))
        Log.d("TAG", "MainActivity onCreate")
        // Only the log line inside getSignatureHash has an effect here, because the returned hash
        // is discarded.
        getSignatureHash(this)

        fetchFriendInfo()
        // Handles the launch intent the same way onNewIntent handles later ones.
        handleIntent(intent)
        initEmpty()
    }



    override fun onDestroy() {
        unregisterReceiver(mainreceiver)
        super.onDestroy()

    }

    //首次点击先打开引导页，之后才执行点击事件
    abstract class GuardedClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            //判断本地是否第一次弹出展示
            val isFirstShowGuidePage = MMKV.defaultMMKV().getBoolean("mmkv_first_guide", false)
            if (isFirstShowGuidePage) {
                onGuardedClick(v)
            } else {
                GuideActivity.start(v.context, true)
                MMKV.defaultMMKV().putBoolean("mmkv_first_guide", true)
            }
        }

        abstract fun onGuardedClick(v: View)
    }


    /**
     * Sends the target id, the current user id and the value 1. A success toast appears only when
     * the response data is true; false data shows nothing.
     */
    private fun addFriend(friendId: String) {
        addDisposable(ApiClient.getInstance().api
            .addFriend(
                friendId,
                UserSession.getInstance().userId, 1),
            object : BaseYObserver<BaseBean<Boolean>>(this, true) {
                override fun onSuccess(t: BaseBean<Boolean>?) {
                    if (t!!.data) {
                        Toast.makeText(
                            this@MainActivity,
                            getString(R.string.tip_add_friend_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(msg: String?) {
                    Toast.makeText(this@MainActivity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * Acts on the new intent passed in, not on the activity's stored intent property.
     */
    override fun onNewIntent(intent: Intent) {
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Logs the scheme, host, path and the "query1" and "v" parameters of the activity's data uri.
     * It does nothing when there is no uri.
     */
    private fun parseSchemeUri() {
        val uri = intent.data
        if (uri != null) {
            val scheme = uri.getScheme()
            val host = uri.getHost()
            val path = uri.getPath()
            val query1 = uri.getQueryParameter("query1")
            val query2 = uri.getQueryParameter("v")
            Log.d("yu--", "scheme:$scheme")
            Log.d("yu--", "host:$host")
            Log.d("yu--", "path:$path")
            Log.d("yu--", "query1:$query1")
            Log.d("yu--", "query2:$query2")
        }
    }

    private fun logScreenSize() {
        val dm: DisplayMetrics = applicationContext.resources.displayMetrics
        val screenWidth: Int = dm.widthPixels
        val screenHeight: Int = dm.heightPixels
        val density = dm.density
        Log.d("TAGSize", "screenWidth$screenWidth")
        Log.d("TAGSize", "screenHeight$screenHeight")
        Log.d("TAGSize", "density$density")
    }

    /**
     * Cannot be dismissed by an outside tap, so the user must press OK, which sends addFriend with
     * the code, or Cancel.
     */
    fun showAddFriendDialog(addFriendCode: String, nickname: String) {
        LDialog.init(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_add_friend)
            .setGravity(Gravity.CENTER)
            .setWidthScale(0.95f)
            .setCancelableOutside(false)
            .setVerticalMargin(0.015f)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    holder.setText(R.id.tv_add_friend_content, nickname)
                    holder.setOnClickListener(R.id.btnOk) {
                        addFriend(addFriendCode)
                        dialog.dismiss()
                    }
                    holder.setOnClickListener(R.id.btnCancel) {
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    /**
     * Clearing "sp_just_stick" keeps onStart from showing the dialog again until that flag is set
     * true elsewhere.
     */
    private fun showCelebrateDialog() {
        CelebrateDialog(this).show()
        MMKV.defaultMMKV().putBoolean("sp_just_stick",false).commit()
    }

    private fun checkNewFriendPush() {
        val hasNewFriendPush = MMKV.defaultMMKV().getBoolean("new_friend_push",false)
        if (hasNewFriendPush){
            showGotoFriendDialog()
        }
    }

    /**
     * Both buttons clear "new_friend_push", so the dialog stops appearing after either is pressed.
     * An outside tap dismisses it without clearing the flag, so it shows again on the next resume.
     */
    fun showGotoFriendDialog(){
        LDialog.init(supportFragmentManager)
            .setLayoutRes(R.layout.dialog_goto_friend )
            .setGravity(Gravity.CENTER)
            .setWidthScale(0.95f)
            .setCancelableOutside(true)
            .setVerticalMargin(0.015f)
            .setViewHandlerListener(object : ViewHandlerListener() {
                override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                    val friendNick = getString(R.string.tip_check_add_friend)
                    holder.setText(R.id.tv_add_friend_content,friendNick)
                    holder.setOnClickListener(R.id.btnOk){
                        startActivity(Intent(this@MainActivity,FriendActivity::class.java))
                        overridePendingTransition(R.anim.open_enter_t, R.anim.open_exit_t)
                        MMKV.defaultMMKV().putBoolean("new_friend_push",false).commit()
                        dialog.dismiss()
                    }
                    holder.setOnClickListener(R.id.btnCancel){
                        MMKV.defaultMMKV().putBoolean("new_friend_push",false).commit()
                        dialog.dismiss()
                    }
                }
            })
            .show()
    }

    @SuppressLint("ServiceCast")
    fun clearClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null) clipboard.setPrimaryClip(clip)
        clipboard.text = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches are tested in order. A successful crop needs both RESULT_OK and
        // UCrop.REQUEST_CROP. A crop error matches any request code. Request 101 needs RESULT_OK.
        when {
            resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                val resultUri = data?.let {
                    UCrop.getOutput(it)
                }
                Log.d("TAG","print result$resultUri")
                if (resultUri != null) {
                    // Every LocalPhotoFragment the fragment manager holds receives the cropped uri;
                    // a null uri reaches none of them.
                    supportFragmentManager.fragments.forEach {
                        if (it is LocalPhotoFragment) {
                            it.setImage(resultUri)
                        }
                    }
                }
            }
            resultCode == UCrop.RESULT_ERROR -> {
                val cropError = data?.let {
                    UCrop.getError(it)
                }
                Log.d("TAG","onactivity error error"+cropError?.message)
            }
            requestCode == 101 && resultCode == RESULT_OK -> {
                // When the "key_image_path" extra is missing, this returns from the whole method,
                // so super.onActivityResult is skipped in that case.
                val imagePath = data?.getStringExtra("key_image_path") ?: return
                supportFragmentManager.fragments.forEach {
                    if (it is ImagePathFragment) {
                        it.setImagePath(imagePath)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun initClickListeners() {
        // Asks JPush for the current alias using the running sequence number, then advances it.
        findViewById<ImageView>(R.id.iv_alias).setOnClickListener {
            JPushInterface.getAlias(this, sequence)
            sequence++
        }
        findViewById<ImageView>(R.id.iv_action).setOnClickListener(ImageClickListener())
        // Each guarded button opens its screen only once the guide has been shown at least once.
        findViewById<ImageView>(R.id.iv_other).setOnClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                val intent = Intent(v.context, OtherActivity::class.java)
                startActivity(intent)
            }
        })
        findViewById<ImageView>(R.id.iv_friend).setOnClickListener(object : GuardedClickListener() {
            override fun onGuardedClick(v: View) {
                val intent = Intent(v.context, FriendActivity::class.java)
                this@MainActivity.startActivity(intent)
                this@MainActivity.overridePendingTransition(R.anim.open_enter_t, R.anim.open_exit_t)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // event.getAction() 判断是否按下的动作
        // 监听返回键是否按下，且当前事件事件为按下
        if ((keyCode == KeyEvent.KEYCODE_BACK
                    && (event == null || event.action == KeyEvent.ACTION_DOWN))
        ) {
            //获取系统现在毫秒数(1秒=1000毫秒)
            val currentTime = System.currentTimeMillis()
            // Example: presses at 10,000 ms and 12,500 ms are 2,500 ms apart, so the second press
            // exits. A press at 14,000 ms after one at 10,000 ms is 4,000 ms apart, so it only
            // shows the toast again.
            if (currentTime - longTouchTime > 3000) {
                Toast.makeText(this, getString(R.string.exit_program_click_again), Toast.LENGTH_SHORT).show()
                //更新上一次按返回键的毫秒数
                longTouchTime = currentTime
            } else {
                // The counter is read before it is incremented, so values 0 and 3 mean the first
                // and fourth confirmed exit. Only those show FadeBackDialog; all others finish at
                // once.
                val secondComming = MMKV.defaultMMKV().getInt("second_comming_number",0)
                if (secondComming == 0 || secondComming == 3){//第一次二次进入，第四次二次进入
                    FadeBackDialog(this, object : FadeBackDialog.OnFadeBackListener {
                        override fun onConfirm() {
                            finish()
                        }
                    }).show()
                }else{
                    finish()
                }
                // The count is saved on every exit attempt that passes the time check, whether or
                // not the dialog's onConfirm later runs.
                MMKV.defaultMMKV().putInt("second_comming_number",secondComming+1).commit()
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Binds the push alias to the given id under the current sequence and logs it with the
     * registration id, then advances the sequence.
     */
    private fun setPushAlias(id: String) {
        JPushInterface.setAlias(applicationContext, sequence, id)
        Log.d("TAG","push setJiguangTagAlias $id" + "registerid ${JPushInterface.getRegistrationID(this)}"+" sequence"+sequence)
        sequence++
    }

    /**
     * 平台分享工具
     */
    private fun shareApp() {
        // Builds a shared web page with a title, a description and a thumbnail from the ic_main
        // drawable. Results go to ShareCallback.
        val image = UMImage(this, R.drawable.ic_main)//资源文件

        //分享网页资源
        val web = UMWeb("http://www.baidu.com")
        web.setTitle("title") //标题
        web.setThumb(image) //缩略图
        web.setDescription("my description") //描述
        ShareAction(this)
            .withMedia(web)
            .setCallback(ShareCallback())
            .share()
    }

    /**
     * Requests the current user's info; a result is only logged, and an error message is shown as
     * a toast.
     */
    private fun fetchFriendInfo() {
        addDisposable(ApiClient.getInstance().api
            .fetchUserInfo(UserSession.getInstance().userId.toString()),
            object : BaseYObserver<BaseBean<String>>(this, true) {
                override fun onSuccess(t: BaseBean<String>?) {
                    Log.d("TAG", t?.data.toString())
                }

                override fun onError(msg: String?) {
                    Toast.makeText(this@MainActivity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun addTestFriend(){
        // Only the account whose id is "3" gets the add-friend dialog, prefilled with code "2".
        if ("3" == UserSession.getInstance().userId) {
            showAddFriendDialog("2","test")
        }
    }

    private fun showRateAppDialog(number:Int){
        RateAppDialog(this).show()
    }

    private fun handleInviteCode(content: String) {
        // The parser supplies both the friend code and the nickname shown in the dialog.
        val inviteCodeParser = InviteCodeParser(content, "")
        val addFriendCode = inviteCodeParser.parseInviteCode(content)
        Log.d("TAG", "getInvite execute$addFriendCode")
        // An empty or null code means the text held no invite, so nothing happens.
        if (TextUtils.isEmpty(addFriendCode)) {
            return
        }
        // A code equal to the current user's own id is ignored, so users are never offered
        // themselves as friends.
        if (!UserSession.getInstance().userId.equals(addFriendCode)) {
            clearClipboard()
            showAddFriendDialog(addFriendCode,inviteCodeParser.getNickname())
        } else {
            Log.d("TAG", "同一个人，不用添加")
        }
    }

    /**
     * Reads only the first item of a plain-text clip. It returns early when there is no clip, the
     * type is not plain text, or the text is null or empty.
     */
    fun checkClipboardInvite() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboard.hasPrimaryClip()) {
            return
        }
        val description = clipboard.primaryClipDescription!!
        if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            val clip = clipboard.primaryClip!!
            val clipItem = clip.getItemAt(0)
            if (clipItem.text == null) {
                return
            }
            val clipText = clipItem.text.toString()
            if (!TextUtils.isEmpty(clipText)) {
                handleInviteCode(clipText)
            }
        }
    }

    override fun onResume() {
        Log.d("TAG","MainActivity onreume")

        super.onResume()
        // Example: returning from ClockActivity with index 2 selected (size 3 minus 1) jumps to
        // index 1 without animation. onPageSelected(1) then does not reopen the clock.
        if (findViewById<ViewPager2>(R.id.view_pager).currentItem == tabFragmentList.size - 1) {
            findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        }
        // Recent Android only lets an app read the clipboard while its window has input focus,
        // which may not hold yet during onResume, so these checks run one second later. onPause
        // drops them; the next onResume posts them again.
        resumeChecks.postDelayed({
            // The push alias is set only when a user id exists.
            val alias = UserSession.getInstance().userId
            alias?.let { setPushAlias(it) }
            checkClipboardInvite()
            checkNewFriendPush()
        },1_000)
    }

    override fun onPause() {
        // Removes the pending delayed batch so it cannot run while the activity is paused.
        resumeChecks.removeCallbacksAndMessages(null)
        super.onPause()
    }

    @SuppressLint("ComponentName")
    override fun onStart() {
        // The explicit component targets OnPushReceiver directly rather than relying on an
        // implicit broadcast.
        val intent = Intent("sticker.onPush")
        intent.component = ComponentName("com.welnevia.sticker","com.welnevia.sticker.OnPushReceiver")
        sendBroadcast(intent)
        // The celebrate dialog needs both flags: "sp_show_celebrate" (defaulting to true) and
        // "sp_just_stick" (defaulting to false).
        val showCelebrate = MMKV.defaultMMKV().getBoolean("sp_show_celebrate",true)
        val justStick = MMKV.defaultMMKV().getBoolean("sp_just_stick",false)
        if (showCelebrate && justStick){
            showCelebrateDialog()
        }
        super.onStart()
    }


    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureHash(activity: Activity): String? {
        try {
            val info = activity.packageManager.getPackageInfo(
                activity.packageName,
                PackageManager.GET_SIGNATURES
            )
            val appInfo = info.signatures?.getOrNull(0)?.toByteArray() ?: return null
            val md = MessageDigest.getInstance("SHA256")
            val digestInfo = md.digest(appInfo)
            val hexString = StringBuffer()
            for (i in digestInfo.indices) {
                // Masking with 0xff turns a negative byte into 0..255. For example, byte -1 gives
                // "ff", which becomes "FF", and byte 10 gives "a", which is padded to "0A".
                val hex = Integer.toHexString(0xff and digestInfo[i].toInt())
                val upperHex = hex.uppercase(Locale.US)
                if (upperHex.length == 1) {
                    hexString.append("0")
                }
                hexString.append(upperHex).append(":")
            }
            // Removes the trailing colon; the 32-byte digest always leaves at least one pair
            // before it.
            val signatureHash = hexString.toString().substring(0, hexString.length - 1)
            Log.d("TAGMain", "SHA256:$signatureHash")
            return signatureHash
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reports a "HomeClick" event to the analytics SDK with the given string under the "eventName"
     * key.
     */
    fun trackHomeClick(s:String){
        val map = HashMap<String, Any>()
        map["eventName"] = s
        MobclickAgent.onEventObject(this, "HomeClick", map)
    }

    /**
     * Only two actions are handled; any other action does nothing.
     */
    fun handleIntent(intent: Intent) {
        when (intent.action) {
            "intent_from_scheme" -> {
                // A missing "scheme" extra becomes the text "null" through toString, and that text
                // still reaches handleInviteCode.
                val uri = (intent.getStringExtra("scheme") as String?).toString()
                Log.d("TAG", "INTENT_SCHEME recieive datea $uri")

                handleInviteCode(uri)
            }
            "intent_from_widget" -> {
                val userId = intent.getStringExtra("intent_user_id")
                val imageUrl = intent.getStringExtra("intent_img_path")
                // Both the user id and the image path must be present, but only the FRIEND history
                // screen is opened; neither value is passed on.
                if (null != userId && null != imageUrl) {
                    HistoryActivity.start(this@MainActivity, HistoryActivity.HistoryType.FRIEND)
                }else{
                    Log.d("TAG", "userid may null or url may null")
                }
            }
        }
    }

    private fun initEmpty() {
    }

    fun onPlaceholder() {
    }

    /**
     * Three titles and three fragments are added in matching order: index 0 is mine, index 1 is
     * friends and index 2 is the clock tab.
     */
    init {
        tabTitleList.add("我的")
        tabTitleList.add("朋友的")
        tabTitleList.add("时钟")
        tabFragmentList.add(MineFragment())
        tabFragmentList.add(FriendFragment())
        tabFragmentList.add(StickerPickerFragment.newInstance())
    }
}
