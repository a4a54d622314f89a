/*
 * Holds the five views of the actvity_test_sticker layout. inflate builds the layout, and bind
 * resolves, in order, the two text buttons, the two image views and the StickerView by id. bind
 * either returns a binding with all five set or throws a NullPointerException naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevia.sticker.R;
import com.xiaopo.flying.sticker.StickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局的绑定类
 */
public final class ActivityTestStickerBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so binding a view of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPhotoSticker;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTemp;

  @NonNull
  public final StickerView stickerView;

  private ActivityTestStickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPhotoSticker, @NonNull TextView addText, @NonNull ImageView ivImage,
      @NonNull ImageView ivTemp, @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.addPhotoSticker = addPhotoSticker;
    this.addText = addText;
    this.ivImage = ivImage;
    this.ivTemp = ivTemp;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent instead of the new root, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.actvity_test_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestStickerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below. On success,
    // the return inside the block skips that path.
    missingId: {
      id = R.id.add_photo_sticker;
      TextView addPhotoSticker = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoSticker == null) {
        break missingId;
      }

      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      return new ActivityTestStickerBinding((LinearLayout) rootView, addPhotoSticker, addText,
          ivImage, ivTemp, stickerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
