package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * A view binding class for the layout file R.layout.item_else_target.
 */
public final class ItemElseTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final TextView tvName;

  private ItemElseTargetBinding(@NonNull RelativeLayout root, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLove, @NonNull LinearLayout llTarget, @NonNull TextView tvName) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivLove = ivLove;
    this.llTarget = llTarget;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file and adds it to {@code parent}.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent   The optional {@link ViewGroup} to attach the inflated hierarchy to. If false,
   *                 {@code parent} is only used to create the correct subclass of LayoutParams for
   *                 the root view in the XML.
   * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent}
   *                       parameter.
   * @return A new ItemElseTargetBinding instance.
   */
  @NonNull
  public static ItemElseTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The parent still decides which LayoutParams
    // the RelativeLayout root receives.
    View root = inflater.inflate(R.layout.item_else_target, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   */
  @NonNull
  public static ItemElseTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new ItemElseTargetBinding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.item_else_target.
   * @return A new ItemElseTargetBinding instance.
   */
  @NonNull
  public static ItemElseTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ivAvatar field is found under the ID iv_avater. Renaming either one in the layout
      // means changing this line to match.
      id = R.id.iv_avater;
      // findChildViewById searches only the descendants of rootView, so a match on the root's own
      // ID does not count.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new ItemElseTargetBinding((RelativeLayout) rootView, ivAvatar, ivLove, llTarget,
          tvName);
    }
    // Reached only through a break, when id names the missing view, e.g. "...:id/ll_target".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
