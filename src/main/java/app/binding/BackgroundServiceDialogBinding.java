/*
 * Maps the background-service dialog layout to typed fields for its confirm button, cancel text
 * and root container. Either inflate path ends in bind, which checks btnOK and then tv_cancel and
 * stops at the first one absent, turning its id into a resource name for the thrown
 * NullPointerException. The container field is not looked up; it is the root view cast to
 * LinearLayout, so it exists whenever binding succeeds.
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
 * ViewBinding 文件，用于管理布局文件 R.layout.dialog_background_service 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问对话框布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 BackgroundServiceDialogBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see BackgroundServiceDialogBinding#inflate 
 * @see BackgroundServiceDialogBinding#bind
 * @see LayoutInflater#inflate
 */
public final class BackgroundServiceDialogBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.dialog_background_service 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件中的确认按钮，对应 UI ID 为 btnOK 
   */
  @NonNull
  public final Button btnOK;

  /**
   * 布局文件的根布局容器，与 rootView 为同一控件
   */
  @NonNull
  public final LinearLayout container;

  /**
   * 布局文件中取消的文字控件，对应 UI ID 为 tv_cancel 
   */
  @NonNull
  public final TextView tvCancel;

  private BackgroundServiceDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOK,
      @NonNull LinearLayout container, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.container = container;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; attaching, when
    // asked, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_background_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundServiceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a LinearLayout fails here with a
      // ClassCastException, before tv_cancel is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new BackgroundServiceDialogBinding((LinearLayout) rootView, btnOK, container, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_cancel gives a message ending in the full resource name of
    // tv_cancel, in package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
