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
 * A view binding class for the layout file R.layout.common_operation.
 */
public final class CommonOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvOperationOne;

  @NonNull
  public final TextView tvOperationTwo;

  private CommonOperationBinding(@NonNull LinearLayout root, @NonNull TextView tvOperationOne,
      @NonNull TextView tvOperationTwo) {
    this.root = root;
    this.tvOperationOne = tvOperationOne;
    this.tvOperationTwo = tvOperationTwo;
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
   * @return A new CommonOperationBinding instance.
   */
  @NonNull
  public static CommonOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so parent only supplies
    // LayoutParams for the root. Attaching is done below, which adds the root exactly once.
    View root = inflater.inflate(R.layout.common_operation, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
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
  public static CommonOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new CommonOperationBinding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.common_operation.
   * @return A new CommonOperationBinding instance.
   */
  @NonNull
  public static CommonOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_operation_one;
      TextView tvOperationOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationOne == null) {
        break missingId;
      }

      id = R.id.tv_operation_two;
      TextView tvOperationTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTwo == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a LinearLayout, the root type of
      // this layout.
      return new CommonOperationBinding((LinearLayout) rootView, tvOperationOne, tvOperationTwo);
    }
    // getResourceName returns the full "package:id/name" form, such as "...:id/tv_operation_two",
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
