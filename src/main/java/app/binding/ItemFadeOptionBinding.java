package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * A view binding class for the layout file R.layout.item_fade_option.
 */
public final class ItemFadeOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView tvType;

  private ItemFadeOptionBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout content,
      @NonNull TextView tvType) {
    this.root = root;
    this.content = content;
    this.tvType = tvType;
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
   * @return A new ItemFadeOptionBinding instance.
   */
  @NonNull
  public static ItemFadeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only sets the root's LayoutParams type. Attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_fade_option, parent, false);
    // Passing true requires a non-null parent, or addView throws NullPointerException.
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
  public static ItemFadeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new ItemFadeOptionBinding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.item_fade_option.
   * @return A new ItemFadeOptionBinding instance.
   */
  @NonNull
  public static ItemFadeOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root view itself, not a child, so root and content always refer to the same
      // object. The cast runs first, so a root that is not a RelativeLayout fails with
      // ClassCastException before any lookup.
      RelativeLayout content = (RelativeLayout) rootView;

      // tv_type is the only lookup. A break here leaves id on tv_type, so the message ends in
      // "...:id/tv_type".
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemFadeOptionBinding((RelativeLayout) rootView, content, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
