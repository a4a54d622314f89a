/*
 * Holds typed references into the activity layout that contains a top bar and a RecyclerView.
 * inflate builds the tree and passes its root to bind, which searches for topBar, takes the root
 * itself as the container, then searches for recyclerView. A missing child stops binding with a
 * NullPointerException naming that id, so the caller never gets an instance with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welnevia.sticker.R;
import com.welnevia.sticker.widget.CommonTopBar;

/**
 * ViewBinding 文件，用于管理布局文件 R.layout.activity_doing 中对应的 UI 组件。
 * 
 * <p>该类实现了 ViewBinding 接口，提供了访问布局文件中各个控件对象的功能。
 *    {@link #inflate} 和 {@link #bind} 方法可以创建 DoingActivityBinding 实例，
 *    再通过 getRoot 方法获取整个布局的 View。</p>
 * 
 * @see DoingActivityBinding#inflate 
 * @see DoingActivityBinding#bind
 * @see LayoutInflater#inflate
 */
public final class DoingActivityBinding implements ViewBinding {
  /**
   * 由 ViewBinding 管理的根视图，即由 R.layout.activity_doing 布局文件创建的控件
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 布局文件中顶部工具条，对应 UI ID 为 topBar 
   */
  @NonNull
  public final CommonTopBar commontopbar;

  /**
   * 布局文件的根布局容器，与 rootView 为同一控件
   */
  @NonNull
  public final LinearLayout container;

  /**
   * 布局文件中的列表控件，对应 UI ID 为 recyclerView 
   */
  @NonNull
  public final RecyclerView listview;

  /**
   * Only bind calls this, after every lookup has succeeded; rootView and container receive the
   * same object.
   */
  private DoingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBar commontopbar, @NonNull LinearLayout container,
      @NonNull RecyclerView listview) {
    this.rootView = rootView;
    this.commontopbar = commontopbar;
    this.container = container;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_doing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: topBar fills commontopbar and recyclerView fills
      // listview, so an error message names the id, not the field.
      id = R.id.topBar;
      CommonTopBar commontopbar = ViewBindings.findChildViewById(rootView, id);
      if (commontopbar == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step cannot break out; a non-LinearLayout root
      // throws a ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      return new DoingActivityBinding((LinearLayout) rootView, commontopbar, container, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if recyclerView is absent, id is R.id.recyclerView here and the message ends
    // with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
