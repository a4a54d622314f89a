/*
 * Inflates activity_fade_back or binds an existing tree, exposing the LinearLayout root and six
 * children: a Button, a CommonTopBar, an EditText, an ImageView, a RecyclerView and a TextView.
 * bind resolves them in declaration order and throws naming the first absent ID; otherwise it
 * hands them to the private constructor. Several field names differ from the IDs they are read
 * from, so use the ID mapping in bind as the reference when editing the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;

public final class FadeBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.submit_text, not from an ID that matches the field name.
   */
  @NonNull
  public final Button btnFadeBack;

  /**
   * Read from R.id.top_bar, and that view must be a CommonTopBar.
   */
  @NonNull
  public final CommonTopBar commontopbar;

  @NonNull
  public final EditText etFadeContent;

  @NonNull
  public final ImageView ivPicFadeback;

  /**
   * Read from R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView tvSelectPicture;

  private FadeBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFadeBack,
      @NonNull CommonTopBar commontopbar, @NonNull EditText etFadeContent,
      @NonNull ImageView ivPicFadeback, @NonNull RecyclerView listview,
      @NonNull TextView tvSelectPicture) {
    this.rootView = rootView;
    this.btnFadeBack = btnFadeBack;
    this.commontopbar = commontopbar;
    this.etFadeContent = etFadeContent;
    this.ivPicFadeback = ivPicFadeback;
    this.listview = listview;
    this.tvSelectPicture = tvSelectPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FadeBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FadeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_fade_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FadeBackBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is submit_text, top_bar, et_fade_content, iv_pic_fadeback, recycler_view,
    // tv_select_picture, so a layout lacking both et_fade_content and recycler_view reports
    // et_fade_content.
    missingId: {
      id = R.id.submit_text;
      Button btnFadeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFadeBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // If the view with this ID is not a CommonTopBar, the assignment throws ClassCastException
      // instead of the missing-view exception.
      CommonTopBar commontopbar = ViewBindings.findChildViewById(rootView, id);
      if (commontopbar == null) {
        break missingId;
      }

      id = R.id.et_fade_content;
      EditText etFadeContent = ViewBindings.findChildViewById(rootView, id);
      if (etFadeContent == null) {
        break missingId;
      }

      id = R.id.iv_pic_fadeback;
      ImageView ivPicFadeback = ViewBindings.findChildViewById(rootView, id);
      if (ivPicFadeback == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_select_picture;
      TextView tvSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      return new FadeBackBinding((LinearLayout) rootView, btnFadeBack, commontopbar, etFadeContent,
          ivPicFadeback, listview, tvSelectPicture);
    }
    // id still holds the ID of the lookup that returned null, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
