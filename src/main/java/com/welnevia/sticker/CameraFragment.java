/*
 * Shows a camera preview in a rounded TextureView and takes JPEG stills with the camera2 API,
 * picking the output size whose width/height ratio is closest to 1. A tap on the preview runs
 * setupCamera to choose a camera that is not front-facing and to build an ImageReader, then
 * openCamera; its state callback builds one capture session that serves both the preview surface
 * and the reader. The shutter button sends a single still request into that session, and each
 * image is written on a HandlerThread that lives from onResume to onPause. resultHandler is handed
 * to the saver and opens the result screen when it gets MSG_SAVE_PICTURE. coverVisible blocks the
 * shutter and switch buttons until the camera has been opened, and the static orientationMap
 * supplies the JPEG rotation for each display rotation.
 */
package com.welnevia.sticker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import com.welnevia.sticker.util.ImageSaver;
import com.welnevia.sticker.widget.CircledImagView;
import com.welnevia.sticker.widget.DensityUtil;
import com.welnevia.sticker.widget.MyTextureView;
import com.welnevia.sticker.widget.RoundOutlineProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import top.limuyang2.ldialog.LDialog;
import top.limuyang2.ldialog.base.BaseLDialog;
import top.limuyang2.ldialog.base.ViewHandlerListener;
import top.limuyang2.ldialog.base.ViewHolder;

public class CameraFragment extends Fragment {

	private static final String TAG = "TAG";
	private static final String TAGSIZE = "TAGSize";

	public static Fragment newInstance() {
		return new CameraFragment();
	}
	private LinearLayout coverLayout;
	/**
	 * Message code that resultHandler acts on; the message must carry the saved File in obj.
	 */
	public static final int MSG_SAVE_PICTURE = 9;
	private ImageButton switchCameraButton;
	private CircledImagView photoButton;
	private MyTextureView previewView;
	private CameraManager cameraManager;
	/**
	 * setupCamera sets this to the first camera that is not front-facing, and switchCamera sets it
	 * to the literal "0" or "1"; onImageAvailable treats "1" as the front camera.
	 */
	private String cameraId; // Camera Id
	private CameraDevice cameraDevice;
	private CameraCaptureSession captureSession;
	private CaptureRequest previewRequest;
	private CaptureRequest.Builder previewRequestBuilder;
	private HandlerThread backgroundThread;
	/**
	 * Non-null only between onResume and onPause; the camera callbacks, the image listener and the
	 * saver task all run on this Handler.
	 */
	private Handler backgroundHandler;
	/**
	 * Starts true, so the cover is shown and the shutter and switch buttons only show a toast. It
	 * turns false once a tap on an available preview opens the camera, and onResume reopens the
	 * camera only while it is false.
	 */
	private boolean coverVisible = true;
	// 预览尺寸，宽高比接近1
	private Size previewSize;
	/**
	 * Rebuilt by every setUpImageReader call and closed and nulled by closeCamera; its surface is
	 * both a session output and the only target of a still capture.
	 */
	private ImageReader imageReader;
	/**
	 * The setup methods assign it together with previewSize, so the still JPEG has the same
	 * dimensions as the preview buffer.
	 */
	private Size captureSize;

	/**
	 * Maps a Surface rotation constant to the value sent as JPEG_ORIENTATION. Because it is
	 * static, all instances share it, and switchCamera and resultHandler overwrite it.
	 */
	private static final SparseArray orientationMap = new SparseArray();

	static {
		// Initial table: ROTATION_0 gives 90, ROTATION_90 gives 0, ROTATION_180 gives 270 and
		// ROTATION_270 gives 180. setFrontOrientationMap and resultHandler write these same values
		// back.
		orientationMap.append(Surface.ROTATION_0, 90);
		orientationMap.append(Surface.ROTATION_90, 0);
		orientationMap.append(Surface.ROTATION_180, 270);
		orientationMap.append(Surface.ROTATION_270, 180);
	}

