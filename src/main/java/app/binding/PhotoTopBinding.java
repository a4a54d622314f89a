/*
 * Binds the layout_photo_top bar, a RelativeLayout with two image views. bind resolves both by ID,
 * checking iv_close before iv_right, and throws naming whichever is missing first. inflate builds
 * the layout and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * View Binding for the layout_photo_top layout.
 */
public final class PhotoTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView rightImage;

  private PhotoTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both images are absent, only iv_close is reported, because the break happens before id
      // moves on to iv_right.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (rightImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new PhotoTopBinding((RelativeLayout) rootView, closeImage, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PhotoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attachment, when requested, happens through
    // addView, so a null parent must be paired with attachToParent false.
    View root = inflater.inflate(R.layout.layout_photo_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
