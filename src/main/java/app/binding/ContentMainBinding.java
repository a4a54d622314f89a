package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnevia.sticker.R;

/**
 * A view binding class for the layout file R.layout.content_main.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ContentMainBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
   * @return A new ContentMainBinding instance.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, only decides the ConstraintLayout root's
    // LayoutParams, and the next step attaches it.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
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
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the given {@code View} to a new ContentMainBinding instance.
   *
   * @param rootView The view hierarchy to bind to. This view must be the view
   *                 produced by inflating R.layout.content_main.
   * @return A new ContentMainBinding instance.
   */
  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentMainBinding((ConstraintLayout) rootView);
  }
}
