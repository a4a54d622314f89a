/*
 * Binds the fragment_camera layout, whose ConstraintLayout root is exposed both through getRoot
 * and as the container field. A PreviewView child is the only view looked up by ID. inflate
 * creates the tree and passes its root to bind, which throws with the view's resource name if the
 * preview is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnevia.sticker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Refers to the same object as rootLayout, because bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull PreviewView viewFinder) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Leaving attachToRoot false makes inflate return the
    // layout root for bind.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as container without a lookup, because findChildViewById only searches
      // below the root. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is assigned only here, and only this lookup can break out, so the error path always has
      // a valid ID to report.
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      return new FragmentCameraBinding((ConstraintLayout) rootView, container, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names view_finder in package:id/name form whenever the preview view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
