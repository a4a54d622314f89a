/*
 * Turns home-screen widget events into start commands for MyService. onUpdate forwards the widget
 * ids supplied by the system as a plain update. A broadcast with action "refresh" instead looks up
 * every widget of the concrete subclass and starts the service with that same action, which makes
 * it reload content.
 */
package com.welnevia.sticker.deskwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.welnevia.sticker.service.MyService;

public abstract class StickerWidgetProvider extends AppWidgetProvider {

    /**
     * The ids travel in EXTRA_APPWIDGET_IDS, which MyService reads back in onStartCommand.
     */
    void startUpdateService(Context context, int[] appWidgetIds, boolean needRefresh) {
        Intent intent = new Intent(context, MyService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        if (needRefresh)
            intent.setAction("refresh");
        // From Android 8.0, startForegroundService is used for the start, and MyService must then
        // call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals("refresh")) {
            Log.d("MyService", "onReceive executr");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // getClass() is the concrete subclass, so only widgets of that one size are refreshed,
            // not those of the sibling providers.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass()));
            startUpdateService(context, appWidgetIds, true);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d("MyService", "onUpdate execute");
        startUpdateService(context, appWidgetIds, false);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

}
