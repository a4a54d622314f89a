/*
 * Built only through createDialog, since the constructor is private. createDialog inflates the
 * view, sets the tip, starts an endless spin on the image and installs the view with a transparent
 * window background. The caller still has to show and dismiss the dialog.
 */
package com.welnevia.sticker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.welnevia.sticker.R;

/**
 * The progress dialog (layout loading_dialog_view): a turning image over a tip text.
 */
public class LoadingDialog extends AppCompatDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog createDialog(Context context, String tip) {
        LoadingDialog dialog = new LoadingDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        ImageView img = view.findViewById(R.id.img);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setText(tip);
        // The pivot sits at half the image's own width and height, so the image spins in place.
        // The linear interpolator gives a constant speed of one full turn per 1000 ms, repeating
        // without end.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        img.startAnimation(rotate);
        dialog.setContentView(view);
        // Outside taps are ignored, so the dialog stays up until it is dismissed or cancelled with
        // back.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
