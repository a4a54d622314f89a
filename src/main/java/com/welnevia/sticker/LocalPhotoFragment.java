package com.welnevia.sticker;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.welnevia.sticker.util.FileSaver;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class LocalPhotoFragment extends BaseImagePickFragment {

    private ActivityResultLauncher<String> galleryLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(Uri uri) {
                    // Handle the returned Uri
                    if (uri == null) {
                        // The picker returns null when the user backs out, so nothing is cropped.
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
                    // Epoch milliseconds plus a fixed suffix, e.g. 123 gives "123tietie.jpg", in
                    // the folder chosen by API level above.
                    String outputPath = System.currentTimeMillis() + "tietie.jpg";
                    File file = new File(dir, outputPath);

                    Uri destinationUri = Uri.fromFile(file);
                    Log.d("TAG", "getUri" + uri.toString());
                    // A 1:1 ratio with the output at most 1000 by 1000 pixels.
                    UCrop.of(uri, destinationUri)
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(1000, 1000)
                            .start(getActivity());

                }
            });

    @Override
    protected void onConfirm() {
        trackEvent("Local");
        // Without a chosen URI the tap does nothing.
        if (selectedUri != null) {
            File file = FileSaver.Companion.uriToFile(getActivity(), selectedUri);
            CameraResultSimpleActivity.Companion.launch(getActivity(), file);
            selectedUri = null;
            getActivity().finish();
        }
    }

    @Override
    protected void onPickImage() {
        // Only opens the picker when nothing is chosen; the back button clears the choice first.
        if (selectedUri == null) {
            galleryLauncher.launch("image/*");
        }
    }

    @Override
    public Fragment createFragment() {
        return new LocalPhotoFragment();
    }


}
