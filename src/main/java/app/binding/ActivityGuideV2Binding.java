/*
 * Binds a guide layout with a LinearLayout root to its top bar and RecyclerView. inflate produces
 * the tree and bind resolves both children, throwing if either id is absent, so the fields are set
 * once and are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_guide_v2.xml}
 */
public final class ActivityGuideV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBar topBar;

  /**
   * Filled from the lowercase id listview.
   */
  @NonNull
  public final RecyclerView listView;

  private ActivityGuideV2Binding(@NonNull LinearLayout rootView, @NonNull CommonTopBar topBar,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the root itself and not the parent, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_v2, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideV2Binding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and goes to the error path, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.commontopbar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityGuideV2Binding((LinearLayout) rootView, topBar, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
