/*
 * Inflates common_top_bar into itself and keeps references to four child views, which the setters
 * and getters act on. The left item finishes whatever Activity the view's context wraps. The title
 * can be set from a string resource or from plain text.
 */
package com.welnevia.sticker.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.welnevia.sticker.R;

/**
 * The screens' top bar (layout common_top_bar): a left item that closes the hosting screen, a
 * title, and a right image and text that screens fill in themselves.
 */
public class CommonTopBar extends RelativeLayout {

    private TextView mLeftTv;
    private TextView mTitleTv;
    private ImageView mRightImg;
    private TextView mRightTv;
    /**
     * Holds 0 until a resource title is set, and again after a plain-text title, so getTitleText
     * shows which kind is in use.
     */
    @StringRes
    private int titleRes;

    public CommonTopBar(Context context) {
        this(context, null);
    }

    public CommonTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the layout's views children of the bar, which initView then
        // finds by id.
        LayoutInflater.from(context).inflate(R.layout.common_top_bar, this, true);
        initView();
    }

    /**
     * Looks up the bar's views and wires the left item; calling it again only repeats that.
     */
    public void initView() {
        mLeftTv = findViewById(R.id.tv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mRightImg = findViewById(R.id.iv_right);
        mRightTv = findViewById(R.id.tv_right);
        mLeftTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context may be a wrapper, such as a theme wrapper around the Activity, so it
                // is unwrapped first. If no Activity is found, the tap does nothing.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        // Follows getBaseContext through the chain of wrappers until an Activity turns up.
        // Reaching a context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitleText(@StringRes int resId) {
        titleRes = resId;
        mTitleTv.setText(resId);
    }

    @StringRes
    public int getTitleText() {
        return titleRes;
    }

    public void setTitleText(String text) {
        titleRes = 0;
        mTitleTv.setText(text);
    }

    public void setLeftVisibility(int visibility) {
        mLeftTv.setVisibility(visibility);
    }

    public ImageView getmRightImg() {
        return mRightImg;
    }

    public TextView getmRightTv() {
        return mRightTv;
    }
}
