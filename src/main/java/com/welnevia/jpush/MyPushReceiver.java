/*
 * Handles JPush SDK callbacks and passes two of them on to a receiver in another package as
 * explicit broadcasts. Custom messages whose text mentions "pushFriend" send
 * "sticker.onFriendPush", and every arriving notification sends "sticker.onPush", with no extras
 * in either broadcast. Alias and tag results are only logged or passed to the base class.
 */
package com.welnevia.jpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Receives JPush callbacks and forwards friend pushes and notification arrivals as broadcasts to a
 * receiver in the com.welnevia.sticker package.
 */
public class MyPushReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context,JPushMessage jPushMessage){
        Log.d("TAG","alias receiver:"+jPushMessage.getAlias());
        Log.d("TAG","alias mobilenumber:"+jPushMessage.getMobileNumber()+"alias errorcode"+jPushMessage.getErrorCode()+"sequence"+jPushMessage.getSequence());
        super.onAliasOperatorResult(context,jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage){
        Log.d("TAG23","onMessage executed");
        // A plain substring test, so the marker may appear anywhere in the payload; other custom
        // messages are only logged and handed to the base class.
        if (customMessage.message.contains("pushFriend")){
            Log.d("TAG23","添加好友的消息推送");
            Intent intent=new Intent("sticker.onFriendPush");
            // Naming the component makes the broadcast explicit, so only that receiver class gets
            // it.
            intent.setComponent(new ComponentName("com.welnevia.sticker","com.welnevia.sticker.OnPushReceiver"));
            context.sendBroadcast(intent);
        }
        super.onMessage(context,customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context,NotificationMessage notificationMessage){
        Log.d("TAG23","onNotifyMessageArrived executed");
        // Unlike onMessage, this sends for every notification whatever its content.
        Intent intent=new Intent("sticker.onPush");
        intent.setComponent(new ComponentName("com.welnevia.sticker","com.welnevia.sticker.OnPushReceiver"));
        context.sendBroadcast(intent);

        super.onNotifyMessageArrived(context,notificationMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage){
        super.onTagOperatorResult(context,jPushMessage);

    }

}
