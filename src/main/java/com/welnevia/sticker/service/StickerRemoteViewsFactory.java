/*
 * Feeds a collection widget with at most one row, the current user's latest stick.
 * onDataSetChanged fetches the stick synchronously into the stick field. getCount reads that field
 * to report zero or one rows. getViewAt loads the image with Glide on the calling thread and falls
 * back to a fixed drawable when loading fails.
 */
package com.welnevia.sticker.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.welnevia.sticker.R;
import com.welnevia.sticker.UserSession;
import com.welnevia.sticker.bean.Stick;
import network.ApiClient;
import com.dravonex.base.BaseBean;

/**
 * 集合型桌面小组件的数据：只有一行，即当前用户最新一条贴贴的图片（app_widget 布局）。
 * onDataSetChanged 运行在 binder 线程上，可以同步请求网络和加载图片。
 */
public class StickerRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context context;
    private Stick stick;

    public StickerRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // Cleared first, so a logged-out user or a failed request leaves the widget with no rows
        // rather than the old stick.
        stick = null;
        String userId = UserSession.getInstance().getUserId();
        if (userId == null) {
            return;
        }
        try {
            // blockingFirst waits on the current thread for the first response; any exception is
            // only logged, and the row count stays 0.
            BaseBean<Stick> body = ApiClient.getInstance().getApi().getStick("", userId).blockingFirst();
            // A response with null data likewise gives no rows.
            stick = body.data;
        } catch (Exception e) {
            Log.d("TAG", "request error" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        stick = null;
    }

    @Override
    public int getCount() {
        return stick == null ? 0 : 1;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        try {
            // submit().get() blocks until Glide returns the centre-cropped bitmap with 60-pixel
            // rounded corners.
            Bitmap bitmap = Glide.with(context).asBitmap().load(stick.getUrl()).centerCrop().transform(new GranularRoundedCorners(60, 60, 60, 60)).submit().get();
            remoteViews.setImageViewBitmap(R.id.widget_post_image, bitmap);
        } catch (Exception e) {
            remoteViews.setImageViewResource(R.id.widget_post_image, R.drawable.ic_launcher_background);
        }
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
