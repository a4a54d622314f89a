/*
 * Ties the loading dialog layout to its root container, an image and a tip text. inflate creates
 * the tree and passes its root to bind; bind first casts the root to the container, then searches
 * for img and tipTextView, stopping at the first missing one with a NullPointerException that
 * names it. A returned instance therefore always has all fields set, with container and the root
 * being one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.loading_dialog_view 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问对话框布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 LoadingDialogViewBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see LoadingDialogViewBinding#inflate 
 * @see LoadingDialogViewBinding#bind
 * @see LayoutInflater#inflate
 */
public final class LoadingDialogViewBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.loading_dialog_view 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件的根布局容器，与 rootView 为同一控件
   */
  @NonNull
  public final LinearLayout container;

  /**
   * 布局文件中的图片控件，对应 UI ID 为 img 
   */
  @NonNull
  public final ImageView img;

  /**
   * 布局文件中显示加载提示的文字控件，对应 UI ID 为 tipTextView 
   */
  @NonNull
  public final TextView tipTextView;

  private LoadingDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView img, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.loading_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before img is searched; this step can never break out of the block.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      return new LoadingDialogViewBinding((LinearLayout) rootView, container, img, tipTextView);
    }
    // id is always assigned here, because the only breaks follow assignments of R.id.img or
    // R.id.tipTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
