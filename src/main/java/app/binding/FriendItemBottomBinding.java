/*
 * Binds one item_friend_bottom entry, rooted in a LinearLayout, to two image views and a text
 * label. bind looks the three up in order and throws naming the first absent ID. inflate only
 * builds the view tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * View Binding for the item_friend_bottom layout.
 */
public final class FriendItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Looked up under R.id.iv_gou, so the field name and the ID differ; trace it in the layout by
   * the ID.
   */
  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView avatarText;

  private FriendItemBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView checkImage, @NonNull TextView avatarText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.checkImage = checkImage;
    this.avatarText = avatarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below the given root only. The root must be the inflated
      // item_friend_bottom view, not a list or screen containing many such items.
      id = R.id.iv_avater;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_avater);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_gou;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, R.id.iv_gou);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.tv_avater;
      TextView avatarText = ViewBindings.findChildViewById(rootView, R.id.tv_avater);
      if (avatarText == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is handed a view of another
      // root type.
      return new FriendItemBottomBinding((LinearLayout) rootView, avatarImage, checkImage,
          avatarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FriendItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result of the inflater is always the item root, because attaching is deferred to
    // addView. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_friend_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
