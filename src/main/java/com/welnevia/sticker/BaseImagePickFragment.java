/*
 * A shared screen for choosing one image and confirming it. onCreateView inflates the layout,
 * bindViews wires the cover area to onPickImage, the confirm button to onConfirm and the back
 * button to a reset, and updateButtons then hides both buttons. selectedUri is the state these
 * pieces share: setImage stores a URI, shows it through Glide and reveals the buttons, while the
 * back button clears it and hides them again. Subclasses decide how an image is picked, what
 * confirming does and which fragment createFragment builds.
 */
package com.welnevia.sticker;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.welnevia.sticker.widget.CircledImagView;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;

abstract class BaseImagePickFragment extends Fragment {
    private LinearLayout coverCameraLayout;
    protected CircledImagView confirmButton;
    protected ImageView previewImage;
    protected ImageView backButton;
    /**
     * Null means nothing is chosen; updateButtons and the subclasses' onPickImage and onConfirm
     * all branch on it.
     */
    protected Uri selectedUri = null;
    private ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // Handle the returned Uri
                    if (uri == null) {
                        return;
                    }
                    String outputDir;
                    if (Build.VERSION.SDK_INT > 28) {
                        outputDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/DCIM/CameraV2/";
                    } else {
                        outputDir = Environment.getExternalStorageDirectory() + "/DCIM/CameraV2/";
                    }
                    File dir = new File(outputDir);
                    dir.mkdirs();
                    String outputPath = System.currentTimeMillis() + "tietie.jpg";
                    File file = new File(dir, outputPath);

                    Uri destinationUri = Uri.fromFile(file);
                    Log.d("TAG", "getUri" + uri.toString());
                    UCrop.of(uri, destinationUri)
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(1000, 1000)
                            .start(getActivity());

                }
            });

    private void bindViews(View root) {
        coverCameraLayout = root.findViewById(R.id.ll_cover_camera);
        confirmButton = root.findViewById(R.id.btnOK);
        backButton = root.findViewById(R.id.btnBack);
        previewImage = root.findViewById(R.id.imageview);

        coverCameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPickImage();
            }
        });

        // Hidden before anything is chosen; updateButtons, called right after bindViews in
        // onCreateView, applies the same rule to the back button too.
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the URI before updateButtons is what hides both buttons, and clearing
                // the bitmap removes the old preview.
                selectedUri = null;
                previewImage.setImageBitmap(null);
                updateButtons();
            }
        });
    }

    /**
     * Both buttons follow selectedUri alone, so a subclass that shows a preview without setting
     * selectedUri must toggle confirmButton itself.
     */
    private void updateButtons() {
        if (selectedUri == null) {
            confirmButton.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports a HomeClick event to Umeng with the value under eventName, e.g. "Local" sends
     * {eventName=Local}; requireActivity throws if the fragment is detached.
     */
    public void trackEvent(String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("eventName", value);
        MobclickAgent.onEventObject(requireActivity(), "HomeClick", map);
    }

    public abstract Fragment createFragment();

    protected abstract void onConfirm();

    protected abstract void onPickImage();

    /**
     * Needs the views from onCreateView, since previewImage and the buttons are only bound there;
     * before that updateButtons would hit a null field.
     */
    public void setImage(Uri uri) {
        selectedUri = uri;
        Glide.with(getActivity())
                .load(selectedUri)
                .into(previewImage);
        updateButtons();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.activity_camera_local, null);
        bindViews(view);
        updateButtons();
        return view;
    }

}
