// Stand-in for the JPush push SDK's JPushInterface (cn.jpush.android.api; the Android SDK is not
// served): a push service, so a plain stand-in without network. The alias is kept in memory, and each
// alias call delivers its result to the app's JPushMessageReceiver (the receiver declared for
// cn.jpush.android.intent.RECEIVE_MESSAGE), as the SDK does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {

    private static String alias;

    private JPushInterface() {
    }

    /** Without a push server no registration takes place, so the id is empty, as before registering. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        sendAliasResult(context, sequence);
    }

    public static void getAlias(Context context, int sequence) {
        sendAliasResult(context, sequence);
    }

    private static void sendAliasResult(Context context, int sequence) {
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_OPERATION, JPushMessageReceiver.OPERATION_ALIAS);
        intent.putExtra(JPushMessageReceiver.EXTRA_ALIAS, alias);
        intent.putExtra(JPushMessageReceiver.EXTRA_SEQUENCE, sequence);
        intent.putExtra(JPushMessageReceiver.EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }
}
