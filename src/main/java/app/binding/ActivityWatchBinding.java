/*
 * Binds the activity_watch layout to three required children and its LinearLayout root. inflate
 * creates the tree and optionally adds it to a parent before handing the root to bind. bind checks
 * each ID in order and fails fast with the name of the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;
import com.welnevia.sticker.widget.SquareImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final SquareImageView texture;

  /**
   * Reached only from bind after all three lookups have succeeded, so no argument is null.
   */
  private ActivityWatchBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull CommonTopBar topBar, @NonNull SquareImageView texture) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.topBar = topBar;
    this.texture = texture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root its LayoutParams, and it makes
    // inflate return the layout root for bind.
    View root = inflater.inflate(R.layout.activity_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below knows which ID failed.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.commontopbar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.textureView;
      SquareImageView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of the layout.
      return new ActivityWatchBinding((LinearLayout) rootView, applyButton, topBar, texture);
    }
    // Reports only the first missing ID in lookup order, in readable package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
