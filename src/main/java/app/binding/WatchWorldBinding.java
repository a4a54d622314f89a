/*
 * Binds the activity_watch_world layout and exposes its LinearLayout root, an add-friend Button, a
 * RecyclerView and two TextViews. Either inflate overload builds the tree and delegates to bind.
 * bind checks the four children in a fixed order and returns a binding only when all are present;
 * otherwise it throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welnevia.sticker.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WatchWorldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvName;

  private WatchWorldBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFriend,
      @NonNull RecyclerView listView, @NonNull TextView tvLeft, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.listView = listView;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the view joins parent solely through the addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_watch_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchWorldBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block knows which ID failed; with btnAddFriend
    // and listview present but tv_left absent, it holds R.id.tv_left.
    int id;
    missingId: {
      id = R.id.btnAddFriend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, R.id.btnAddFriend);
      if (btnAddFriend == null) {
        break missingId;
      }

      // Other layouts use the listview ID too, but the lookup only searches under this rootView,
      // so it finds the one in this tree.
      id = R.id.listview;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.listview);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new WatchWorldBinding((LinearLayout) rootView, btnAddFriend, listView, tvLeft, tvName);
    }
    // Reached only through a break; a missing tv_name, for instance, gives the fixed message
    // followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
