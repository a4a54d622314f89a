/*
 * Binds the sketch eraser popup layout to its stroke circle image and stroke size seek bar.
 * inflate builds the tree and calls bind, which finds stroke_circle and then stroke_seekbar under
 * the root; if either is missing, binding stops there and a NullPointerException reports its
 * resource name. The holder is created only with both views present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.popup_sketch_eraser 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 SketchEraserPopupBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see SketchEraserPopupBinding#inflate 
 * @see SketchEraserPopupBinding#bind
 * @see LayoutInflater#inflate
 */
public final class SketchEraserPopupBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.popup_sketch_eraser 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件中显示笔触的圆形图片，对应 UI ID 为 stroke_circle 
   */
  @NonNull
  public final ImageView strokeCircle;

  /**
   * 布局文件中调节笔触大小的滑动条，对应 UI ID 为 stroke_seekbar 
   */
  @NonNull
  public final SeekBar strokeSeekbar;

  private SketchEraserPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView strokeCircle,
      @NonNull SeekBar strokeSeekbar) {
    this.rootView = rootView;
    this.strokeCircle = strokeCircle;
    this.strokeSeekbar = strokeSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SketchEraserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SketchEraserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the popup root, not the parent; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.popup_sketch_eraser, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SketchEraserPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stroke_circle;
      ImageView strokeCircle = ViewBindings.findChildViewById(rootView, id);
      if (strokeCircle == null) {
        break missingId;
      }

      id = R.id.stroke_seekbar;
      SeekBar strokeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (strokeSeekbar == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type throws a ClassCastException here.
      return new SketchEraserPopupBinding((LinearLayout) rootView, strokeCircle, strokeSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, without stroke_seekbar id is R.id.stroke_seekbar here and the message ends with
    // its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
