/*
 * Binds the activity_year_end_topic layout: a FrameLayout root with six LinearLayouts, two
 * TextViews, a RecyclerView, a SlidingTabLayout and a ViewPager, each published as a final field.
 * inflate creates the view tree and passes it to bind. bind resolves the eleven children in a
 * fixed order and hands them to the private constructor. An instance exists only after every
 * lookup succeeds, so no field is null. The first missing view ends binding with an exception
 * naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.mg.aiassistant.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class YearEndTopicBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout list1;

  @NonNull
  public final LinearLayout list2;

  @NonNull
  public final LinearLayout list3;

  @NonNull
  public final LinearLayout list4;

  @NonNull
  public final LinearLayout list5;

  @NonNull
  public final LinearLayout list6;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearEndTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent.
    // When attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_year_end_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private YearEndTopicBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mList1,
      @NonNull LinearLayout mList2, @NonNull LinearLayout mList3, @NonNull LinearLayout mList4,
      @NonNull LinearLayout mList5, @NonNull LinearLayout mList6, @NonNull TextView mMoreTv,
      @NonNull RecyclerView mRecyclerView, @NonNull SlidingTabLayout mSlideTab,
      @NonNull TextView title, @NonNull ViewPager viewpager) {
    this.root = rootView;
    this.list1 = mList1;
    this.list2 = mList2;
    this.list3 = mList3;
    this.list4 = mList4;
    this.list5 = mList5;
    this.list6 = mList6;
    this.moreText = mMoreTv;
    this.recyclerView = mRecyclerView;
    this.slideTab = mSlideTab;
    this.title = title;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static YearEndTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The eleven lookups run top to bottom, and id is reassigned before each one, so the first
      // lookup that returns null decides the reported name. For example, if m_list_1 to m_list_6
      // exist but m_more_tv does not, the break leaves id at R.id.m_more_tv and the remaining four
      // views are not searched.
      id = R.id.m_list_1;
      LinearLayout list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.m_list_2;
      LinearLayout list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.m_list_3;
      LinearLayout list3 = ViewBindings.findChildViewById(rootView, id);
      if (list3 == null) {
        break missingId;
      }

      id = R.id.m_list_4;
      LinearLayout list4 = ViewBindings.findChildViewById(rootView, id);
      if (list4 == null) {
        break missingId;
      }

      id = R.id.m_list_5;
      LinearLayout list5 = ViewBindings.findChildViewById(rootView, id);
      if (list5 == null) {
        break missingId;
      }

      id = R.id.m_list_6;
      LinearLayout list6 = ViewBindings.findChildViewById(rootView, id);
      if (list6 == null) {
        break missingId;
      }

      id = R.id.m_more_tv;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.m_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      // The title field is read from the view with id title_1.
      id = R.id.title_1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching getRoot's type. A different root type throws
      // ClassCastException.
      return new YearEndTopicBinding((FrameLayout) rootView, list1, list2, list3, list4, list5,
          list6, moreText, recyclerView, slideTab, title, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with the resource name appended, so the failure
    // names the layout view to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
