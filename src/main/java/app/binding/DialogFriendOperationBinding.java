/*
 * Binds a dialog layout with a LinearLayout root to its cancel and delete text views. Both inflate
 * overloads go through bind, which requires the two ids in order and builds the binding only once
 * both are found.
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
 * ViewBinding for {@code dialog_friend_operation.xml}
 */
public final class DialogFriendOperationBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOperationCancel;

  @NonNull
  public final TextView tvOperationDelete;

  private DialogFriendOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOperationCancel, @NonNull TextView tvOperationDelete) {
    this.rootView = rootView;
    this.tvOperationCancel = tvOperationCancel;
    this.tvOperationDelete = tvOperationDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFriendOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFriendOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the root; it is attached below only
    // on request.
    View root = inflater.inflate(R.layout.dialog_friend_operation, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFriendOperationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id identifies the missing view.
    missingId: {
      id = R.id.tv_operation_cancel;
      TextView tvOperationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCancel == null) {
        break missingId;
      }

      id = R.id.tv_operation_delete;
      TextView tvOperationDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationDelete == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; a root that is not a LinearLayout throws on
      // the cast.
      return new DialogFriendOperationBinding((LinearLayout) rootView, tvOperationCancel,
          tvOperationDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing delete view produces "Missing required view with ID: " followed by
    // the resource name of tv_operation_delete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
