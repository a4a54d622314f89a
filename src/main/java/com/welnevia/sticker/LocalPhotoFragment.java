package com.welnevia.sticker;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.a_2;
import androidx.activity.result.c_2;
import androidx.activity.result.contract.b_2;
import androidx.fragment.app.Fragment;

import com.welnevia.sticker.util.UriUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Picks a photo from the device, crops it square, and on confirm opens the simple result screen
 * and closes the current activity.
 */
public class LocalPhotoFragment extends BaseImagePickFragment {

    /**
     * Same registration rule as the base launcher: it must happen at field initialisation.
     */
    private c_2<String> galleryLauncher =
            registerForActivityResult(new b_2.b_3(), new a_2<Uri>() {
                @Override
                public void a(Uri uri) {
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

    @Override
    protected void onConfirm() {
        trackEvent("Local");
        // Does nothing without a selection. The selection is cleared before finish() so it does
        // not persist.
        if (selectedUri != null) {
            File file = UriUtils.uriToFile(getActivity(), selectedUri);
            CameraResultSimpleActivity.Companion.launch(getActivity(), file);
            selectedUri = null;
            getActivity().finish();
        }
    }

    @Override
    protected void onPickImage() {
        if (selectedUri == null) {
            galleryLauncher.b("image/*");
        }
    }

    @Override
    public Fragment createFragment() {
        return new LocalPhotoFragment();
    }


}
