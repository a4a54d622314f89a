package com.welnevia.sticker.widget;

import androidx.annotation.NonNull;

import com.welnevia.sticker.bean.PhotoSticker;

/**
 * A parent of PhotoStickerFragment pages that takes the sticker tapped in them.
 */
public interface StickerSelector {

    void selectSticker(PhotoSticker sticker);

    interface OnStickerSelectedListener {
        void onStickerSelected(@NonNull PhotoSticker sticker);
    }
}
