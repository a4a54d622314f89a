/*
 * Binds the friend target item layout to its avatar image, the iv_love image, the ll_target
 * container and a name text, all under a RelativeLayout root. Both inflate forms end in bind,
 * which checks iv_avater, iv_love, ll_target and tv_name in order, stops at the first missing id
 * and throws a NullPointerException naming it. The constructor is reached only once all four views
 * are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.item_friend_target 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 FriendTargetItemBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see FriendTargetItemBinding#inflate 
 * @see FriendTargetItemBinding#bind
 * @see LayoutInflater#inflate
 */
public final class FriendTargetItemBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.item_friend_target 布局文件创建的控件
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 布局文件中显示头像的控件，对应 UI ID 为 iv_avater 
   */
  @NonNull
  public final ImageView ivAvater;

  /**
   * 布局文件中显示爱心图标的控件，对应 UI ID 为 iv_love 
   */
  @NonNull
  public final ImageView ivLove;

  /**
   * 布局文件中的目标容器控件，对应 UI ID 为 ll_target 
   */
  @NonNull
  public final LinearLayout llTarget;

  /**
   * 布局文件中显示名称的控件，对应 UI ID 为 tv_name 
   */
  @NonNull
  public final TextView tvName;

  private FriendTargetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvater,
      @NonNull ImageView ivLove, @NonNull LinearLayout llTarget, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvater = ivAvater;
    this.ivLove = ivLove;
    this.llTarget = llTarget;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendTargetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has none to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendTargetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root; attaching to parent, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.item_friend_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendTargetItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error code below with id still
    // set to that lookup's id.
    missingId: {
      id = R.id.iv_avater;
      ImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ll_target;
      // Assigned to LinearLayout, so a view with this id of another type throws a
      // ClassCastException instead of failing as missing.
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FriendTargetItemBinding((RelativeLayout) rootView, ivAvater, ivLove, llTarget,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if ll_target is absent, id holds R.id.ll_target here and the message ends with
    // its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
