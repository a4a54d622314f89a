/*
 * Wraps the activity_all_in layout so callers reach its top bar and frame container through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind, which checks each required child in turn and returns an immutable holder. bind can also
 * be called directly on a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAllInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityAllInBinding(@NonNull LinearLayout rootView, @NonNull CommonTopBar topBar,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens explicitly below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_all_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllInBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id that was not found, so the message
    // below names that view. For example, if top_bar is absent, the exception reports top_bar's
    // resource name.
    missingId: {
      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAllInBinding((LinearLayout) rootView, topBar, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
