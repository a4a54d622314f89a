/*
 * Binds the fragment_mine layout, exposing two text buttons, an avatar image, a header, and time
 * and name text views. inflate builds the tree and delegates to bind, which resolves each child in
 * order. The header is an included layout, so bind wraps it in its own ItemStickV9Binding, and
 * callers reach its views through that nested object. Any missing required view stops construction
 * with an exception naming it.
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

import com.welnevia.sticker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDoing;

  @NonNull
  public final TextView btnFeeling;

  @NonNull
  public final ImageView avatar;

  /**
   * Holds a nested binding rather than a plain View, built from the view found under root_v9.
   */
  @NonNull
  public final ItemStickV9Binding header;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDoing,
      @NonNull TextView btnFeeling, @NonNull ImageView avatar, @NonNull ItemStickV9Binding header,
      @NonNull TextView time, @NonNull TextView username) {
    this.rootView = rootView;
    this.btnDoing = btnDoing;
    this.btnFeeling = btnFeeling;
    this.avatar = avatar;
    this.header = header;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout parameters here; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order btn_doing, btn_feeling, iv_avatar, root_v9, tv_elapsed_time,
    // tv_nickname. The first one missing is the one reported.
    missingId: {
      id = R.id.btn_doing;
      TextView btnDoing = ViewBindings.findChildViewById(rootView, id);
      if (btnDoing == null) {
        break missingId;
      }

      id = R.id.btn_feeling;
      TextView btnFeeling = ViewBindings.findChildViewById(rootView, id);
      if (btnFeeling == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The header is found by the id of the included layout's root. Only after a non-null result
      // is it passed on to build the nested binding.
      id = R.id.root_v9;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This nested bind runs before the time and name lookups. Any exception it throws leaves
      // this method at once and is not turned into the message below.
      ItemStickV9Binding binding_header = ItemStickV9Binding.bind(header);

      id = R.id.tv_elapsed_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. The nested header binding is stored, not the raw view
      // found under root_v9.
      return new FragmentMineBinding((RelativeLayout) rootView, btnDoing, btnFeeling, avatar,
          binding_header, time, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
