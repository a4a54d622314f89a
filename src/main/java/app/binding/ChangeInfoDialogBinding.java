/*
 * Connects the change-info dialog layout to its confirm button and nickname input. inflate creates
 * the tree and delegates to bind, which finds btnSure and then etNickname under the root; the
 * first one missing aborts the labeled block and its id becomes the message of a
 * NullPointerException. Only a fully found set of views reaches the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.dialog_change_info 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问对话框布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 ChangeInfoDialogBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see ChangeInfoDialogBinding#inflate 
 * @see ChangeInfoDialogBinding#bind
 * @see LayoutInflater#inflate
 */
public final class ChangeInfoDialogBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.dialog_change_info 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件中的确认按钮，对应 UI ID 为 btnSure 
   */
  @NonNull
  public final Button btnSure;

  /**
   * 布局文件中填写昵称的输入框，对应 UI ID 为 etNickname 
   */
  @NonNull
  public final EditText etNickname;

  private ChangeInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etNickname) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etNickname = etNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for layout params but keeps the result unattached, so root is
    // the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etNickname;
      // The lookup's generic return is assigned to EditText, so a view with this id of another
      // type throws a ClassCastException here rather than returning null.
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws a ClassCastException at this cast.
      return new ChangeInfoDialogBinding((LinearLayout) rootView, btnSure, etNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
