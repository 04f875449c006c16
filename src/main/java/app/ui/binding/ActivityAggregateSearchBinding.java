/*
 * Holds typed references to the views of the activity_aggregate_search layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads build the layout from
 * the resource and hand its root to bind. bind looks up nine required child views by id and passes
 * them, with the root cast to LinearLayout, to the private constructor. Since bind is the only way
 * to get an instance, every public field is set once and is non-null. A missing view stops binding
 * with a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.baseutils.widget.GradientView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAggregateSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as GridView despite the Rv suffix, so it takes a ListAdapter rather than a RecyclerView
   * adapter.
   */
  @NonNull
  public final GridView aiCreationRv;

  @NonNull
  public final TextView aiCreationTv;

  @NonNull
  public final RecyclerView privateAssistantRv;

  @NonNull
  public final TextView privateAssistantTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final NestedScrollView searchResultLl;

  @NonNull
  public final GradientView searchTv;

  @NonNull
  public final RecyclerView trendingSearchRv;

  @NonNull
  public final TextView trendingSearchTv;

  /**
   * Only bind calls this, after checking every argument is non-null, so the fields need no null
   * checks later.
   */
  private ActivityAggregateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull GridView aiCreationRv, @NonNull TextView aiCreationTv,
      @NonNull RecyclerView privateAssistantRv, @NonNull TextView privateAssistantTv,
      @NonNull EditText searchEt, @NonNull NestedScrollView searchResultLl,
      @NonNull GradientView searchTv, @NonNull RecyclerView trendingSearchRv,
      @NonNull TextView trendingSearchTv) {
    this.rootView = rootView;
    this.aiCreationRv = aiCreationRv;
    this.aiCreationTv = aiCreationTv;
    this.privateAssistantRv = privateAssistantRv;
    this.privateAssistantTv = privateAssistantTv;
    this.searchEt = searchEt;
    this.searchResultLl = searchResultLl;
    this.searchTv = searchTv;
    this.trendingSearchRv = trendingSearchRv;
    this.trendingSearchTv = trendingSearchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container's layout params are applied to the root and it is
   * left unattached.
   */
  @NonNull
  public static ActivityAggregateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityAggregateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind always receives that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_aggregate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAggregateSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so with both search_et and
    // search_tv absent the message names search_et, which is checked first.
    missingId: {
      id = R.id.ai_creation_rv;
      GridView aiCreationRv = ViewBindings.findChildViewById(rootView, id);
      if (aiCreationRv == null) {
        break missingId;
      }

      id = R.id.ai_creation_tv;
      TextView aiCreationTv = ViewBindings.findChildViewById(rootView, id);
      if (aiCreationTv == null) {
        break missingId;
      }

      id = R.id.private_assistant_rv;
      RecyclerView privateAssistantRv = ViewBindings.findChildViewById(rootView, id);
      if (privateAssistantRv == null) {
        break missingId;
      }

      id = R.id.private_assistant_tv;
      TextView privateAssistantTv = ViewBindings.findChildViewById(rootView, id);
      if (privateAssistantTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_result_ll;
      NestedScrollView searchResultLl = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLl == null) {
        break missingId;
      }

      id = R.id.search_tv;
      GradientView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.trending_search_rv;
      RecyclerView trendingSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (trendingSearchRv == null) {
        break missingId;
      }

      id = R.id.trending_search_tv;
      TextView trendingSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (trendingSearchTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivityAggregateSearchBinding((LinearLayout) rootView, aiCreationRv,
          aiCreationTv, privateAssistantRv, privateAssistantTv, searchEt, searchResultLl, searchTv,
          trendingSearchRv, trendingSearchTv);
    }
    // getResourceName turns the numeric id kept from the failing step into its package:id/name
    // form, for example ending in id/trending_search_tv, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
