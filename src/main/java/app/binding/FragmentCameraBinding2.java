/*
 * Binds the fragment_camera_v5 layout, giving typed access to its ConstraintLayout root and six
 * required child views, among them an AutoFitTextureView and a CircledImagView. Callers either
 * inflate, which builds the tree and hands it to bind, or call bind on a tree they already hold.
 * bind resolves the children in a fixed order and stops at the first one that is missing. A
 * binding therefore exists only when all six were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.AutoFitTextureView;
import com.welnevia.sticker.widget.CircledImagView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCameraBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout control;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final LinearLayout coverCamera;

  @NonNull
  public final CircledImagView picture;

  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final FrameLayout topFrame;

  private FragmentCameraBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout control, @NonNull ImageButton info, @NonNull LinearLayout coverCamera,
      @NonNull CircledImagView picture, @NonNull AutoFitTextureView texture,
      @NonNull FrameLayout topFrame) {
    this.rootView = rootView;
    this.control = control;
    this.info = info;
    this.coverCamera = coverCamera;
    this.picture = picture;
    this.texture = texture;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the view is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_camera_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding2 bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the code after the labeled block can report
    // exactly which view was absent.
    int id;
    missingId: {
      id = R.id.control;
      RelativeLayout control = ViewBindings.findChildViewById(rootView, R.id.control);
      if (control == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        break missingId;
      }

      // The field is named coverCamera but is found through ll_cover_camera, so the layout must
      // keep that ID for the lookup to succeed.
      id = R.id.ll_cover_camera;
      LinearLayout coverCamera = ViewBindings.findChildViewById(rootView, R.id.ll_cover_camera);
      if (coverCamera == null) {
        break missingId;
      }

      id = R.id.picture;
      CircledImagView picture = ViewBindings.findChildViewById(rootView, R.id.picture);
      if (picture == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, R.id.texture);
      if (texture == null) {
        break missingId;
      }

      id = R.id.top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, R.id.top_frame);
      if (topFrame == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires a ConstraintLayout
      // at the top of the layout.
      return new FragmentCameraBinding2((ConstraintLayout) rootView, control, info, coverCamera,
          picture, texture, topFrame);
    }
    // If control, info and ll_cover_camera resolve but picture does not, id is R.id.picture here
    // and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
