/*
 * Typed view holder for the activity_account_safe layout. inflate builds the view tree and passes
 * it to bind, which looks up the top bar and two ImageAndText rows by id and fails at once if any
 * is absent, so a returned binding always has all four references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;
import com.welnevia.sticker.widget.ImageAndText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 布局的绑定类
 */
public final class ActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBar commonTopBar;

  @NonNull
  public final ImageAndText itmLogOff;

  @NonNull
  public final ImageAndText itmCommon;

  private ActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBar commonTopBar, @NonNull ImageAndText itmLogOff,
      @NonNull ImageAndText itmCommon) {
    this.rootView = rootView;
    this.commonTopBar = commonTopBar;
    this.itmLogOff = itmLogOff;
    this.itmCommon = itmCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the attach flag forced to false, so the inflater returns the layout's own root
   * and uses parent only for layout params; the root is then added by hand. attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static ActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view. For
    // example, if the top bar is found but itm_log_off is not, id is R.id.itm_log_off and the
    // later views are not checked.
    missingId: {
      id = R.id.top_bar;
      CommonTopBar commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.itm_log_off;
      ImageAndText itmLogOff = ViewBindings.findChildViewById(rootView, id);
      if (itmLogOff == null) {
        break missingId;
      }

      id = R.id.itm_common;
      ImageAndText itmCommon = ViewBindings.findChildViewById(rootView, id);
      if (itmCommon == null) {
        break missingId;
      }

      return new ActivityAccountSafeBinding((LinearLayout) rootView, commonTopBar, itmLogOff,
          itmCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
