/*
 * Wraps the layout_empty_v2 layout, exposing its one ImageView as emptyView next to the
 * LinearLayout root. inflate creates the tree and passes it to bind, which requires the tv_empty
 * child and throws a NullPointerException naming it if absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevia.sticker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id tv_empty, yet typed as an ImageView, so that id must refer to an image view
   * in the layout or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView emptyView;

  private LayoutEmptyV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; an attachToParent of true adds the root manually and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_empty;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type fails the cast.
      return new LayoutEmptyV2Binding((LinearLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