	@Override
	public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent; the returned view is attached by the fragment system.
		View view = inflater.inflate(R.layout.activity_camera_demo, null);
		initViews(view);
		return view;
	}

	/**
	 * Session, device and reader are released first, then the background thread is quit; onResume
	 * starts a fresh thread.
	 */
	@Override
	public void onPause() {
		Log.d("TAG", "onPause execute");
		closeCamera();
		stopBackgroundThread();

		super.onPause();
	}

	private int getJpegOrientation(CameraCharacteristics c, int deviceorientation) {
		if (deviceorientation == android.view.OrientationEventListener.ORIENTATION_UNKNOWN) return 0;
		int sensorOriention = c.get(CameraCharacteristics.SENSOR_ORIENTATION);
		int jpegorientaion = 0;
		deviceorientation = (deviceorientation + 45) / 90 * 90;
		//正反面判断
		boolean changeOrinetion = c.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
		deviceorientation=changeOrinetion?-deviceorientation:deviceorientation;
		jpegorientaion = (deviceorientation + sensorOriention + 360) % 360;
		Log.d("TAGSize", "getJpegOrientation execute deviceOrientation" +deviceorientation+ "sensorOrienttion" + sensorOriention + "jpegOrientation" + jpegorientaion);
		return jpegorientaion;
	}


	//获取宽高比接近1:1的最佳尺寸，并返回
	private Size chooseOptimalSize(Size[] outputSizes, int Width, int Height) {

		//存放options字典，size的宽高比作为key，size作为value
		LinkedHashMap<Float, Size> options = new LinkedHashMap<>();

		Log.d("TAGSize", "getOptimalSize width" + Width + "height" + Height+"outputsizes length"+outputSizes.length);
		//存放宽高比最接近1的尺寸
		List<Size> tempSizeList = new ArrayList<>();

		//初始差值为1000，寻找宽高比与1的最小差值
		float sizeDiff=1000;
		// The first pass leaves in sizeDiff the smallest distance of any size's width/height ratio
		// from 1. For 1920x1080 (1.778), 1440x1080 (1.333) and 1080x1080 (1.0) it ends at 0.
		for(Size size:outputSizes){
			Log.d("TAGSize", "option->" + size.getWidth() + " /" + size.getHeight());
			float option=(float) size.getWidth()/size.getHeight();
			if (Math.abs(option-1.0f)<=sizeDiff) {
				sizeDiff=Math.abs(option-1.0f);
			}
			options.put(option,size);
		}
		//tempSize过滤不符合的R比例
		for (Size size : outputSizes) {
			// The second pass keeps every size whose distance equals sizeDiff exactly. The float
			// is computed the same way as in the first pass, so at least one size matches whenever
			// outputSizes is not empty.
			float r= (float) size.getWidth()/size.getHeight();
			Log.d(TAG, "getOptimalSize size width"+size.getWidth()+"height"+size.getHeight());
			//尺寸宽高比满足条件的size放入temp尺寸列表
			if (Math.abs(r-1.0f) == sizeDiff) {
				tempSizeList.add(size);
			}
		}
		//tempSize尺寸可能有多个，取最大
		if (tempSizeList.size() > 1) {
			// Among ties the largest area wins. For example, 1080x1080 and 720x720 both give a
			// distance of 0, and 1080x1080 is returned.
			Size retSize = Collections.max(tempSizeList, new Comparator<Size>() {
				@Override
				public int compare(Size o1, Size o2) {
					// The areas are int products, widened to long before signum turns the
					// difference into -1, 0 or 1.
					return Long.signum(o1.getWidth() * o1.getHeight() - o2.getWidth() * o2.getHeight());
				}
			});
			Log.d("TAGSize", "outputSize >1 choose width" + retSize.getWidth() + "height:" + retSize.getHeight());
			return retSize;
		}
		//没有合适尺寸时，根据取景框的短边生成正方形size
		if(tempSizeList.size()<1){
			// Reached only when outputSizes is empty, because sizeDiff then stays at 1000. A
			// square on the shorter side of the view is built instead, so a 1080x1920 view gives
			// 1080x1080.
			if (Width>=Height) tempSizeList.add(new Size(Height,Height));
			else tempSizeList.add(new Size(Width,Width));
			Log.d("TAGSize", "outputSize <1 choose width" + tempSizeList.get(0).getWidth() + "height:" + tempSizeList.get(0).getHeight());
		}
		// tempSize=1，直接取
		return tempSizeList.get(0);
	}

	/**
	 * Desc 设置封面的可见性
	 *
	 * @param visible
	 */
	private void setCoverVisible(Boolean visible) {
		// The flag is stored as well as the cover being hidden, because the button guards and
		// onResume read it; GONE also removes the cover from layout.
		coverVisible = visible;
		if (visible) coverLayout.setVisibility(View.VISIBLE);
		else coverLayout.setVisibility(View.GONE);
	}

	/**
	 * Desc 初始化相机View
	 *
	 * @param rootView
	 */
	private void initViews(View rootView) {

		previewView = rootView.findViewById(R.id.textureView);
		coverLayout=rootView.findViewById(R.id.ll_cover_camera);
		//圆角裁剪
		previewView.setOutlineProvider(new RoundOutlineProvider(DensityUtil.dpToPx(getActivity(), 20)));
		previewView.setClipToOutline(true);

		// 1 ---拍照
		photoButton = rootView.findViewById(R.id.btn_photo);

		// The shutter and switch listeners check permissions on every click, so a permission
		// revoked while running leads to the dialog and not to a camera call.
		photoButton.setOnClickListener(photoClickListener);

		// 2 ---切换相机
		switchCameraButton = rootView.findViewById(R.id.btn_switchCamera);

		// 3 ---打开|关闭相机
		previewView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			// If the TextureView has no surface yet, opening is left to onSurfaceTextureAvailable
			// and the cover stays up. Otherwise any open camera is closed first, so the tap
			// reopens it from scratch at the view's current size.
			if(!previewView.isAvailable()) {
				previewView.setSurfaceTextureListener(surfaceTextureListener);
			}
			else {
				closeCamera();
				setupCamera(previewView.getWidth(),previewView.getHeight());
				openCamera();
				setCoverVisible(false);
			}
			}
		});
		switchCameraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//点击切换摄像头
				// Switching needs the camera to be open already; while the cover is up, only a
				// toast is shown.
				if (coverVisible) {
					Toast.makeText(getActivity(), R.string.please_open_camera, Toast.LENGTH_SHORT)
							.show();
					return;
				}
				//缺少相机权限（API 28 及以下还有存储权限）时弹出权限提醒
				if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
						|| (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
					showPermissionDialog();
				} else {
					switchCamera();
				}
			}
		});

		// 4 ---查看好友
		TextView watchFriendBtn = rootView.findViewById(R.id.tv_watch_friend);
		watchFriendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HistoryActivity.Companion.start(v.getContext(), HistoryActivity.HistoryType.FRIEND);

			}
		});
	}

	/**
	 * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
	 * fragment, and handleMessage runs there instead of on the background thread.
	 */
	private final Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			Log.d("TAGSize", "hanldeMessage");
			switch (msg.what) {
				case MSG_SAVE_PICTURE:
					File file = (File) msg.obj;
					Log.d("TAG", "conver " + Uri.fromFile(file).toString());
					// After each saved picture the shared table is reset to its initial values,
					// undoing the table set by setBackOrientationMap after a switch to id "1".
					orientationMap.clear();
					orientationMap.append(Surface.ROTATION_0, 90);
					orientationMap.append(Surface.ROTATION_90, 0);
					orientationMap.append(Surface.ROTATION_180, 270);
					orientationMap.append(Surface.ROTATION_270, 180);
					// msg.obj must be the File the saver wrote; it is passed on to the result
					// screen.
					CameraResultActivity.Companion.launchWithFile(getActivity(), file);
					break;
			}
			super.handleMessage(msg);
		}
	};

	//打开相机===》setupCamera()====》openCamera()
	private void openCamera() { //如果当前设备木有摄像头权限，那么就要求获取权限
		// The request is made when the camera permission is missing, or, up to API 28 where pictures
		// go to shared storage, the storage permission. The camera then stays closed until the next
		// click or resume.
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
				|| (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
			//弹窗权限对话框
			ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
			return;//如果权限木有获取到 直接return
		}
		// Callbacks go to cameraStateCallback on backgroundHandler, and onOpened builds the
		// preview session at once, so cameraId, previewSize and imageReader must already be set by
		// a setup call.
		try {
			//打开相机
			cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}


	//获取系统CameraService，输出流尺寸，初始化ImageReader
	private void setupCamera(int width, int height) {
		Log.d(TAG, "setupCamera widht:" + width + "height" + height);
		//跟手机"相机"相关的服务
		cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
		try {
			//获取系统Id一个设备中可能有多个摄像头，摄像头0是后置，摄像头1是前置
			String[] nSupportedCameraIds = cameraManager.getCameraIdList();

			//遍历所有的camera ID
			for (String nSupportedCameraId : nSupportedCameraIds) {
				// Camera ids are checked in the order the system lists them. The first whose
				// facing is not front (back, external or unreported) is used.
				Log.d(TAG, "camera id :" + nSupportedCameraId);

				//获取当前camera的信息
				CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(nSupportedCameraId);

				//获取CameraCharacteristics中的内容，跳过前置摄像头
				Integer supportedFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
				if (supportedFacing != null && supportedFacing == CameraCharacteristics.LENS_FACING_FRONT) {
					Log.d(TAG, "onContinue execute");
					continue;
				}
				// previewSize and captureSize receive the same Size chosen from the SurfaceTexture
				// output sizes.
				StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
				if (map != null) {
					//map是尺寸map集合，在map中根据预览SurfaceTexture的class类型获取到输出的尺寸集合，并取最佳尺寸作为预览尺寸
					previewSize = captureSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),width,height);
				}
				Log.d(TAGSIZE, "mCapture sieze" + captureSize.getWidth() + captureSize.getHeight());
				//初始化ImageReader--设置一次最多监听抓取图片数
				setUpImageReader();
				//综合判断相机id ，赋值成功;
				cameraId = nSupportedCameraId;

				// cameraId is assigned only after the reader is built, and the loop stops at the
				// first usable camera. If every camera is front-facing, cameraId keeps its
				// previous value.
				break;
			}
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Works like setupCamera but for one given id: there is no facing check and cameraId is not
	 * changed. switchCamera calls it after it has set cameraId itself.
	 */
	private void setupCameraById(int width, int height,boolean Expectbool,String cameraid){
		Log.d(TAG, "setupCamera widht:" + width + "height" + height);
		//跟手机"相机"相关的服务
		cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
		try {

			Log.d(TAG, "camera id :" + cameraid);

			//获取当前camera的信息
			CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraid);

			Integer supportedFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
			StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
			if (map != null) {
				//map是尺寸map集合，在map中根据预览SurfaceTexture的class类型获取到输出的尺寸集合，并取最佳尺寸作为预览尺寸
				previewSize = captureSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),width,height);
			}
			Log.d(TAGSIZE, "mCapture sieze" + captureSize.getWidth() + captureSize.getHeight());
			//初始化ImageReader--设置一次最多监听抓取图片数
			setUpImageReader();
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}

	//ImageReader Size=captureSize;监听图片的可用状态-AcquireNextImage()
	private void setUpImageReader() {
		Log.d(TAGSIZE, "setUpImageReader width" + captureSize.getWidth() + "height" + captureSize.getHeight());
		// The reader takes the chosen captureSize. At most two images can be held at once, and
		// acquiring a third before one is closed fails.
		imageReader = ImageReader.newInstance(captureSize.getWidth(),captureSize.getHeight(), ImageFormat.JPEG,2);
		// Runs on backgroundHandler each time a still JPEG arrives in the reader.
		imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
			@Override
			public void onImageAvailable(android.media.ImageReader reader) {
				//判断照片保存位置
				boolean isFront = false;
				 // Front or back is decided only by the id being "1", matching the ids
				 // switchCamera assigns; the result is passed to the saver.
				 if (String.valueOf(1).equals(cameraId)) {
					 Log.d(TAG,"mCameraid 前置");
					 isFront =true;
				 }
				 else Log.d(TAG,"mCameraid 后置");
				// Above API 28 the file goes under the app's own external Pictures directory,
				// which needs no storage permission. Up to 28 it goes under shared external
				// storage, which is why the permission checks add WRITE_EXTERNAL_STORAGE there.
				String path ="";
				//创建存放截图的文件夹
				if(Build.VERSION.SDK_INT>28) path=getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)+"/DCIM/CameraV2/";
				else path= Environment.getExternalStorageDirectory()+"/DCIM/CameraV2/";
				final File rootDir = new File(path);
				// mkdirs creates any missing parent folders as well and does nothing harmful when
				// the folder already exists.
				rootDir.mkdirs();
				// The file name is the current time in milliseconds followed by a fixed suffix.
				String name =System.currentTimeMillis()+"tietie.jpg";
				final File file = new File(rootDir,name);
				  if (file.isDirectory())Log.d(TAGSIZE,"isDeirectory");
				  else Log.d(TAGSIZE,"isFile");
				// The image is acquired here, and the write is queued on the same background
				// thread, so saving runs after this callback returns.
				backgroundHandler.post(new ImageSaver(reader.acquireNextImage(), file, resultHandler,isFront));
			}
		}, backgroundHandler);
	}

	//弹出"用户未授权"-弹窗，点击确定后弹出系统提示框
	private void showPermissionDialog() {


		// Centred dialog built from the common dialog layout with width scale 0.95; touching
		// outside does not close it.
		LDialog.Companion.init(getActivity().getSupportFragmentManager())
				.setLayoutRes(R.layout.layout_common_dialog)
				.setGravity(Gravity.CENTER)
				.setWidthScale(0.95f)
				.setCancelableOutside(false)
				.setVerticalMargin(0.015f)
				.setViewHandlerListener(new ViewHandlerListener() {
					@Override
					public void convertView(@NonNull ViewHolder holder, @NonNull BaseLDialog<?> dialog) {
						TextView tvTitle = (TextView) holder.getView(R.id.title);
						tvTitle.setText(getString(R.string.tip_no_permission));

						TextView btnCancel = (TextView) holder.getView(R.id.negativeButton);
						TextView btnConfirm = (TextView) holder.getView(R.id.positiveButton);

						btnCancel.setOnClickListener(new View.OnClickListener() { //监听取消按钮
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});

						btnConfirm.setOnClickListener(new View.OnClickListener() { //监听确定按钮：跳转到"用户权限请求界面"-Ok弹窗
							@Override
							public void onClick(View v) {
								// Asks for the same two permissions, with request code 1, as
								// openCamera does, then closes the dialog.
								ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
								dialog.dismiss();
							}
						});
					}
				})
				.show();
	}

	/**
	 * Must run before any camera call that uses backgroundHandler; onResume calls it every time.
	 */
	private void startBackgroundThread() {
		//HandlerThread中内置着一个Looper，HandlerThread还有自己的一个消息队列
		backgroundThread = new HandlerThread("myHandlerThread");
		backgroundThread.start();
		// getLooper waits until the started thread has prepared its Looper, which is why start
		// comes first.
		backgroundHandler = new Handler(backgroundThread.getLooper());
	}

	//用来创建预览的CameraCaptureSession()
	private void createCameraPreviewSession() {
		// Runs from onOpened on the background thread, and needs the view to still have its
		// SurfaceTexture.
		SurfaceTexture texture = previewView.getSurfaceTexture();
		//我们将默认缓冲区的大小配置为我们想要的相机预览的大小。
		texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());//这里设置的是预览大小
		//这是我们需要开始预览的输出Surface
		Surface surface = new Surface(texture);
		// The session is created with both the preview surface and the reader surface, so a still
		// request can target the reader without a new session.
		try {
			//创建预览CaptureRequest.Builder
			previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
			// Only the preview surface is a target of the repeating request, so preview frames do
			// not fill the ImageReader.
			previewRequestBuilder.addTarget(surface);
			//创建预览和拍照共用的CameraCaptureSession
			cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
					new CameraCaptureSession.StateCallback() {
						@Override
						public void onConfigured(@NotNull CameraCaptureSession session) {

							previewRequest = previewRequestBuilder.build(); //创建预览请求
							// Stored so that closeCamera can release it and the shutter can stop
							// the preview and capture through it.
							captureSession = session; //打开一个CameraCaptureSession来创建一个预览请求
							try { //显示预览
								// The repeating request keeps the preview running until the
								// shutter stops it or the session closes; no capture callback is
								// given.
								captureSession.setRepeatingRequest(previewRequest, null, backgroundHandler);
							} catch (CameraAccessException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onConfigureFailed(@NotNull CameraCaptureSession session) {
						}
					}, backgroundHandler);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}

	}

	private void stopBackgroundThread() {
		//处理完队列中已有的消息后再退出子线程
		backgroundThread.quitSafely();
		try {
			// quitSafely lets messages that are already due, such as a queued image save, run
			// before the looper stops; join waits for that, and then both fields are cleared.
			backgroundThread.join();//等待子线程结束
			backgroundThread = null;
			backgroundHandler = null;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	//根据当前的cameid进行摄像头切换-重复执行rePreview
	private void switchCamera() {
		//获取CameraManager
		Log.d(TAGSIZE, "switchCamera execute before cameid:" + cameraId);
		// A local CameraManager shadows the field here; the field is still used later by
		// openCamera.
		CameraManager cameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
		try { //遍历所有可用摄像头
			// previewSize is recomputed from the view size for each camera visited, so after a
			// break it holds the size chosen for the camera that matched.
			for (String cameraid : cameraManager.getCameraIdList()) {
				Log.d(TAGSIZE, "switchCame cameid:" + cameraid);
				CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraid);
				StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
				previewSize = chooseOptimalSize(map.getOutputSizes(SurfaceTexture.class),previewView.getWidth(),previewView.getHeight());
				// 当前摄像头id为1时切换到id 0
				if (cameraId.equals(String.valueOf(1))) {
					// With cameraId "1", the first front-facing camera found sets the id to "0";
					// with "0", the first back-facing camera sets it to "1". The new id is the
					// literal string, not the id being iterated, and setupCameraById gets
					// previewSize's own width and height.
					if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) {
						//切换ID--0为后置
						cameraId = String.valueOf(0);
						//关闭之前的cameraDevice
						closeCamera();
						//切换摄像头重新初始化
						setupCameraById(previewSize.getWidth(),previewSize.getHeight(),true,cameraId);
						// A switch to id "0" writes the initial table back; a switch to id "1"
						// writes the table from setBackOrientationMap.
						setFrontOrientationMap();
						openCamera();
						break;
					}
				} else if (cameraId.equals(String.valueOf(0))) {
					if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
						//切换ID -- 1 表示前置
						cameraId = String.valueOf(1);
						//关闭之前的cameraDevice
						closeCamera();
						//切换摄像头重新初始化
						setupCameraById(previewSize.getWidth(),previewSize.getHeight(),false,cameraId);
						setBackOrientationMap();
						openCamera();
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any exception during the switch, including CameraAccessException, is printed, and
			// the fields keep whatever values had been set by then.
			e.printStackTrace();
		}
	}

	private void lockFocus() {
		// 取消自动对焦触发
		previewRequestBuilder.set(
				CaptureRequest.CONTROL_AF_TRIGGER,
				CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
		try {
			//重新发起预览请求
			captureSession.setRepeatingRequest(previewRequestBuilder.build(), null,
					backgroundHandler);
		} catch (CameraAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the same values as the static initializer.
	 */
	private void setFrontOrientationMap(){
		orientationMap.clear();
		orientationMap.append(Surface.ROTATION_0, 90);
		orientationMap.append(Surface.ROTATION_90, 0);
		orientationMap.append(Surface.ROTATION_180, 270);
		orientationMap.append(Surface.ROTATION_270, 180);
	}

	//释放掉CameraCaptureSession和CameraDevice
	private void closeCamera() {
		// The session is closed first, then the device, then the reader. Each field is set to
		// null, so a second call does nothing.
		if (null != captureSession) {
			captureSession.close(); // 释放 CameraCaptureSession
		}
		captureSession = null;
		if (null != cameraDevice) {
			cameraDevice.close(); // 释放 CameraDevice
		}
		cameraDevice = null;
		if (null != imageReader) {
			imageReader.close(); // 释放 ImageReader
		}
		imageReader = null;

	}

	private void configureTransform(int viewWidth, int viewHeight) {
		FragmentActivity activity = getActivity();//获取当前Activity
		//如果texturView/previewSize/Activty有任何一个为空，就return掉
		if (null == previewView || null == previewSize || null == activity) {
			return;
		}
		int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();//取得当前的旋转id
		//这是一个初始化为身份的矩阵，我们可以使用它来保存我们的转换。
		Matrix matrix = new Matrix();

		//先生成两个中心相同的RectF，再把viewRect映射到bufferRect上并缩放
		RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);//预览View的矩形
		RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());//宽高转置后的previewSize

		//获取RectF的X和Y的坐标点
		float centerX = viewRect.centerX();
		float centerY = viewRect.centerY();

		/**
		 * 为什么要用Surface.ROTATION_270 or Surface.ROTATION_90,因为这两种方式要将rect从（0，0，w，h）==》（0，0，h，w）
		 */
		if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {//如果相机是90or270 将2个矩形的centerXY值平移到相同
			bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());//通过中心点平移
			//将viewRect映射到bufferRect
			matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
			float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());//取宽缩放与高缩放中的较大值
			matrix.postScale(scale, scale, centerX, centerY);//以中心点缩放
			matrix.postRotate(90 * (rotation - 2), centerX, centerY);//按屏幕方向旋转
		} else if (Surface.ROTATION_180 == rotation) {
			matrix.postRotate(180, centerX, centerY);
		}
		//设置变换矩阵
		previewView.setTransform(matrix);
	}

	/**
	 * Differs from the initial table only in ROTATION_0 (270 instead of 90) and ROTATION_180 (90
	 * instead of 270).
	 */
	private void setBackOrientationMap(){
		orientationMap.clear();
		orientationMap.append(Surface.ROTATION_0, 270);
		orientationMap.append(Surface.ROTATION_90, 0);
		orientationMap.append(Surface.ROTATION_180, 90);
		orientationMap.append(Surface.ROTATION_270, 180);
	}
	private final View.OnClickListener photoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Same guards as the switch button: no capture while the cover is up, and the
			// permission dialog when the camera permission, or the storage permission up to API
			// 28, is missing.
			if(coverVisible){
				Toast.makeText(getActivity(),"请先打开摄像头",Toast.LENGTH_SHORT).show();
				return;
			}
			if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
					|| (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
				showPermissionDialog();//弹框1
			} else {
				//在MainActivity中记录拍照点击
				if (getActivity()!=null&&getActivity() instanceof MainActivity){
					((MainActivity) getActivity()).trackHomeClick("CameraStick");
				}
				try {
					//创建CaptureRequest
					final CaptureRequest.Builder captureStillpicBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
					// The still request targets only the reader, so the JPEG reaches
					// onImageAvailable and not the preview.
					captureStillpicBuilder.addTarget(imageReader.getSurface());
					int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
					CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
						@Override
						public void onCaptureCompleted(@NotNull CameraCaptureSession session, @NotNull CaptureRequest request, @NotNull TotalCaptureResult result) {
							super.onCaptureCompleted(session, request, result);
						}
					};

					int deviceOrientaiton = (int) orientationMap.get(rotation);
					Log.d(TAGSIZE,"系统摄像头方向rotation"+deviceOrientaiton+ "rotation"+rotation);
					int jpegOreinta = (deviceOrientaiton + cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SENSOR_ORIENTATION) + 270) % 360;
					// The JPEG rotation is looked up for the current display rotation; with the
					// initial table, ROTATION_0 gives 90.
					captureStillpicBuilder.set(CaptureRequest.JPEG_ORIENTATION, (int) orientationMap.get(rotation));
					// The repeating preview is stopped before the single capture is queued on the
					// background thread.
					captureSession.stopRepeating(); // 停止当前的预览请求
					captureSession.capture(captureStillpicBuilder.build(), captureCallback, backgroundHandler);
				} catch (CameraAccessException e) {
					e.printStackTrace();
				}
			}
		}
	};
	//监听SurfaceTexuter生命周期的，设置到previewView上
	TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
		@Override
		public void onSurfaceTextureAvailable(@NotNull SurfaceTexture surface, int width, int height) {
			//当我们插入textureView的时候SurfaceTexture可用了。
			Log.d(TAGSIZE, "onSurfaceTextureAvailable" + width + " " + height);
			// Called once the TextureView has a surface; its width and height are used to choose
			// the camera size.
			setupCamera(width,height);
			openCamera();
		}

		@Override
		public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture surface, int width, int height) {
			//当你插入TextureView的时候SurfaceTexture大小有变化了
		}
		@Override
		public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture surface) {
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(@NotNull SurfaceTexture surface) {
		}
	};
	//监听相机状态改变-则执行状态
	CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
		@Override
		public void onOpened(@NotNull CameraDevice camera) {
			// The device is stored first because createCameraPreviewSession reads cameraDevice.
			cameraDevice = camera;
			//创建CameraCaptureSession
			createCameraPreviewSession();
		}

		@Override
		public void onDisconnected(@NotNull CameraDevice camera) {
			// On disconnect the device is closed and the field cleared; the session and reader are
			// left for closeCamera.
			camera.close();
			cameraDevice = null;
		}

		@Override
		public void onError(@NotNull CameraDevice camera, int error) {
			// On error the device is handled the same way as on disconnect, and the error code is
			// not used.
			camera.close();
			cameraDevice = null;
		}
	};

	//恢复时重新打开相机
	@Override
	public void onResume() {
		super.onResume();
		// The thread must exist before the camera reopens, since openCamera and the reader
		// listener use backgroundHandler.
		startBackgroundThread();
		// Reopens only when the camera was open before the pause; otherwise the cover stays until
		// the preview is tapped.
		if(!coverVisible){
			if(!previewView.isAvailable()) {
				previewView.setSurfaceTextureListener(surfaceTextureListener);
			}
			else {
				setupCamera(previewView.getWidth(),previewView.getHeight());
				openCamera();
				setCoverVisible(false);
			}
		}
	}
}
