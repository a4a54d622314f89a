/*
 * Wraps the camera_ui_container layout, holding its capture, switch and photo-view buttons plus
 * the ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the
 * buttons by id in order. The container field is not looked up. It is the root itself, so
 * container and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevia.sticker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraUiContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton switchButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton photoViewButton;

  private CameraUiContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton captureButton, @NonNull ImageButton switchButton,
      @NonNull ConstraintLayout container, @NonNull ImageButton photoViewButton) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.switchButton = switchButton;
    this.container = container;
    this.photoViewButton = photoViewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a true attachToParent then calls addView on parent, so parent
    // must not be null in that case.
    View root = inflater.inflate(R.layout.camera_ui_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraUiContainerBinding bind(@NonNull View rootView) {
    int id;
    // The two button lookups come first. A missing capture button is reported before the switch
    // button is even searched for.
    missingId: {
      id = R.id.camera_capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.camera_switch_button;
      ImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The root view itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Checked after container is taken from the root, so a missing photo_view_button still
      // aborts construction even though the container step cannot fail.
      id = R.id.photo_view_button;
      ImageButton photoViewButton = ViewBindings.findChildViewById(rootView, id);
      if (photoViewButton == null) {
        break missingId;
      }

      // Both this cast and the earlier one apply to the same root, so a non-ConstraintLayout root
      // throws before this line, at the container assignment.
      return new CameraUiContainerBinding((ConstraintLayout) rootView, captureButton, switchButton,
          container, photoViewButton);
    }
    // Names the id left in id by the failing step, giving its full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
