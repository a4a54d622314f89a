/*
 * Binds the drawing activity layout to typed fields for the btnOK view, a frame layout, an image
 * view, the ll_cover_camera container and the root container. inflate produces the tree and calls
 * bind, which looks up btnOK, fltextureView, imageview and ll_cover_camera in that order; the
 * first missing one ends the labeled block and is named in a NullPointerException. Only after all
 * four are found is the root cast into container and passed, together with the same root, to the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CircledImagView;
import com.welnevia.sticker.widget.SquareImageView;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.activity_draw 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 DrawActivityBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see DrawActivityBinding#inflate 
 * @see DrawActivityBinding#bind
 * @see LayoutInflater#inflate
 */
public final class DrawActivityBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.activity_draw 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件中的圆形图片按钮，对应 UI ID 为 btnOK 
   */
  @NonNull
  public final CircledImagView btnOK;

  /**
   * 布局文件中的框架布局，对应 UI ID 为 fltextureView 
   */
  @NonNull
  public final FrameLayout fltextureView;

  /**
   * 布局文件中的方形图片控件，对应 UI ID 为 imageview 
   */
  @NonNull
  public final SquareImageView imageview;

  /**
   * 布局文件中的相机封面容器，对应 UI ID 为 ll_cover_camera 
   */
  @NonNull
  public final LinearLayout llCoverCamera;

  /**
   * 布局文件的根布局容器，与 rootView 为同一控件
   */
  @NonNull
  public final LinearLayout container;

  /**
   * rootView and container arrive as the same object, so getRoot() and container always refer to
   * one view.
   */
  private DrawActivityBinding(@NonNull LinearLayout rootView, @NonNull CircledImagView btnOK,
      @NonNull FrameLayout fltextureView, @NonNull SquareImageView imageview,
      @NonNull LinearLayout llCoverCamera, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.fltextureView = fltextureView;
    this.imageview = imageview;
    this.llCoverCamera = llCoverCamera;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so after any break id identifies exactly the view that was not
    // found.
    missingId: {
      id = R.id.btnOK;
      CircledImagView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.fltextureView;
      FrameLayout fltextureView = ViewBindings.findChildViewById(rootView, id);
      if (fltextureView == null) {
        break missingId;
      }

      id = R.id.imageview;
      SquareImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ll_cover_camera;
      LinearLayout llCoverCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCoverCamera == null) {
        break missingId;
      }

      // Cast after all lookups; a root that is not a LinearLayout throws a ClassCastException here
      // even though every child was found.
      LinearLayout container = (LinearLayout) rootView;

      return new DrawActivityBinding((LinearLayout) rootView, btnOK, fltextureView, imageview,
          llCoverCamera, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
