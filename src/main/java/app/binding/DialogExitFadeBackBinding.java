/*
 * Provides typed references to the two text views of a dialog layout with a LinearLayout root.
 * Callers inflate it through inflate or wrap an existing root with bind, and bind fails with an
 * error naming the missing id if either view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevia.sticker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_exit_fade_back.xml}
 */
public final class DialogExitFadeBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFadeBack;

  @NonNull
  public final TextView tvFadeCancel;

  private DialogExitFadeBackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFadeBack,
      @NonNull TextView tvFadeCancel) {
    this.rootView = rootView;
    this.tvFadeBack = tvFadeBack;
    this.tvFadeCancel = tvFadeCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitFadeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and attachToParent false keeps
    // addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitFadeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_fade_back, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since a true attachToParent leads straight to this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitFadeBackBinding bind(@NonNull View rootView) {
    int id;
    // tv_fade_back is looked up first, so if both text views are missing the message names it.
    missingId: {
      id = R.id.tv_fade_back;
      TextView tvFadeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeBack == null) {
        break missingId;
      }

      id = R.id.tv_fade_cancel;
      TextView tvFadeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvFadeCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogExitFadeBackBinding((LinearLayout) rootView, tvFadeBack, tvFadeCancel);
    }
    // Turns the failed numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
