/*
 * Binds the dialog_else layout to a holder with its LinearLayout root, a RecyclerView and a
 * TextView, either by inflating the layout or by taking a view tree the caller already has. bind
 * finds both children, in that order, and throws with the resource name of the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

public final class ElseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView tvRuleIntroduce;

  private ElseDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listview,
      @NonNull TextView tvRuleIntroduce) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvRuleIntroduce = tvRuleIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is created detached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_else, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElseDialogBinding bind(@NonNull View rootView) {
    int id;
    // listview is checked before tv_rule_introduce; if both are missing, only listview is named.
    missingId: {
      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_rule_introduce;
      TextView tvRuleIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleIntroduce == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout.
      return new ElseDialogBinding((LinearLayout) rootView, listview, tvRuleIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
