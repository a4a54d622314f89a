/*
 * Handles two custom broadcast actions. One collects the ids of every placed home-screen widget of
 * three widget classes and starts MyService with those ids and the refresh action. The other sets
 * a flag in the default MMKV store. The service is started as a foreground service on Android O
 * and later, and as a plain service before that.
 */
package com.welnevia.sticker

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.welnevia.sticker.deskwidget.FourFourWidget
import com.welnevia.sticker.deskwidget.ThreeThreeWidget
import com.welnevia.sticker.deskwidget.TwoTwoWidget
import com.welnevia.sticker.service.MyService
import com.tencent.mmkv.MMKV

class OnPushReceiver : BroadcastReceiver() {
    /**
     * The result always begins with a 0: mergeArrays(arrayOf(3), arrayOf(4, 5)) returns [0, 3, 4,
     * 5], and a call with no arguments returns [0].
     */
    fun mergeArrays(vararg array: Array<Int>): Array<Int> {
        var result = arrayOf(0)
        for (item in array) {
            result += item
        }
        return result
    }
    /**
     * The ids are put under the appWidgetIds extra even when null. The intent gets the refresh
     * action only when isRefresh is true, and has no action otherwise.
     */
    fun refreshWidgets(context:Context ,appWidgetIds:IntArray? ,isRefresh:Boolean){
        val intent = Intent(context, MyService::class.java)
        if (appWidgetIds != null) {
            for (id in appWidgetIds){
                Log.d("TAG","app Widget id:${id}")
            }
        }
        intent.putExtra("appWidgetIds",appWidgetIds)
        if(isRefresh){
            intent.action="refresh"
        }
        // From API 26 a service started from the background must be started with
        // startForegroundService; older versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    override fun onReceive(context: Context, intent: Intent) {
        Log.d("TAG","push OnPushReceiver onReceive execute")
        Log.d("TAG","action${intent.action}")
        // The literal is on the left of each comparison, so a null action fails both checks and
        // the broadcast is ignored.
        if ("sticker.onPush" == intent.action) {
            // 获取 AppWidgetManager 实例和小部件类的 ComponentName
       val appWidgetManager = AppWidgetManager.getInstance(context)
       val threeThreeName = ComponentName(context, ThreeThreeWidget::class.java)
       val twoTwoName = ComponentName(context, TwoTwoWidget::class.java)
       val fourFourName = ComponentName(context, FourFourWidget::class.java)

       // 获取 App 小部件 ID 数组
       val threeThreeIds = appWidgetManager.getAppWidgetIds(threeThreeName)
       val twoTwoIds = appWidgetManager.getAppWidgetIds(twoTwoName)
       val fourFourIds = appWidgetManager.getAppWidgetIds(fourFourName)
            // The two-by-two, four-by-four and three-by-three ids are merged and refreshed. For
            // example, [5], [7,8] and [9] give [5,7,8,9].
            val allIds = twoTwoIds + fourFourIds + threeThreeIds
            for ( id in threeThreeIds)
                Log.d("TAG","cn_base${id}")
            for ( id in twoTwoIds)
                Log.d("TAG","cn_2${id}")
            for ( id in fourFourIds)
                Log.d("TAG","cn_3${id}")
            for (id in allIds) {
                Log.d("TAG", "cn_4${id}")
            }
            refreshWidgets(context,allIds,true)
        }else if("sticker.onFriendPush" == intent.action ){
            val mmkv = MMKV.defaultMMKV()
            // This branch only ever sets the flag to true; nothing in this receiver resets it.
            mmkv.putBoolean("new_friend_push", true).commit()
        }
    }
}
