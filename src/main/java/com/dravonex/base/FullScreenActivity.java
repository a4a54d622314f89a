/*
 * Activity base that paints the status bar in onCreate with the color from getStatusBarColor,
 * which is black unless a subclass overrides it.
 */
package com.dravonex.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

class FullScreenActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(getStatusBarColor());

    }

    protected void setStatusBar(@ColorInt int color){
        // System bar backgrounds must be enabled and translucent status cleared, or
        // setStatusBarColor has no visible effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(color);
        // Resetting visibility to 0 clears flags such as a light status bar, so the icons return
        // to their default style.
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    protected int getStatusBarColor(){
        return Color.parseColor("#000000");
    }
}
