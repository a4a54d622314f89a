package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CircledImagView;
import com.welnevia.sticker.widget.SquareImageView;

/**
 * A view binding class for the layout file R.layout.activity_camera_local.
 */
public final class ActivityCameraLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircledImagView btnOK;

  @NonNull
  public final FrameLayout flTextureView;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final LinearLayout llCoverCamera;

  private ActivityCameraLocalBinding(@NonNull RelativeLayout root, @NonNull ImageView btnBack,
      @NonNull CircledImagView btnOK, @NonNull FrameLayout flTextureView,
      @NonNull SquareImageView imageView, @NonNull LinearLayout llCoverCamera) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.flTextureView = flTextureView;
    this.imageView = imageView;
    this.llCoverCamera = llCoverCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file and adds it to {@code parent}.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent   The optional {@link ViewGroup} to attach the inflated hierarchy to. If false,
   *                 {@code parent} is only used to create the correct subclass of LayoutParams for
   *                 the root view in the XML.
   * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent}
   *                       parameter.
   * @return A new ActivityCameraLocalBinding instance.
   */
  @NonNull
  public static ActivityCameraLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only supplies LayoutParams for the RelativeLayout
    // root, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_camera_local, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   */
  @NonNull
  public static ActivityCameraLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new ActivityCameraLocalBinding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.activity_camera_local.
   * @return A new ActivityCameraLocalBinding instance.
   */
  @NonNull
  public static ActivityCameraLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      // The generic lookup means a view under btnOK that is not a CircledImagView throws
      // ClassCastException here.
      CircledImagView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.fltextureView;
      FrameLayout flTextureView = ViewBindings.findChildViewById(rootView, id);
      if (flTextureView == null) {
        break missingId;
      }

      // The imageView field is found under the ID imageview. It must be a SquareImageView or the
      // assignment throws ClassCastException.
      id = R.id.imageview;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_cover_camera;
      LinearLayout llCoverCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCoverCamera == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityCameraLocalBinding((RelativeLayout) rootView, btnBack, btnOK, flTextureView,
          imageView, llCoverCamera);
    }
    // Yields a message like "...:id/ll_cover_camera" for the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
