/*
 * A DialogFragment whose only content is a ViewPager2 built in code and filled by
 * StickerLevelAdapter from the sticker list given at construction. onStart fits the dialog window
 * to the full width and three fifths of the screen height, anchored at the bottom. Pages call
 * selectSticker, which passes the sticker to the listener and then dismisses the dialog.
 */
package com.welnevia.sticker.widget;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.welnevia.sticker.bean.PhotoSticker;

import java.util.List;

import app.adapter.StickerLevelAdapter;

/**
 * The sticker catalogue as a bottom dialog: a ViewPager2 with one PhotoStickerFragment grid per
 * sticker level. A tapped sticker goes to the listener and closes the dialog.
 */
public class StickerSelectDialog extends DialogFragment {

    /**
     * Null when the fragment manager has recreated the dialog through the empty constructor;
     * onCreateView checks for that case.
     */
    private List<PhotoSticker> stickers;
    private StickerSelector.OnStickerSelectedListener listener;

    /**
     * For the fragment manager only; a dialog restored this way has nothing to show and closes.
     */
    public StickerSelectDialog() {
    }

    public StickerSelectDialog(FragmentActivity activity, List<PhotoSticker> stickers,
                               StickerSelector.OnStickerSelectedListener listener) {
        this.stickers = stickers;
        this.listener = listener;
    }

    /**
     * The listener runs before dismiss. With a null listener, the call only closes the dialog.
     */
    public void selectSticker(PhotoSticker sticker) {
        if (listener != null) {
            listener.onStickerSelected(sticker);
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewPager2 pager = new ViewPager2(requireContext());
        // A view id lets the pager save and restore its state, such as the current page.
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The empty pager is still returned, because onCreateView has to hand back a view even
        // while the dialog is being dismissed.
        if (stickers == null) {
            dismiss();
            return pager;
        }
        pager.setAdapter(new StickerLevelAdapter(this, stickers));
        return pager;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so there may be no
        // window to size.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The multiplication comes first, so integer division cuts only once: a 2400 px tall
            // screen gives 2400 * 3 / 5 = 1440 px.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, metrics.heightPixels * 3 / 5);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
