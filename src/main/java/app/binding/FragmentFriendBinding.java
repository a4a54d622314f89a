/*
 * Binds the fragment_friend layout: a LinearLayout root, an avatar image, a RecyclerView, an inner
 * LinearLayout, a name TextView and a nested ItemStickV9Binding for the root_v9 view. inflate
 * builds the tree and calls bind. bind resolves each child by ID in order and throws on the first
 * absent one. Before the instance is built, it wraps the root_v9 view in its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welnevia.sticker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Holds a binding for the root_v9 subtree rather than the raw view, so that subtree's contents
   * are reached through it.
   */
  @NonNull
  public final ItemStickV9Binding rootV9;

  @NonNull
  public final TextView tvName;

  private FragmentFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView listView, @NonNull LinearLayout llRoot, @NonNull ItemStickV9Binding rootV9,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.listView = listView;
    this.llRoot = llRoot;
    this.rootV9 = rootV9;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listView == null) {
        break missingId;
      }

      // llRoot is a separate LinearLayout found under the root, not the root itself; the root is
      // kept in rootView.
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, R.id.llRoot);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.root_v9;
      // Looked up as a plain View because it is only passed to ItemStickV9Binding.bind, which
      // builds the nested binding from it.
      View rootV9 = ViewBindings.findChildViewById(rootView, R.id.root_v9);
      if (rootV9 == null) {
        break missingId;
      }
      // Runs before tv_name is checked; if tv_name then turns out missing, this nested binding is
      // dropped and the exception names tv_name.
      ItemStickV9Binding binding_rootV9 = ItemStickV9Binding.bind(rootV9);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentFriendBinding((LinearLayout) rootView, ivAvatar, listView, llRoot,
          binding_rootV9, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
