/*
 * Exposes the guide item layout's image and text views under a RelativeLayout root. inflate builds
 * the item and hands its root to bind, which finds iv_guide and then tv_guide; the first absent id
 * ends the lookups and is named in a thrown NullPointerException, so the returned holder has both
 * fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.item_guide 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 GuideItemBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see GuideItemBinding#inflate 
 * @see GuideItemBinding#bind
 * @see LayoutInflater#inflate
 */
public final class GuideItemBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.item_guide 布局文件创建的控件
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 引导项中的图片，对应 UI ID 为 iv_guide 
   */
  @NonNull
  public final ImageView ivGuide;

  /**
   * 引导项中的文字，对应 UI ID 为 tv_guide 
   */
  @NonNull
  public final TextView tvGuide;

  private GuideItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGuide,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; keeping attachToRoot false makes the inflater return
    // the item root that bind needs.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it pointing at the missing view.
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new GuideItemBinding((RelativeLayout) rootView, ivGuide, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without tv_guide the message ends with the resource name of R.id.tv_guide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
