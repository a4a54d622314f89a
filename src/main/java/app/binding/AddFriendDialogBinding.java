/*
 * Wraps the inflated dialog_add_friend view tree so callers get typed, non-null references to its
 * two buttons and two text views. Both inflate overloads create the layout, optionally attach it,
 * and hand the root to bind. bind looks each required view up once and fails fast if any is
 * absent, so an instance exists only when all four were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * View Binding for the dialog_add_friend layout.
 */
public final class AddFriendDialogBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so a root of any other type
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  private AddFriendDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull TextView contentText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.contentText = contentText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFriendDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
      // block, the error below names that first missing view. Later IDs are never checked.
      id = R.id.btnCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button okButton = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tv_add_friend_content);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_friend_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_friend_name);
      if (nameText == null) {
        break missingId;
      }

      return new AddFriendDialogBinding((LinearLayout) rootView, cancelButton, okButton,
          contentText, nameText);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its full name; for
    // example, a missing btnOk yields "Missing required view with ID: <package>:id/btnOk".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so the root's layout
    // parameters resolve against it. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
