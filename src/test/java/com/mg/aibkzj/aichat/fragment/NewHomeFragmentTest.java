/*
 * Hosts NewHomeFragment in a bare FragmentActivity and checks its pager of template tabs, the
 * titles in each tab's grid, the hidden model chip, and that the writing tile starts
 * AICreateActivity. The test waits until the fifth page's fragment has a view, because titles
 * reads each page's grid from its fragment view.
 */
package com.mg.aibkzj.aichat.fragment;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.Results;
import com.mg.aibkzj.activity.home.AICreateActivity;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.network.bean.SortInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home tab: its five template tabs come from newsort.data, and its tiles open the writing screens. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeFragmentTest {

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /**
     * Titles are read from the adapter's data rather than from laid-out views, so tiles outside
     * the visible area still count.
     */
    private static List<String> titles(ViewPager pages, int tab) {
        RecyclerView grid = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab).getView().findViewById(R.id.ai_creation_list);
        List<String> titles = new ArrayList<>();
        for (Object sort : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            titles.add(((SortInfo) sort).title);
        }
        return titles;
    }

    @Test
    public void templateTabsAndTiles() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewHomeFragment()).commitNow();
        ViewPager pages = home.findViewById(R.id.creation_view_pager);
        idleUntil("the tabs", () -> ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(4).getView() != null);

        assertEquals(5, pages.getAdapter().getCount());
        // The first tab holds 12 templates, while tabs 2 and 4 hold three each.
        assertEquals(12, titles(pages, 0).size());
        assertEquals(List.of("工作报告", "邮件编写", "会议摘要"), titles(pages, 2)); // AI职场
        assertEquals(List.of("现代诗歌撰写", "对联高手", "宝宝起名"), titles(pages, 4)); // AI娱乐

        // isShown is false whenever the view or any of its parents is not visible.
        assertFalse(home.findViewById(R.id.model_tv).isShown()); // the model chip is for SVIP only
        home.findViewById(R.id.ll_fragment_new_home_znxz).performClick(); // 智能写作
        Results.started(home, AICreateActivity.class);
    }
}
