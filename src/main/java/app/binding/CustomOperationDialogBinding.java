/*
 * Inflates the dialog_custom_operation layout, or wraps a view tree that is already inflated, and
 * exposes its LinearLayout root plus three TextViews as final fields. Both inflate overloads end
 * in bind. bind looks up each view under the root and is the only caller of the private
 * constructor, so a returned binding always has every field non-null.
 */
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

public final class CustomOperationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOperationCamera;

  @NonNull
  public final TextView tvOperationCancel;

  @NonNull
  public final TextView tvOperationLocal;

  private CustomOperationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOperationCamera, @NonNull TextView tvOperationCancel,
      @NonNull TextView tvOperationLocal) {
    this.rootView = rootView;
    this.tvOperationCamera = tvOperationCamera;
    this.tvOperationCancel = tvOperationCancel;
    this.tvOperationLocal = tvOperationLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while attaching is done separately below; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOperationDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it on the first missing view; for
    // example, a layout without tv_operation_cancel reports that name, and tv_operation_local is
    // never looked up.
    missingId: {
      id = R.id.tv_operation_camera;
      TextView tvOperationCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCamera == null) {
        break missingId;
      }

      id = R.id.tv_operation_cancel;
      TextView tvOperationCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCancel == null) {
        break missingId;
      }

      id = R.id.tv_operation_local;
      TextView tvOperationLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationLocal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new CustomOperationDialogBinding((LinearLayout) rootView, tvOperationCamera,
          tvOperationCancel, tvOperationLocal);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
