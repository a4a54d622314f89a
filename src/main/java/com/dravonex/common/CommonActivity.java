/*
 * Base activity whose subclasses supply only a layout resource id, which onCreate sets as the
 * content view after the superclass call. submitFeedback does nothing unless overridden.
 */
package com.dravonex.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 通用页面：onCreate 里设置 getLayoutId() 给出的布局。
 */
public abstract class CommonActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * 提交反馈，由子类实现。
     */
    protected void submitFeedback(String content, int num) {
    }
}
