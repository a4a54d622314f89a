/*
 * Binds the dialog_upload_stick layout: three text fields and a TextView below a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind resolves the four
 * children by ID in a fixed order and stops at the first one it cannot find. A returned binding
 * therefore never holds a null field, and its fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevia.sticker.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUploadStickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText level;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView okText;

  /**
   * Private; bind is the only caller and passes only views it has confirmed are present.
   */
  private DialogUploadStickBinding(@NonNull LinearLayout rootView, @NonNull EditText description,
      @NonNull EditText level, @NonNull EditText nameInput, @NonNull TextView okText) {
    this.rootView = rootView;
    this.description = description;
    this.level = level;
    this.nameInput = nameInput;
    this.okText = okText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes LayoutParams only. Keeping attachToRoot false makes inflate return the
    // layout's root view, which bind expects.
    View root = inflater.inflate(R.layout.dialog_upload_stick, parent, false);
    // Requires a non-null parent whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadStickBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, carrying the ID
    // assigned just before it.
    missingId: {
      id = R.id.et_description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.et_level;
      EditText level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout and throws ClassCastException
      // if it is not.
      return new DialogUploadStickBinding((LinearLayout) rootView, description, level, nameInput,
          okText);
    }
    // Builds the message from the resource name of the last ID tried, which is the first one
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
