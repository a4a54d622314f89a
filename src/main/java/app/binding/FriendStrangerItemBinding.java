/*
 * Gives typed access to the stranger item layout: its two buttons, avatar image and name text
 * under a RelativeLayout root. inflate creates the item and passes its root to bind; bind searches
 * for cancel_friend, confirm_friend, iv_avater and tv_name in that order and builds the holder
 * only when all four are present. A missing id stops the search at once, and its resource name
 * becomes the message of a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.item_friend_stranger 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 FriendStrangerItemBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see FriendStrangerItemBinding#inflate 
 * @see FriendStrangerItemBinding#bind
 * @see LayoutInflater#inflate
 */
public final class FriendStrangerItemBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.item_friend_stranger 布局文件创建的控件
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 布局文件中取消添加好友的按钮控件，对应 UI ID 为 cancel_friend 
   */
  @NonNull
  public final Button cancelFriend;

  /**
   * 布局文件中确认添加好友的按钮控件，对应 UI ID 为 confirm_friend 
   */
  @NonNull
  public final Button confirmFriend;

  /**
   * 布局文件中显示头像的控件，对应 UI ID 为 iv_avater 
   */
  @NonNull
  public final ImageView ivAvater;

  /**
   * 布局文件中显示名称的控件，对应 UI ID 为 tv_name 
   */
  @NonNull
  public final TextView tvName;

  private FriendStrangerItemBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelFriend,
      @NonNull Button confirmFriend, @NonNull ImageView ivAvater, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cancelFriend = cancelFriend;
    this.confirmFriend = confirmFriend;
    this.ivAvater = ivAvater;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, narrowing the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FriendStrangerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendStrangerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params for it; with attachToRoot false the
    // inflater returns the item root, not the parent, which bind requires.
    View root = inflater.inflate(R.layout.item_friend_stranger, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendStrangerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_friend;
      Button cancelFriend = ViewBindings.findChildViewById(rootView, id);
      if (cancelFriend == null) {
        break missingId;
      }

      id = R.id.confirm_friend;
      Button confirmFriend = ViewBindings.findChildViewById(rootView, id);
      if (confirmFriend == null) {
        break missingId;
      }

      id = R.id.iv_avater;
      ImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type throws a
      // ClassCastException.
      return new FriendStrangerItemBinding((RelativeLayout) rootView, cancelFriend, confirmFriend, ivAvater, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with no iv_avater in the layout, the two button lookups pass, id is left at
    // R.id.iv_avater, and the message ends with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
