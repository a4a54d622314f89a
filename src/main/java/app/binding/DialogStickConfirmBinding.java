/*
 * Binds the dialog_stick_confirm layout: a button, a text field and an image below a LinearLayout
 * root. inflate produces the tree and passes its root to bind. bind looks up each child by ID in
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnevia.sticker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStickConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView image;

  private DialogStickConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button sureButton,
      @NonNull EditText contentInput, @NonNull ImageView image) {
    this.rootView = rootView;
    this.sureButton = sureButton;
    this.contentInput = contentInput;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent, if any, only supplies
    // LayoutParams, and attachment happens through addView.
    View root = inflater.inflate(R.layout.dialog_stick_confirm, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out of the block leaves the failing ID in
    // place for the message.
    missingId: {
      id = R.id.btnSure;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // Searched only below this dialog's root, so the same ID used in other layouts does not
      // interfere.
      id = R.id.et_context;
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new DialogStickConfirmBinding((LinearLayout) rootView, sureButton, contentInput,
          image);
    }
    // Only the first missing view is named. For example, with et_context and iv_image both absent,
    // the message shows et_context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
