/*
 * A CameraX screen that previews one lens and saves a still photo. onCreateView makes a
 * single-thread executor, chooses the output folder and a timestamped photoFile, binds views and
 * listeners, and only then asks for the ProcessCameraProvider. When that future completes on the
 * main thread, startCamera binds a preview and an ImageCapture to this fragment's lifecycle; the
 * switch button flips frontCamera and binds again. The shutter writes to photoFile on the
 * executor, hands the saved URI to FileSaver and opens CameraResultActivity with the resulting
 * file, and onDestroyView shuts the executor down.
 */
package com.welnevia.sticker;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welnevia.sticker.util.CameraParam;
import com.welnevia.sticker.util.CameraUtils;
import com.welnevia.sticker.util.FileSaver;
import com.welnevia.sticker.widget.CircledImagView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.common.util.concurrent.ListenableFuture;

public class CameraFragment2 extends Fragment {

    private CameraControl cameraControl;
    private ImageButton switchCameraButton;
    private TextView watchFriendText;
    /**
     * False by default, so the back lens opens first; startCamera reads it on every bind.
     */
    private boolean frontCamera;
    private PreviewView previewView;
    private CircledImagView photoButton;
    private ImageCapture imageCapture;
    private ProcessCameraProvider cameraProvider;
    /**
     * Created in onCreateView and shut down in onDestroyView; takePicture runs its callbacks on
     * it, off the main thread.
     */
    private ExecutorService executor = null;
    private CameraParam cameraParam;
    /**
     * Set once per created view, so every shot taken while that view lives is written to this same
     * path.
     */
    private File photoFile;

    private void startCamera() {
        int aspectRatio = CameraUtils.getTargetSize(getActivity());
        // getDisplay is null until the view is attached to a window, in which case rotation 0 is
        // used.
        int rotation = previewView.getDisplay() == null ? 0 : previewView.getDisplay().getRotation();
        Preview preview = new Preview.Builder()
                  .setTargetAspectRatio(aspectRatio)
                  .setTargetRotation(rotation)
                  .build();

        ImageCapture.Builder builder = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(aspectRatio)
                .setTargetRotation(rotation);

        imageCapture = builder
              .build();

        // Clearing earlier bindings first lets a lens switch rebind without the old use cases
        // still holding the camera.
        cameraProvider.unbindAll();

        int lensFacing = !frontCamera ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing).build();

        // Both use cases share aspectRatio and rotation, so the captured photo matches what the
        // preview shows.
        Camera boundCamera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);

        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        cameraControl = boundCamera.getCameraControl();
    }


    private void bindViews(View root) {
        previewView = root.findViewById(R.id.preview);
        photoButton = root.findViewById(R.id.btn_photo);
        switchCameraButton = root.findViewById(R.id.btn_switchCamera);
        watchFriendText = root.findViewById(R.id.tv_watch_friend);
    }

    private void setListeners() {
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds fresh output options pointing at photoFile; the two callbacks
                // below run on executor, so the save and the activity launch happen off the main
                // thread.
                Log.d("TAG11", "output--->" + cameraParam.getOutputPath());

                // Create output options object which contains file + metadata
                ImageCapture.OutputFileOptions outputOptions =
                        new ImageCapture.OutputFileOptions.Builder(photoFile).build();
                // Setup image capture listener which is triggered after photo has
                // been taken

                imageCapture.takePicture(outputOptions, executor, new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults result) {
                        Log.d("TAG11", "save-->" + result.getSavedUri());
                        // FileSaver turns the saved URI into a file, and CameraResultActivity
                        // receives that file.
                        File file = FileSaver.Companion.saveImage(getActivity(), result.getSavedUri());
                        CameraResultActivity.Companion.launchWithFile(getActivity(), file);
                    }

                    @Override
                    public void onError(ImageCaptureException exc) {
                        Log.d("TAG11", "error" + exc.getMessage());
                    }
                });
            }
        });

        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startCamera reads frontCamera, so the flip has to come first: e.g. false becomes
                // true and the next bind requires LENS_FACING_FRONT.
                toggleCamera();
                startCamera();
            }
        });
        watchFriendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen in its FRIEND mode.
                HistoryActivity.Companion.start(v.getContext(), HistoryActivity.HistoryType.FRIEND);
            }
        });
    }

    private void initCameraProvider() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(getActivity());

        // The listener runs on the main executor because binding use cases and setting the surface
        // provider are done on the main thread.
        cameraProviderFuture.addListener(() -> onCameraProviderReady(cameraProviderFuture), ContextCompat.getMainExecutor(getActivity()));
    }

    private void onCameraProviderReady(ListenableFuture<ProcessCameraProvider> cameraProviderFuture) {
        // Any failure, from get() or from binding inside startCamera, is caught here and only
        // logged.
        try {
            cameraProvider = cameraProviderFuture.get();
            startCamera();
        } catch (Exception e) {
            Log.d("wld________", e.toString());
        }
    }

    private void openResult() {

        Rect crop = null;
        if (cameraParam.isCropEnabled()) {
            int[] location = CameraUtils.getViewLocation(previewView);
            crop = new Rect(location[0], location[1], location[0] + previewView.getMeasuredWidth(), location[1] + previewView.getMeasuredHeight());
        }

        CameraUtils.cropAndSaveImage(getActivity(), cameraParam.getOutputDir(), cameraParam.getOutputPath(), crop, frontCamera);
        CameraUtils.refreshGallery(cameraParam.getOutputDir());

        CameraResultActivity.Companion.launchWithFile(getActivity(), new File(cameraParam.getOutputPath()));

    }

    private void toggleCamera() {


        if (frontCamera) {
            frontCamera = false;
        } else {
            frontCamera = true;
        }
    }

    public static Fragment newInstance() {
        return new CameraFragment2();
    }


    /**
     * The provider is requested in onCreateView, once previewView exists, so a recreated view is
     * bound to the camera again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_camera_demo_v2, null);

        // A new executor for each created view, matching the shutdown in onDestroyView.
        executor = Executors.newSingleThreadExecutor();
        // 系统Android10
        String outputDir;
        // Above API 28 the folder sits under the app-specific pictures directory, otherwise under
        // the shared external storage root; both end in /DCIM/CameraV2/.
        if (Build.VERSION.SDK_INT > 28) {
            outputDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/DCIM/CameraV2/";
        } else {
            outputDir = Environment.getExternalStorageDirectory() + "/DCIM/CameraV2/";
        }
        File dir = new File(outputDir);
        // Creates any missing parent folders; its boolean result is not checked.
        dir.mkdirs();

        // The name is the current epoch milliseconds plus a fixed suffix, e.g. 123 gives
        // "123tietie.jpg".
        String outputPath = System.currentTimeMillis() + "tietie.jpg";
        photoFile = new File(dir, outputPath);
        // The file does not exist yet at this point, so isDirectory is false and this normally
        // logs isFile.
        if (photoFile.isDirectory()) {
            Log.d("TAGSize", "isDeirectory");
        } else {
            Log.d("TAGSize", "isFile");
        }

        // CameraParam gets the same absolute path, so the getOutputPath value logged by the
        // shutter names the file takePicture writes.
        cameraParam = new CameraParam.CameraParamBuilder().setOutputPath(photoFile.getAbsolutePath())
                .setContext(getActivity())
                .build();

        bindViews(view);

        setListeners();

        // Requested last, after views and listeners exist, because the ready callback calls
        // startCamera, which uses previewView.
        initCameraProvider();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdown lets already queued save callbacks finish but accepts no new tasks.
        executor.shutdown();
    }


}
