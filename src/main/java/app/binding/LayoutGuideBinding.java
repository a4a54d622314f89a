/*
 * Binds the layout_guide layout, exposing a guide icon, guide text and short title as typed fields
 * beside the RelativeLayout root. inflate builds the tree and delegates to bind, which looks up
 * the three children in order and stops at the first missing one. The exception then names that
 * id, so a returned binding always has all three set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevia.sticker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final TextView shortTitle;

  private LayoutGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView guideIcon,
      @NonNull TextView guideText, @NonNull TextView shortTitle) {
    this.rootView = rootView;
    this.guideIcon = guideIcon;
    this.guideText = guideText;
    this.shortTitle = shortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout parameters without attaching; attaching is done
    // explicitly afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_guide, tv_guide, tv_short_title. If only tv_short_title is missing, both
    // earlier lookups succeed and the message names tv_short_title.
    missingId: {
      id = R.id.iv_guide;
      ImageView guideIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.tv_short_title;
      TextView shortTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortTitle == null) {
        break missingId;
      }

      // All three children were found. The root must be a RelativeLayout or the cast throws.
      return new LayoutGuideBinding((RelativeLayout) rootView, guideIcon, guideText, shortTitle);
    }
    // Converts the failing id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
