/*
 * Binds widget_test, a LinearLayout root with a TextView tv_test, and exposes the root twice,
 * through getRoot() and through the layout field. bind fails only when tv_test is missing.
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

public final class TestWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up; bind assigns the root itself to this field.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTest;

  private TestWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id assignment, but no break can happen before id is set at the
      // tv_test lookup.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // layout and the first argument are the same object.
      return new TestWidgetBinding((LinearLayout) rootView, layout, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
