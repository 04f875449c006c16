/*
 * Gives typed access to a button and a text view in the activity_show_history_records layout.
 * inflate inflates the layout and passes it to bind. bind finds both views beneath the root or
 * throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.mg.aiassistant.R;

public final class ShowHistoryRecordsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button historyRecordsBtn;

  @NonNull
  public final TextView historyRecordsText;

  @NonNull
  public static ShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHistoryRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root; attaching to a given parent happens
    // below, and the parent must be non-null when attachToParent is true.
    View view = inflater.inflate(R.layout.activity_show_history_records, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private ShowHistoryRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull Button showHistoryRecordsBtn, @NonNull TextView showHistoryRecordsText) {
    this.rootLayout = rootView;
    this.historyRecordsBtn = showHistoryRecordsBtn;
    this.historyRecordsText = showHistoryRecordsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShowHistoryRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Either lookup breaks out on null; if the button is missing, the text view is never searched
    // for.
    missingId: {
      id = R.id.show_history_records_btn;
      Button historyRecordsBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordsBtn == null) {
        break missingId;
      }

      id = R.id.show_history_records_text;
      TextView historyRecordsText = ViewBindings.findChildViewById(rootView, id);
      if (historyRecordsText == null) {
        break missingId;
      }

      // The root is cast only after both views are found, so a non-LinearLayout root throws
      // ClassCastException.
      return new ShowHistoryRecordsBinding((LinearLayout) rootView, historyRecordsBtn,
          historyRecordsText);
    }
    // id still holds the id that failed, and getResourceName renders it as a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
