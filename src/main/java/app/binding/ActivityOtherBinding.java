/*
 * Gives typed, non-null access to every view in the activity_other layout through one object, so
 * callers do not look views up one by one. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind finds sixteen required children by ID in a fixed order
 * and either builds the binding or throws, naming the first ID it could not find. All fields are
 * final, so a binding always reflects the tree it was built from, and getRoot returns the
 * LinearLayout at its top.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;
import com.welnevia.sticker.widget.ImageAndText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOtherBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is private and reached only through getRoot, the single accessor
   * the ViewBinding interface defines.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarTip;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final ImageAndText exit;

  @NonNull
  public final ImageAndText feedback;

  @NonNull
  public final ImageAndText friendHistory;

  @NonNull
  public final ImageAndText giveFive;

  @NonNull
  public final ImageAndText mineHistory;

  @NonNull
  public final ImageAndText name;

  @NonNull
  public final ImageAndText noUpdate;

  @NonNull
  public final ImageAndText privateItem;

  @NonNull
  public final ImageAndText safe;

  @NonNull
  public final ImageAndText setting;

  @NonNull
  public final ImageAndText userGuide;

  @NonNull
  public final ImageAndText xieyi;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree.
   */
  private ActivityOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarTip, @NonNull CommonTopBar topBar, @NonNull ImageAndText exit,
      @NonNull ImageAndText feedback, @NonNull ImageAndText friendHistory,
      @NonNull ImageAndText giveFive, @NonNull ImageAndText mineHistory,
      @NonNull ImageAndText name, @NonNull ImageAndText noUpdate,
      @NonNull ImageAndText privateItem, @NonNull ImageAndText safe,
      @NonNull ImageAndText setting, @NonNull ImageAndText userGuide, @NonNull ImageAndText xieyi,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarTip = avatarTip;
    this.topBar = topBar;
    this.exit = exit;
    this.feedback = feedback;
    this.friendHistory = friendHistory;
    this.giveFive = giveFive;
    this.mineHistory = mineHistory;
    this.name = name;
    this.noUpdate = noUpdate;
    this.privateItem = privateItem;
    this.safe = safe;
    this.setting = setting;
    this.userGuide = userGuide;
    this.xieyi = xieyi;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies LayoutParams for the
    // root, and the returned view is the layout's own root rather than parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before searching, so on a break it
    // still names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the views below rootView. A null result means no view with this
      // ID exists in that subtree.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_tip;
      ImageView avatarTip = ViewBindings.findChildViewById(rootView, id);
      if (avatarTip == null) {
        break missingId;
      }

      id = R.id.commontopbar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.etExit;
      ImageAndText exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.etFadeback;
      ImageAndText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.etFriendHistory;
      ImageAndText friendHistory = ViewBindings.findChildViewById(rootView, id);
      if (friendHistory == null) {
        break missingId;
      }

      id = R.id.etGiveFive;
      ImageAndText giveFive = ViewBindings.findChildViewById(rootView, id);
      if (giveFive == null) {
        break missingId;
      }

      id = R.id.etMineHistory;
      ImageAndText mineHistory = ViewBindings.findChildViewById(rootView, id);
      if (mineHistory == null) {
        break missingId;
      }

      id = R.id.etName;
      ImageAndText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.etNoUpdate;
      ImageAndText noUpdate = ViewBindings.findChildViewById(rootView, id);
      if (noUpdate == null) {
        break missingId;
      }

      id = R.id.etPrivate;
      ImageAndText privateItem = ViewBindings.findChildViewById(rootView, id);
      if (privateItem == null) {
        break missingId;
      }

      id = R.id.etSafe;
      ImageAndText safe = ViewBindings.findChildViewById(rootView, id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.etSetting;
      ImageAndText setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.etUserGuide;
      ImageAndText userGuide = ViewBindings.findChildViewById(rootView, id);
      if (userGuide == null) {
        break missingId;
      }

      id = R.id.etXieyi;
      ImageAndText xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.rl_top;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityOtherBinding((LinearLayout) rootView, avatar, avatarTip, topBar, exit,
          feedback, friendHistory, giveFive, mineHistory, name, noUpdate, privateItem, safe,
          setting, userGuide, xieyi, topLayout);
    }
    // getResourceName turns the numeric ID into the readable package:id/name form. Only the first
    // miss in lookup order is reported, so with both avatar and rl_top absent the message names
    // avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
