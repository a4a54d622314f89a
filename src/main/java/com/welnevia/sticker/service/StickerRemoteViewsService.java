/*
 * Hands each onGetViewFactory call a new StickerRemoteViewsFactory built from the application
 * context and the binding intent.
 */
package com.welnevia.sticker.service;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class StickerRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StickerRemoteViewsFactory(getApplicationContext(), intent);
    }
}
