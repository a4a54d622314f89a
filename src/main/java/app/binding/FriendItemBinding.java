/*
 * Binds one item_friend row, whose root is a RelativeLayout, to its avatar image, an operation
 * image and a name label. inflate creates the row and bind resolves the three children by ID,
 * throwing if any is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * View Binding for the item_friend layout.
 */
public final class FriendItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a row whose root is not a RelativeLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView operationImage;

  @NonNull
  public final TextView nameText;

  private FriendItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView operationImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.operationImage = operationImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_avater is also used by other layouts. Lookups are scoped to this root's subtree, so the
      // same ID elsewhere does not clash.
      id = R.id.iv_avater;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_avater);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView operationImage = ViewBindings.findChildViewById(rootView, R.id.iv_operation);
      if (operationImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      return new FriendItemBinding((RelativeLayout) rootView, avatarImage, operationImage, nameText);
    }
    // The message names the first absent view among iv_avater, iv_operation and tv_name, in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row's root layout attributes resolve. The inflater never attaches;
    // addView is called only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
