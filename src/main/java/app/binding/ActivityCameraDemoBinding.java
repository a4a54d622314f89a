/*
 * Gives typed access to the six required views of the activity_camera_demo layout: the photo and
 * switch buttons, the texture frame and cover, the texture view and a text view. inflate creates
 * the tree, optionally attaches it, and delegates to bind. bind looks up each child by id in a
 * fixed order and stops at the first one missing. All fields are final and set once in the private
 * constructor, so a binding always refers to one fixed tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CircledImagView;
import com.welnevia.sticker.widget.MyTextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircledImagView photoButton;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final FrameLayout textureFrame;

  @NonNull
  public final LinearLayout coverLayout;

  @NonNull
  public final MyTextureView textureView;

  @NonNull
  public final TextView watchFriendText;

  private ActivityCameraDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircledImagView photoButton, @NonNull ImageButton switchCameraButton,
      @NonNull FrameLayout textureFrame, @NonNull LinearLayout coverLayout,
      @NonNull MyTextureView textureView, @NonNull TextView watchFriendText) {
    this.rootView = rootView;
    this.photoButton = photoButton;
    this.switchCameraButton = switchCameraButton;
    this.textureFrame = textureFrame;
    this.coverLayout = coverLayout;
    this.textureView = textureView;
    this.watchFriendText = watchFriendText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here; a true attachToParent then adds the root
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDemoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the listed order, and the first missing view ends the search. If both
    // btn_photo and tv_watch_friend are missing, only btn_photo is reported.
    missingId: {
      id = R.id.btn_photo;
      CircledImagView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.btn_switchCamera;
      ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      // The frame and the texture view are looked up by separate ids; finding one says nothing
      // about the other, so each has its own null check.
      id = R.id.fltextureView;
      FrameLayout textureFrame = ViewBindings.findChildViewById(rootView, id);
      if (textureFrame == null) {
        break missingId;
      }

      id = R.id.ll_cover_camera;
      LinearLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.textureView;
      MyTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_watch_friend;
      TextView watchFriendText = ViewBindings.findChildViewById(rootView, id);
      if (watchFriendText == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded. The root must be a RelativeLayout or
      // the cast throws.
      return new ActivityCameraDemoBinding((RelativeLayout) rootView, photoButton,
          switchCameraButton, textureFrame, coverLayout, textureView, watchFriendText);
    }
    // getResourceName returns the full package:type/entry form of the id. An id with no resource
    // name would make Resources throw NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
