package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.activity_doodle 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 DoodleActivityBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see DoodleActivityBinding#inflate 
 * @see DoodleActivityBinding#bind
 * @see LayoutInflater#inflate
 */
public final class DoodleActivityBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.activity_doodle 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件的根布局容器，与 rootView 为同一控件
   */
  @NonNull
  public final LinearLayout container;

  private DoodleActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoodleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoodleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the layout root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.activity_doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoodleActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    return new DoodleActivityBinding((LinearLayout) rootView, container);
  }
}
