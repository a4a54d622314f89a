/*
 * Inflates activity_edit_photo or binds an existing tree, holding the LinearLayout root, a
 * ProgressBar, seven ImageView controls and a SketchView. bind checks the nine views in a fixed
 * order and builds the binding only when all of them are found; otherwise it throws, naming the
 * first absent ID. Both inflate overloads route through bind, so every way of creating the binding
 * shares those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.SketchView;

public final class EditPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * sketchErase and sketchEraser are separate views with distinct IDs, sketch_erase and
   * sketch_eraser, so swapping the IDs in the layout swaps which control each field refers to.
   */
  @NonNull
  public final ImageView sketchErase;

  @NonNull
  public final ImageView sketchEraser;

  @NonNull
  public final ImageView sketchPhoto;

  @NonNull
  public final ImageView sketchRedo;

  @NonNull
  public final ImageView sketchSave;

  @NonNull
  public final ImageView sketchStroke;

  @NonNull
  public final ImageView sketchUndo;

  /**
   * If the view with ID sketchview is not a SketchView, the assignment in bind throws
   * ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final SketchView sketchview;

  private EditPhotoBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull ImageView sketchErase, @NonNull ImageView sketchEraser,
      @NonNull ImageView sketchPhoto, @NonNull ImageView sketchRedo, @NonNull ImageView sketchSave,
      @NonNull ImageView sketchStroke, @NonNull ImageView sketchUndo,
      @NonNull SketchView sketchview) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.sketchErase = sketchErase;
    this.sketchEraser = sketchEraser;
    this.sketchPhoto = sketchPhoto;
    this.sketchRedo = sketchRedo;
    this.sketchSave = sketchSave;
    this.sketchStroke = sketchStroke;
    this.sketchUndo = sketchUndo;
    this.sketchview = sketchview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root with no parent layout params; the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so with true the root is added as the
    // last child of parent.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from progressbar first to sketchview last; if progressbar and sketch_redo are
    // both absent, the message names progressbar, because the block exits at the first null.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.sketch_erase;
      ImageView sketchErase = ViewBindings.findChildViewById(rootView, id);
      if (sketchErase == null) {
        break missingId;
      }

      id = R.id.sketch_eraser;
      ImageView sketchEraser = ViewBindings.findChildViewById(rootView, id);
      if (sketchEraser == null) {
        break missingId;
      }

      id = R.id.sketch_photo;
      ImageView sketchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sketchPhoto == null) {
        break missingId;
      }

      id = R.id.sketch_redo;
      ImageView sketchRedo = ViewBindings.findChildViewById(rootView, id);
      if (sketchRedo == null) {
        break missingId;
      }

      id = R.id.sketch_save;
      ImageView sketchSave = ViewBindings.findChildViewById(rootView, id);
      if (sketchSave == null) {
        break missingId;
      }

      id = R.id.sketch_stroke;
      ImageView sketchStroke = ViewBindings.findChildViewById(rootView, id);
      if (sketchStroke == null) {
        break missingId;
      }

      id = R.id.sketch_undo;
      ImageView sketchUndo = ViewBindings.findChildViewById(rootView, id);
      if (sketchUndo == null) {
        break missingId;
      }

      id = R.id.sketchview;
      SketchView sketchview = ViewBindings.findChildViewById(rootView, id);
      if (sketchview == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned non-null views, which matches the
      // @NonNull marker on every field.
      return new EditPhotoBinding((LinearLayout) rootView, progressbar, sketchErase, sketchEraser,
          sketchPhoto, sketchRedo, sketchSave, sketchStroke, sketchUndo, sketchview);
    }
    // Only reached through a break, so id is the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
