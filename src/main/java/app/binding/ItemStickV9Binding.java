/*
 * Resolves the views of an item layout with a RelativeLayout root: two images and two text views.
 * inflate creates the view tree without attaching it during inflation and passes it to bind. bind
 * checks four ids in a fixed order and throws a NullPointerException naming the first missing id,
 * so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnevia.sticker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_stick_v9.xml}
 */
public final class ItemStickV9Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmotion;

  /**
   * Here the view under iv_stick is a plain ImageView, unlike the SquareImageView that
   * ItemStickV2Binding and ItemStickV3Binding require for the same id.
   */
  @NonNull
  public final ImageView ivStick;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  private ItemStickV9Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivStick, @NonNull TextView tvContent, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
    this.ivStick = ivStick;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickV9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickV9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below, so the View returned here is
    // the inflated root.
    View root = inflater.inflate(R.layout.item_stick_v9, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickV9Binding bind(@NonNull View rootView) {
    int id;
    // The block exits by break on the first null lookup; falling through to the return means all
    // four views exist.
    missingId: {
      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_stick;
      ImageView ivStick = ViewBindings.findChildViewById(rootView, id);
      if (ivStick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemStickV9Binding((RelativeLayout) rootView, ivEmotion, ivStick, tvContent,
          tvNickname);
    }
    // Uses the id left by the last attempted lookup to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
