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
 * A view binding class for the layout file R.layout.item_emotion.
 */
public final class ItemEmotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final TextView tvEmotion;

  private ItemEmotionBinding(@NonNull LinearLayout root, @NonNull ImageView ivEmotion,
      @NonNull TextView tvEmotion) {
    this.root = root;
    this.ivEmotion = ivEmotion;
    this.tvEmotion = tvEmotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
   * @return A new ItemEmotionBinding instance.
   */
  @NonNull
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. parent, when present, only fixes the LayoutParams
    // type for the LinearLayout root.
    View root = inflater.inflate(R.layout.item_emotion, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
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
  public static ItemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new ItemEmotionBinding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.item_emotion.
   * @return A new ItemEmotionBinding instance.
   */
  @NonNull
  public static ItemEmotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_emotion;
      // Only descendants of rootView are searched, and a view of another type under this ID throws
      // ClassCastException.
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEmotionBinding((LinearLayout) rootView, ivEmotion, tvEmotion);
    }
    // For example, a layout lacking tv_emotion yields "Missing required view with ID:
    // ...:id/tv_emotion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
