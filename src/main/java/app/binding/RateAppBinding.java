/*
 * Collects the rate-app layout's submit button, an image view and a rating bar into typed fields.
 * inflate creates the tree and hands its root to bind, which looks up submitButton, happyIcon and
 * ratebar in order; the first one missing stops binding with a NullPointerException naming its id.
 * The private constructor is called only after all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.layout_rate_app 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 RateAppBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see RateAppBinding#inflate 
 * @see RateAppBinding#bind
 * @see LayoutInflater#inflate
 */
public final class RateAppBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.layout_rate_app 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件中的提交按钮，对应 UI ID 为 submitButton 
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * 布局文件中的图片控件，对应 UI ID 为 happyIcon 
   */
  @NonNull
  public final ImageView ivMotion;

  /**
   * 布局文件中的评分条控件，对应 UI ID 为 ratebar 
   */
  @NonNull
  public final RatingBar ratebar;

  private RateAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivMotion, @NonNull RatingBar ratebar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivMotion = ivMotion;
    this.ratebar = ratebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the layout root; the parent, when given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.layout_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from ids here: submitButton fills btnSubmit and happyIcon fills
      // ivMotion, so errors name the ids, not the fields.
      id = R.id.submitButton;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.happyIcon;
      ImageView ivMotion = ViewBindings.findChildViewById(rootView, id);
      if (ivMotion == null) {
        break missingId;
      }

      id = R.id.ratebar;
      RatingBar ratebar = ViewBindings.findChildViewById(rootView, id);
      if (ratebar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new RateAppBinding((LinearLayout) rootView, btnSubmit, ivMotion, ratebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking ratebar passes the first two lookups and ends here with the
    // resource name of R.id.ratebar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
