/*
 * Binds layout_common_tip, whose only exposed view is its RelativeLayout root; no child views are
 * looked up. inflate builds the tree, and bind simply wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welnevia.sticker.R;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCommonTipBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTipBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, and casting null would succeed, so without this
    // check a null input would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout fails here with ClassCastException.
    return new LayoutCommonTipBinding((RelativeLayout) rootView);
  }
}
