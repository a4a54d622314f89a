/*
 * Binds the layout_no_friend view, a LinearLayout root holding five text views: a title, a message
 * and three TextView fields named as negative, positive and self buttons. bind resolves them from
 * message to title and throws naming the first missing ID. inflate creates the tree and delegates
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * View Binding for the layout_no_friend layout.
 */
public final class LayoutNoFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Declared as TextView, not Button. The view under negativeButton need only be a TextView or
   * subclass, and callers get no Button-specific API through this field.
   */
  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView selfButton;

  @NonNull
  public final TextView title;

  private LayoutNoFriendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message,
      @NonNull TextView negativeButton,
      @NonNull TextView positiveButton,
      @NonNull TextView selfButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.selfButton = selfButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs here are generic names such as message and title. findChildViewById searches only
      // below this root, so a surrounding screen using the same IDs does not interfere.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, R.id.negativeButton);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, R.id.positiveButton);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.selfButton;
      TextView selfButton = ViewBindings.findChildViewById(rootView, R.id.selfButton);
      if (selfButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // All five view arguments are TextViews, so matching the constructor's order is the only
      // guard. Swapping two would compile and silently bind the wrong views.
      return new LayoutNoFriendBinding((LinearLayout) rootView, message, negativeButton,
          positiveButton, selfButton, title);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, a
    // missing selfButton reports "<package>:id/selfButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNoFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by addView only if requested. attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.layout_no_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
