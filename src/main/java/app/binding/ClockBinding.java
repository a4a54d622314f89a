/*
 * Binds the activity_clock layout, whose root is a FrameLayout, to typed references for its views.
 * These are a ConstraintLayout container, two image views, a left-side RelativeLayout, and text
 * views named for hour-minute, seconds, AM/PM, date, week, time zone, user name and emotion. bind
 * resolves every child by ID and throws on the first one not found. contentFrame is not looked up;
 * it is the root itself. inflate creates the tree and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnevia.sticker.R;

/**
 * View Binding for the activity_clock layout.
 */
public final class ClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clockLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind assigns the cast root here, so getRoot() and this field return
   * one FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout leftPart;

  @NonNull
  public final TextView amPmText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView emotionText;

  /**
   * Typed as AppCompatTextView, unlike the other text fields. The view under tv_time_hmin must be
   * that class or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final AppCompatTextView timeHourMinuteText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView timeZoneText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView weekText;

  private ClockBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clockLayout,
      @NonNull ImageView avatarImage, @NonNull ImageView image, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout leftPart, @NonNull TextView amPmText, @NonNull TextView dateText,
      @NonNull TextView emotionText, @NonNull AppCompatTextView timeHourMinuteText,
      @NonNull TextView secondText, @NonNull TextView timeZoneText, @NonNull TextView userNameText,
      @NonNull TextView weekText) {
    this.rootView = rootView;
    this.clockLayout = clockLayout;
    this.avatarImage = avatarImage;
    this.image = image;
    this.contentFrame = contentFrame;
    this.leftPart = leftPart;
    this.amPmText = amPmText;
    this.dateText = dateText;
    this.emotionText = emotionText;
    this.timeHourMinuteText = timeHourMinuteText;
    this.secondText = secondText;
    this.timeZoneText = timeZoneText;
    this.userNameText = userNameText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error reports when several are absent: the first one
      // reached, since id is set just before its lookup.
      id = R.id.cl_wzy_digitalclock;
      ConstraintLayout clockLayout = ViewBindings.findChildViewById(rootView, R.id.cl_wzy_digitalclock);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.iv_avater;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, R.id.iv_avater);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (image == null) {
        break missingId;
      }

      // No lookup and no id update here. The root always exists, so this step cannot reach the
      // missing-ID branch. Only the cast can fail, with ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.part_left;
      RelativeLayout leftPart = ViewBindings.findChildViewById(rootView, R.id.part_left);
      if (leftPart == null) {
        break missingId;
      }

      id = R.id.tv_AMorPM;
      TextView amPmText = ViewBindings.findChildViewById(rootView, R.id.tv_AMorPM);
      if (amPmText == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_data);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView emotionText = ViewBindings.findChildViewById(rootView, R.id.tv_emotion);
      if (emotionText == null) {
        break missingId;
      }

      id = R.id.tv_time_hmin;
      AppCompatTextView timeHourMinuteText = ViewBindings.findChildViewById(rootView, R.id.tv_time_hmin);
      if (timeHourMinuteText == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.tv_time_second);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView timeZoneText = ViewBindings.findChildViewById(rootView, R.id.tv_timezone);
      if (timeZoneText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView userNameText = ViewBindings.findChildViewById(rootView, R.id.tv_username);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = ViewBindings.findChildViewById(rootView, R.id.tv_week);
      if (weekText == null) {
        break missingId;
      }

      // rootView and contentFrame are passed as the same instance, although the constructor takes
      // them as separate parameters.
      return new ClockBinding((FrameLayout) rootView, clockLayout, avatarImage, image, contentFrame,
          leftPart, amPmText, dateText, emotionText, timeHourMinuteText, secondText, timeZoneText,
          userNameText, weekText);
    }
    // If, say, tv_week alone is missing, all earlier lookups succeed, id ends as R.id.tv_week, and
    // the message ends with its "id/tv_week" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout parameters during inflation. Attachment happens afterwards through
    // addView, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
