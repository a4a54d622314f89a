/*
 * Binds an item layout with a RelativeLayout root to an avatar image, a square stick image and two
 * text views. Callers use inflate, which always ends in bind, or call bind on an existing root.
 * bind checks four ids in order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.SquareImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_stick_v2.xml}
 */
public final class ItemStickV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Unlike ItemStickBinding, the view under iv_stick must be a SquareImageView; a plain ImageView
   * with that id makes bind throw ClassCastException.
   */
  @NonNull
  public final SquareImageView ivStick;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  private ItemStickV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull SquareImageView ivStick, @NonNull TextView tvName, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStick = ivStick;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so attachToParent is false and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_stick_v2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_avatar, iv_stick, tv_name, tv_nickname; the first null breaks
    // out with id still set to it.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_stick;
      SquareImageView ivStick = ViewBindings.findChildViewById(rootView, id);
      if (ivStick == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Requires a RelativeLayout root for this cast.
      return new ItemStickV2Binding((RelativeLayout) rootView, ivAvatar, ivStick, tvName, tvNickname);
    }
    // Converts the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
