/*
 * Holds typed references to the views of a friend screen layout whose root is a LinearLayout. Both
 * inflate overloads end in bind, and callers may also pass an already inflated root straight to
 * bind. bind looks up each required child id in a fixed order and builds the object only when
 * every lookup succeeds, so a constructed instance never holds a null view field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;
import com.welnevia.sticker.widget.RoundedImagView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_friend.xml}
 */
public final class ActivityFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView listFriend;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvFastCode;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqGroup;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWeixinGroup;

  /**
   * Filled from the id tv_world in bind, so the field name and the layout id differ, and the view
   * found there must be a RoundedImagView.
   */
  @NonNull
  public final RoundedImagView ivWorld;

  private ActivityFriendBinding(@NonNull LinearLayout rootView, @NonNull CommonTopBar topBar,
      @NonNull ImageView ivTop, @NonNull RecyclerView listFriend, @NonNull TextView tvCopyCode,
      @NonNull TextView tvFastCode, @NonNull TextView tvQq, @NonNull TextView tvQqGroup,
      @NonNull TextView tvTop, @NonNull TextView tvWeixin, @NonNull TextView tvWeixinGroup,
      @NonNull RoundedImagView ivWorld) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.ivTop = ivTop;
    this.listFriend = listFriend;
    this.tvCopyCode = tvCopyCode;
    this.tvFastCode = tvFastCode;
    this.tvQq = tvQq;
    this.tvQqGroup = tvQqGroup;
    this.tvTop = tvTop;
    this.tvWeixin = tvWeixin;
    this.tvWeixinGroup = tvWeixinGroup;
    this.ivWorld = ivWorld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the call returns
    // the inflated root rather than the parent, which is the view bind needs; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_friend, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path; reaching the return
    // inside it means all eleven views were found.
    missingId: {
      // The top bar is looked up under commontopbar and checked first, so its absence is reported
      // even if later views are also missing.
      id = R.id.commontopbar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.list_friend;
      RecyclerView listFriend = ViewBindings.findChildViewById(rootView, id);
      if (listFriend == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_fast_code;
      TextView tvFastCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFastCode == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_group;
      TextView tvQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvQqGroup == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_weixin_group;
      TextView tvWeixinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixinGroup == null) {
        break missingId;
      }

      id = R.id.tv_world;
      RoundedImagView ivWorld = ViewBindings.findChildViewById(rootView, id);
      if (ivWorld == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new ActivityFriendBinding((LinearLayout) rootView, topBar, ivTop, listFriend,
          tvCopyCode, tvFastCode, tvQq, tvQqGroup, tvTop, tvWeixin, tvWeixinGroup, ivWorld);
    }
    // getResourceName turns the numeric id into a name of the form package:id/list_friend when,
    // for example, the list is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the required ids fails here at bind time instead of later, at the
    // first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
