/*
 * Wraps the fragment_gif layout: a RelativeLayout holding a CircledImagView, a FrameLayout, a
 * SquareImageView and a LinearLayout. inflate creates the tree, and bind finds each child by id.
 * bind returns the binding only when all four exist and otherwise throws with the missing id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CircledImagView;
import com.welnevia.sticker.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局的绑定类
 */
public final class FragmentGifBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircledImagView btnOk;

  @NonNull
  public final FrameLayout flTextureView;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final LinearLayout llCoverCamera;

  private FragmentGifBinding(@NonNull RelativeLayout rootView, @NonNull CircledImagView btnOk,
      @NonNull FrameLayout flTextureView, @NonNull SquareImageView imageView,
      @NonNull LinearLayout llCoverCamera) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.flTextureView = flTextureView;
    this.imageView = imageView;
    this.llCoverCamera = llCoverCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root, not the parent, is returned and bound.
    // Attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifBinding bind(@NonNull View rootView) {
    // Lookups run btnOK, fltextureView, imageview, ll_cover_camera. If only ll_cover_camera is
    // absent, the first three succeed, id ends as R.id.ll_cover_camera, and the exception names
    // it.
    int id;
    missingId: {
      id = R.id.btnOK;
      CircledImagView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.fltextureView;
      FrameLayout flTextureView = ViewBindings.findChildViewById(rootView, id);
      if (flTextureView == null) {
        break missingId;
      }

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

      return new FragmentGifBinding((RelativeLayout) rootView, btnOk, flTextureView, imageView,
          llCoverCamera);
    }
    // Reached only through a break, since a full match returns inside the block, so a
    // NullPointerException here always means a required child view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
