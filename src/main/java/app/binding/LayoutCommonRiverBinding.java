/*
 * Binds the layout_common_river layout, which exposes only its RelativeLayout root and no child
 * views. inflate creates the tree, optionally adds it to a parent, and passes the root to bind,
 * which only checks it and wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welnevia.sticker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonRiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCommonRiverBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonRiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent, if given, contributes only
    // LayoutParams, and a non-null parent is required when attaching.
    View root = inflater.inflate(R.layout.layout_common_river, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRiverBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root, and casting null succeeds
    // silently. This check keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a RelativeLayout and throws
    // ClassCastException otherwise.
    return new LayoutCommonRiverBinding((RelativeLayout) rootView);
  }
}
