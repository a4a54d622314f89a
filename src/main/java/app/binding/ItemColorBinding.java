/*
 * Binds the item_color layout, holding an image view and an inner LinearLayout next to the root
 * LinearLayout. inflate builds the tree and hands it to bind, which finds each child by id in
 * order and throws on the first one missing. Both fields are final, so a binding stays tied to the
 * tree it was built from.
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

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView colorView;

  /**
   * Searched among the root's descendants, so this is a LinearLayout inside the root, never the
   * root itself, even though both share the type.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private ItemColorBinding(@NonNull LinearLayout rootView, @NonNull ImageView colorView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attachment, if requested, happens afterwards
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_color is checked before ll_parent, so if both are missing the exception names iv_color.
      id = R.id.iv_color;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind fails with ClassCastException on any other root
      // type.
      return new ItemColorBinding((LinearLayout) rootView, colorView, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
