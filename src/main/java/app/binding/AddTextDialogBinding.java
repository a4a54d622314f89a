/*
 * Gives a dialog_add_text screen typed handles to its confirm button, text input and RecyclerView
 * list. inflate builds the view tree and passes its root to bind, which resolves the three views
 * in order and throws if one is missing, so a returned instance always holds all three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * View Binding for the dialog_add_text layout.
 */
public final class AddTextDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RecyclerView listView;

  private AddTextDialogBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull EditText inputEdit, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.inputEdit = inputEdit;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: btn_ok, et_input, listview. The first null stops the chain,
      // and because id already holds that ID, the thrown message reports it.
      id = R.id.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, R.id.btn_ok);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, R.id.et_input);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listView == null) {
        break missingId;
      }

      // The root is not looked up. It must already be a LinearLayout, or this cast throws
      // ClassCastException.
      return new AddTextDialogBinding((LinearLayout) rootView, okButton, inputEdit, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to resolve against. The
    // caller must then supply layout parameters when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater. As a result, the
    // view handed to bind is always the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
