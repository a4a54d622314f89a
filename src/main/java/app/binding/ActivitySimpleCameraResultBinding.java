/*
 * Binds the activity_simple_camera_result layout to eight typed fields plus its LinearLayout root.
 * inflate builds the view tree without attaching it and then, on request, adds it to a parent.
 * bind resolves each child by ID in a fixed order and stops at the first miss, which it reports by
 * resource name in a NullPointerException. A binding is returned only when every field is
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;
import com.welnevia.sticker.widget.SquareImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleCameraResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView downloadView;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final EditText contextInput;

  @NonNull
  public final ImageView editPhoto;

  @NonNull
  public final ImageView stickPhoto;

  /**
   * Declared as the app's SquareImageView, so the view with this ID must be that class or a
   * subclass. The generic lookup hands back whatever view it finds, and a mismatch fails with
   * ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final SquareImageView texture;

  private ActivitySimpleCameraResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView downloadView,
      @NonNull ImageButton okButton, @NonNull CommonTopBar topBar,
      @NonNull EditText contextInput, @NonNull ImageView editPhoto, @NonNull ImageView stickPhoto,
      @NonNull SquareImageView texture) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downloadView = downloadView;
    this.okButton = okButton;
    this.topBar = topBar;
    this.contextInput = contextInput;
    this.editPhoto = editPhoto;
    this.stickPhoto = stickPhoto;
    this.texture = texture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Attaching is left to addView so that inflate returns
    // the layout root, not parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_simple_camera_result, parent, false);
    // attachToParent with a null parent is not allowed, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleCameraResultBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.btnOK;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.commontopbar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // et_context also appears in the stick-confirm dialog layout. Each binding searches only
      // below its own root, so the shared ID does not clash.
      id = R.id.et_context;
      EditText contextInput = ViewBindings.findChildViewById(rootView, id);
      if (contextInput == null) {
        break missingId;
      }

      id = R.id.iv_edit_photo;
      ImageView editPhoto = ViewBindings.findChildViewById(rootView, id);
      if (editPhoto == null) {
        break missingId;
      }

      id = R.id.iv_stick_photo;
      ImageView stickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (stickPhoto == null) {
        break missingId;
      }

      id = R.id.textureView;
      SquareImageView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySimpleCameraResultBinding((LinearLayout) rootView, backButton, downloadView,
          okButton, topBar, contextInput, editPhoto, stickPhoto, texture);
    }
    // Converts the failing ID to its package:id/name form so the exception names the view. With
    // btnOK and textureView both missing, only btnOK is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
