/*
 * Binds the activity_why layout and exposes its LinearLayout root, a FrameLayout and a
 * RecyclerView. inflate builds the view tree and hands it to bind. bind checks each required child
 * in turn and either returns a binding holding all of them or throws, naming the first one it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welnevia.sticker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTextureView;

  @NonNull
  public final RecyclerView listView;

  private ActivityWhyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTextureView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.flTextureView = flTextureView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view, but a given parent still supplies layout
    // params; the addView below handles attachment.
    View root = inflater.inflate(R.layout.activity_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; if
    // fltextureView is found and listview is not, the message names listview.
    missingId: {
      id = R.id.fltextureView;
      FrameLayout flTextureView = ViewBindings.findChildViewById(rootView, R.id.fltextureView);
      if (flTextureView == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityWhyBinding((LinearLayout) rootView, flTextureView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
