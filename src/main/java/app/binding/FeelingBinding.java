/*
 * Wraps the activity_feeling layout: its LinearLayout root, a Button, a CommonTopBar, a
 * RecyclerView and an ImageView. bind checks four child IDs in order and throws naming the first
 * one that is missing. The layout field is not looked up; it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;

public final class FeelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.confirm_button.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final CommonTopBar commontopbar;

  /**
   * Same object as rootView, so changes made through layout and through getRoot() affect the same
   * view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView listview;

  /**
   * Read from R.id.emotion_image.
   */
  @NonNull
  public final ImageView preEmotion;

  private FeelingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull CommonTopBar commontopbar, @NonNull LinearLayout layout,
      @NonNull RecyclerView listview, @NonNull ImageView preEmotion) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.commontopbar = commontopbar;
    this.layout = layout;
    this.listview = listview;
    this.preEmotion = preEmotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeelingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_feeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar commontopbar = ViewBindings.findChildViewById(rootView, id);
      if (commontopbar == null) {
        break missingId;
      }

      // The root is cast directly with no lookup, so this step cannot take the missing-view path;
      // a root that is not a LinearLayout already throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.emotion_image;
      ImageView preEmotion = ViewBindings.findChildViewById(rootView, id);
      if (preEmotion == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the object already stored in
      // layout.
      return new FeelingBinding((LinearLayout) rootView, btnSure, commontopbar, layout, listview,
          preEmotion);
    }
    // Reached only after a break, with id set by the last lookup attempted; for example, it holds
    // recycler_view when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
