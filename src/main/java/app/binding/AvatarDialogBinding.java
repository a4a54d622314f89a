/*
 * Wraps the avatar dialog layout in a typed holder for its two text views. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id in a fixed order
 * before calling the private constructor. The first id that cannot be found stops the lookups and
 * is reported by its resource name in a NullPointerException, so a returned instance always has
 * every field set.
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

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.dialog_avater 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问对话框布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 AvatarDialogBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see AvatarDialogBinding#inflate 
 * @see AvatarDialogBinding#bind
 * @see LayoutInflater#inflate
 */
public final class AvatarDialogBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.dialog_avater 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件中头像操作的文字控件，对应 UI ID 为 tv_avatar_operation 
   */
  @NonNull
  public final TextView tvAvatarOperation;

  /**
   * 布局文件中取消的文字控件，对应 UI ID 为 tv_cancel 
   */
  @NonNull
  public final TextView tvCancel;

  private AvatarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvatarOperation, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAvatarOperation = tvAvatarOperation;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the inflater
    // returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.dialog_avater, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last id searched, which is the missing one.
    missingId: {
      id = R.id.tv_avatar_operation;
      TextView tvAvatarOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarOperation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new AvatarDialogBinding((LinearLayout) rootView, tvAvatarOperation, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
