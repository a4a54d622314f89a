/*
 * Runs as a foreground service that refreshes the app's home-screen widgets. onStartCommand stores
 * the widget ids from the starting intent in a field and shows the required notification on
 * Android 8.0 and later. On a "refresh" action it also sends a "refreshClock" broadcast, sets an
 * MMKV flag and calls loadStickAndUpdate. That method requests the current user's stick from the
 * API. It then calls updateWidget for each stored id, which builds RemoteViews with a click intent
 * to SplashActivity and has Glide load the image into them.
 */
package com.welnevia.sticker.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welnevia.sticker.PendingIntentFlags;
import com.welnevia.sticker.R;
import com.welnevia.sticker.SplashActivity;
import com.welnevia.sticker.UserSession;
import com.welnevia.sticker.bean.Stick;
import com.tencent.mmkv.MMKV;
import com.dravonex.base.BaseBean;
import com.dravonex.base.BaseView;
import com.dravonex.base.BaseYObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.ApiClient;

/**
 * Implements BaseView with empty progress and error callbacks so that this service can be passed
 * to BaseYObserver as its view.
 */
public class MyService extends Service implements BaseView {

    public static final String LOG_TAG = "MyService";
    public static final String CHANNEL_ID = "com.example.widgetchannel";
    private AppWidgetManager appWidgetManager;
    /**
     * Replaced on every onStartCommand and read later inside the request callback. A later start
     * can therefore change the ids before an earlier response arrives.
     */
    private int[] widgetIds;
    private RemoteViews remoteViews;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(BaseBean<Object> body) {

    }

    void loadStickAndUpdate(AppWidgetManager appWidgetManager, int[] widgetIds) {
        // 没有登录的用户时不请求
        if (UserSession.getInstance().getUserId() == null) return;
        // subscribeOn runs the request on an IO thread, and observeOn delivers onSuccess and
        // onError on the main thread, where the widget updates happen.
        ApiClient.getInstance().getApi().getStick("", UserSession.getInstance().getUserId()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new BaseYObserver<BaseBean<Stick>>(this, true) {
            @Override
            public void onSuccess(BaseBean<Stick> body) {
                // A null data payload leaves every widget unchanged.
                if (body.data != null) {
                    //show image
                    String imagePath = body.data.getUrl();
                    String userId = body.data.getUserid();
                    // Reads the widgetIds field as it stands when the response arrives, not the
                    // widgetIds argument. With the empty array from a start without ids, nothing
                    // is updated.
                    for (int appWidgetId : MyService.this.widgetIds) {
                        updateWidget(MyService.this, appWidgetManager, appWidgetId, imagePath, userId);
                    }
                }
            }

            @Override
            public void onError(String errormessage) {
                Log.d("TAG", "request error" + errormessage);
            }
        });
    }

    /**
     * Builds fresh RemoteViews for one widget, attaches the click intent and starts an
     * asynchronous Glide load. updateAppWidget at the end sends the views at once, before the
     * image has loaded. AppWidgetTarget pushes the views again once the bitmap is ready.
     */
    void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String imagePath, String userId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        // Create an Intent to launch SplashActivity
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("intent_user_id", userId);
        intent.putExtra("intent_img_path", imagePath);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Using appWidgetId as the request code keeps a separate PendingIntent per widget.
            // With a shared code, the intents of different widgets, which differ only in extras,
            // would match the same PendingIntent.
            pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntentFlags.Companion.immutable());
        } else {
            pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntentFlags.Companion.legacy());
        }
        AppWidgetTarget appWidgetTarget = new AppWidgetTarget(context, R.id.widget_post_image, remoteViews, appWidgetId) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                // Width and height are joined with no separator, so a 300 by 300 bitmap logs
                // "final:300300".
                Log.d("TAGSize", "final:" + resource.getWidth() + resource.getHeight());
                super.onResourceReady(resource, glideAnimation);
            }
        };
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_launcher_background).error(R.drawable.ic_launcher_background);
        // Glide is bound to the application context because a service has no activity or fragment
        // lifecycle. The bitmap is center-cropped, then every corner is rounded with a 60 px
        // radius.
        Glide.with(context.getApplicationContext()).asBitmap().load(imagePath).apply(requestOptions).centerCrop().transform(new GranularRoundedCorners(60, 60, 60, 60)).into(appWidgetTarget);
        // Set before updateAppWidget so that the click handler is part of the views the manager
        // receives.
        remoteViews.setOnClickPendingIntent(R.id.widget_post_image, pendingIntent);
        // Tell the widget manager
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("TAG345", " MyService onStartCommand");
        // EXTRA_APPWIDGET_IDS is set by StickerWidgetProvider. If it is missing, the empty array
        // makes the refresh loop a no-op.
        if (intent != null && intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) != null) {
            widgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
        } else {
            widgetIds = new int[0];
        }
        appWidgetManager = AppWidgetManager.getInstance(this);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel;
        // Android 8.0 or higher requires notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is accepted by the system, so this can
            // run on every start.
            channel = new NotificationChannel(CHANNEL_ID, "YOUR NOTIFICATION CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);

            // Silent channel
            channel.setSound(null, null);

            // No vibration
            channel.enableVibration(false);

            // Register channel to system
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            // Must follow startForegroundService within a few seconds, or the system stops the
            // app. Reusing id 2 keeps a single notification across starts. Below Android 8.0 this
            // is skipped and the service runs as a plain started service.
            startForeground(2, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_main).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL).setPriority(NotificationCompat.PRIORITY_LOW).setContentTitle(getText(R.string.app_name)).setStyle(new NotificationCompat.BigTextStyle().bigText("")).build());
        }
        // Only a refresh start loads from the network. A plain update start just records the ids
        // and shows the notification.
        if (intent != null && "refresh".equals(intent.getAction())) {
            Log.d(LOG_TAG, " refresh execute");
            Intent intentClock = new Intent("refreshClock");
            Log.d("TAG23", "            MyService 接收到广告");
            sendBroadcast(intentClock);
            loadStickAndUpdate(appWidgetManager, widgetIds);
            // Set right after the request is issued, not when it completes, so the flag is true
            // even if the load later fails.
            MMKV.defaultMMKV().putBoolean("sp_refresh_friend", true).commit();
        }
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_app_widget);
        Log.d("TAG345", " MyService onStartCommand end ");
        // The default return is START_STICKY, so a killed service may be restarted with a null
        // intent. The null checks above cover that case.
        return super.onStartCommand(intent, flags, startId);
    }
}
