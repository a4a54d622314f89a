/*
 * Inflates popup_sketch_stroke, or binds an existing tree, into a holder for its LinearLayout
 * root, a SeekBar, an ImageView and three widgets from the holocolorpicker library: ColorPicker,
 * OpacityBar and SVBar. bind resolves all five children in order and throws naming the first ID it
 * cannot find. The binding only collects the views; it connects no listeners and sets no colours.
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
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public final class SketchStrokePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be the library's OpacityBar; a different widget type under opacity_bar makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final OpacityBar opacityBar;

  @NonNull
  public final ImageView strokeCircle;

  /**
   * A ColorPicker from the same library, read from stroke_color_picker.
   */
  @NonNull
  public final ColorPicker strokeColorPicker;

  @NonNull
  public final SeekBar strokeSeekbar;

  @NonNull
  public final SVBar svBar;

  private SketchStrokePopupBinding(@NonNull LinearLayout rootView,
      @NonNull OpacityBar opacityBar, @NonNull ImageView strokeCircle,
      @NonNull ColorPicker strokeColorPicker, @NonNull SeekBar strokeSeekbar,
      @NonNull SVBar svBar) {
    this.rootView = rootView;
    this.opacityBar = opacityBar;
    this.strokeCircle = strokeCircle;
    this.strokeColorPicker = strokeColorPicker;
    this.strokeSeekbar = strokeSeekbar;
    this.svBar = svBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SketchStrokePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SketchStrokePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the branch below adds the root when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_sketch_stroke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SketchStrokePopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is opacity_bar, stroke_circle, stroke_color_picker, stroke_seekbar, sv_bar,
    // so a missing stroke_seekbar is reported even if sv_bar is also missing.
    missingId: {
      id = R.id.opacity_bar;
      OpacityBar opacityBar = ViewBindings.findChildViewById(rootView, id);
      if (opacityBar == null) {
        break missingId;
      }

      id = R.id.stroke_circle;
      ImageView strokeCircle = ViewBindings.findChildViewById(rootView, id);
      if (strokeCircle == null) {
        break missingId;
      }

      id = R.id.stroke_color_picker;
      ColorPicker strokeColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (strokeColorPicker == null) {
        break missingId;
      }

      id = R.id.stroke_seekbar;
      SeekBar strokeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (strokeSeekbar == null) {
        break missingId;
      }

      id = R.id.sv_bar;
      SVBar svBar = ViewBindings.findChildViewById(rootView, id);
      if (svBar == null) {
        break missingId;
      }

      return new SketchStrokePopupBinding((LinearLayout) rootView, opacityBar, strokeCircle,
          strokeColorPicker, strokeSeekbar, svBar);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
