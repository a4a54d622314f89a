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
 * A view binding class for the layout file R.layout.layout_guide_double.
 */
public final class LayoutGuideDoubleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivGuideSecond;

  @NonNull
  public final LinearLayout llGuideLeft;

  @NonNull
  public final LinearLayout llGuideRight;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideLeft;

  @NonNull
  public final TextView tvGuideRight;

  @NonNull
  public final TextView tvShortTitle;

  private LayoutGuideDoubleBinding(@NonNull RelativeLayout root, @NonNull ImageView ivGuide,
      @NonNull ImageView ivGuideSecond, @NonNull LinearLayout llGuideLeft,
      @NonNull LinearLayout llGuideRight, @NonNull TextView tvGuide, @NonNull TextView tvGuideLeft,
      @NonNull TextView tvGuideRight, @NonNull TextView tvShortTitle) {
    this.root = root;
    this.ivGuide = ivGuide;
    this.ivGuideSecond = ivGuideSecond;
    this.llGuideLeft = llGuideLeft;
    this.llGuideRight = llGuideRight;
    this.tvGuide = tvGuide;
    this.tvGuideLeft = tvGuideLeft;
    this.tvGuideRight = tvGuideRight;
    this.tvShortTitle = tvShortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file and adds it to {@code parent}.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent   The optional {@link ViewGroup} to attach the inflated hierarchy to. If false,
   *                 {@code parent} is only used to create the correct subclass of LayoutParams for
   *                 the root view in the XML.
   * @param attachToParent Whether the inflated hierarchy should be attached to the {@code parent}
   *                       parameter.
   * @return A new LayoutGuideDoubleBinding instance.
   */
  @NonNull
  public static LayoutGuideDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. parent, if given, only shapes the root's
    // LayoutParams, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_guide_double, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   */
  @NonNull
  public static LayoutGuideDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new LayoutGuideDoubleBinding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.layout_guide_double.
   * @return A new LayoutGuideDoubleBinding instance.
   */
  @NonNull
  public static LayoutGuideDoubleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only descendants of rootView are searched. The root's own ID never satisfies a lookup.
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide_second;
      ImageView ivGuideSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideSecond == null) {
        break missingId;
      }

      id = R.id.ll_guide_left;
      // The declared type is inferred from the generic lookup, so a view of another class under
      // this ID fails with ClassCastException, not with the missing-view error.
      LinearLayout llGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (llGuideLeft == null) {
        break missingId;
      }

      id = R.id.ll_guide_right;
      LinearLayout llGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (llGuideRight == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_left;
      TextView tvGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLeft == null) {
        break missingId;
      }

      id = R.id.tv_guide_right;
      TextView tvGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideRight == null) {
        break missingId;
      }

      id = R.id.tv_short_title;
      TextView tvShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShortTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutGuideDoubleBinding((RelativeLayout) rootView, ivGuide, ivGuideSecond,
          llGuideLeft, llGuideRight, tvGuide, tvGuideLeft, tvGuideRight, tvShortTitle);
    }
    // For example, a layout without tv_short_title ends with "...:id/tv_short_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
