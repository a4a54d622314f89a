package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.AutoFitTextureView;
import com.welnevia.sticker.widget.CircledImagView;

/**
 * A view binding class for the layout file R.layout.activity_camera_demo_v4.
 */
public final class ActivityCameraDemoV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircledImagView btnPhoto;

  @NonNull
  public final ImageButton btnSwitchCamera;

  @NonNull
  public final FrameLayout flTextureView;

  @NonNull
  public final LinearLayout llCoverCamera;

  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final TextView tvWatchFriend;

  private ActivityCameraDemoV4Binding(@NonNull RelativeLayout root,
      @NonNull CircledImagView btnPhoto, @NonNull ImageButton btnSwitchCamera,
      @NonNull FrameLayout flTextureView, @NonNull LinearLayout llCoverCamera,
      @NonNull AutoFitTextureView textureView, @NonNull TextView tvWatchFriend) {
    this.root = root;
    this.btnPhoto = btnPhoto;
    this.btnSwitchCamera = btnSwitchCamera;
    this.flTextureView = flTextureView;
    this.llCoverCamera = llCoverCamera;
    this.textureView = textureView;
    this.tvWatchFriend = tvWatchFriend;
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
   * @return A new ActivityCameraDemoV4Binding instance.
   */
  @NonNull
  public static ActivityCameraDemoV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only picks the LayoutParams type for the
    // RelativeLayout root. Adding to parent is done explicitly below.
    View root = inflater.inflate(R.layout.activity_camera_demo_v4, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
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
  public static ActivityCameraDemoV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new ActivityCameraDemoV4Binding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.activity_camera_demo_v4.
   * @return A new ActivityCameraDemoV4Binding instance.
   */
  @NonNull
  public static ActivityCameraDemoV4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_photo;
      // The lookup is generic, so a view under btn_photo that is not a CircledImagView throws
      // ClassCastException here instead of reaching the missing-view error.
      CircledImagView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_switchCamera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      // The flTextureView field is found under the ID fltextureView. A change to that ID in the
      // layout must be made here too.
      id = R.id.fltextureView;
      FrameLayout flTextureView = ViewBindings.findChildViewById(rootView, id);
      if (flTextureView == null) {
        break missingId;
      }

      id = R.id.ll_cover_camera;
      LinearLayout llCoverCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCoverCamera == null) {
        break missingId;
      }

      id = R.id.textureView;
      // Same rule: the view under textureView must be an AutoFitTextureView or the assignment
      // throws ClassCastException.
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_watch_friend;
      TextView tvWatchFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchFriend == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityCameraDemoV4Binding((RelativeLayout) rootView, btnPhoto, btnSwitchCamera,
          flTextureView, llCoverCamera, textureView, tvWatchFriend);
    }
    // Produces a name like "...:id/tv_watch_friend" for the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
