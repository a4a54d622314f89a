/*
 * Gives typed access to an item layout with a LinearLayout root holding text, image and container
 * views, including a square stick image. Each inflate overload inflates without attaching and
 * hands the root to bind, which requires all five ids and builds the binding only when every one
 * is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.SquareImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_stick_v3.xml}
 */
public final class ItemStickV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id description; here the field and the id share the same name with no prefix.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivSmall;

  /**
   * The view under iv_stick must be a SquareImageView, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SquareImageView ivStick;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView time;

  private ItemStickV3Binding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView ivSmall, @NonNull SquareImageView ivStick, @NonNull LinearLayout llBottom,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.description = description;
    this.ivSmall = ivSmall;
    this.ivStick = ivStick;
    this.llBottom = llBottom;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stick_v3, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickV3Binding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in order description, iv_small, iv_stick, ll_bottom, time; the break
    // leaves id set to the one that failed.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_stick;
      SquareImageView ivStick = ViewBindings.findChildViewById(rootView, id);
      if (ivStick == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemStickV3Binding((LinearLayout) rootView, description, ivSmall, ivStick,
          llBottom, time);
    }
    // For instance, a layout lacking the time view yields a message ending in the resource name of
    // time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
