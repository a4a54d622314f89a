/*
 * Binds the activity_camera_result layout, exposing eleven typed child views: back and send image
 * buttons, a download image, a checkbox with its row container and label, a custom top bar, two
 * photo image views, a square image view and a target label. bind resolves each by resource ID in
 * a fixed order. It either returns a fully populated instance or throws naming the first ID not
 * found. The inflate overloads only create the view tree and delegate to bind. Several field names
 * differ from their IDs, so lookups follow the IDs, not the names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;
import com.welnevia.sticker.widget.SquareImageView;

/**
 * View Binding for the activity_camera_result layout.
 */
public final class CameraResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared as ImageView though named as a button. Whatever view carries btnDownload must be an
   * ImageView or a subclass, since the generic result of findChildViewById is cast to this type on
   * assignment.
   */
  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final CheckBox targetWorldCheckBox;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final ImageView editPhoto;

  @NonNull
  public final ImageView stickPhoto;

  @NonNull
  public final LinearLayout targetWorldLayout;

  /**
   * Looked up under R.id.textureView. A view of a different class under that ID makes the
   * assignment in bind fail with ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final SquareImageView texture;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView targetWorldText;

  private CameraResultBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageView downloadButton, @NonNull ImageButton okButton,
      @NonNull CheckBox targetWorldCheckBox, @NonNull CommonTopBar topBar,
      @NonNull ImageView editPhoto, @NonNull ImageView stickPhoto,
      @NonNull LinearLayout targetWorldLayout, @NonNull SquareImageView texture,
      @NonNull TextView targetText, @NonNull TextView targetWorldText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downloadButton = downloadButton;
    this.okButton = okButton;
    this.targetWorldCheckBox = targetWorldCheckBox;
    this.topBar = topBar;
    this.editPhoto = editPhoto;
    this.stickPhoto = stickPhoto;
    this.targetWorldLayout = targetWorldLayout;
    this.texture = texture;
    this.targetText = targetText;
    this.targetWorldText = targetWorldText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eleven lookups follow, each setting id first, so the throw after the block reports the
      // first missing ID. Views after it are not searched.
      id = R.id.btnBack;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.btnBack);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageView downloadButton = ViewBindings.findChildViewById(rootView, R.id.btnDownload);
      if (downloadButton == null) {
        break missingId;
      }

      // okButton comes from R.id.ibSend, not from an ID named after the field. Renaming either the
      // field or the ID alone does not keep them linked.
      id = R.id.ibSend;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, R.id.ibSend);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cb_target_world;
      CheckBox targetWorldCheckBox = ViewBindings.findChildViewById(rootView, R.id.cb_target_world);
      if (targetWorldCheckBox == null) {
        break missingId;
      }

      id = R.id.commontopbar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, R.id.commontopbar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_edit_photo;
      ImageView editPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_edit_photo);
      if (editPhoto == null) {
        break missingId;
      }

      id = R.id.iv_stick_photo;
      ImageView stickPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_stick_photo);
      if (stickPhoto == null) {
        break missingId;
      }

      // targetWorldLayout is whatever view carries btnSendWorld, and it must be a LinearLayout for
      // the assignment to succeed.
      id = R.id.btnSendWorld;
      LinearLayout targetWorldLayout = ViewBindings.findChildViewById(rootView, R.id.btnSendWorld);
      if (targetWorldLayout == null) {
        break missingId;
      }

      id = R.id.textureView;
      SquareImageView texture = ViewBindings.findChildViewById(rootView, R.id.textureView);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tvSelectFriends;
      TextView targetText = ViewBindings.findChildViewById(rootView, R.id.tvSelectFriends);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.tv_target_world;
      TextView targetWorldText = ViewBindings.findChildViewById(rootView, R.id.tv_target_world);
      if (targetWorldText == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. Several share a type
      // (ImageView, ImageButton, TextView), so a swap would still compile and silently bind the
      // wrong views.
      return new CameraResultBinding((LinearLayout) rootView, backButton, downloadButton, okButton,
          targetWorldCheckBox, topBar, editPhoto, stickPhoto, targetWorldLayout, texture,
          targetText, targetWorldText);
    }
    // Only a break reaches this point. id still holds the failed lookup's ID, which is resolved to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so bind receives the layout root itself. When
    // attachToParent is true, a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.activity_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
