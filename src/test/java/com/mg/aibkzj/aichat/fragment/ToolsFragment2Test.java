/*
 * Hosts ToolsFragment2 in a bare FragmentActivity and checks the category list on the left, the
 * tool list on the right, search by name, and that tapping a tool opens ToolsAiChatActivity with
 * the tool's title and opening question. Both lists are stored in SPUtils with the server's
 * tools-page version beside them. The last test shows that a stored list is shown as it is while
 * its version matches, and is fetched again and overwritten once it does not. openTab waits until
 * the tool list has rows, so every test starts with both lists loaded.
 */
package com.mg.aibkzj.aichat.fragment;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.home.ToolsAiChatActivity;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.network.bean.TextBean;
import com.mg.aibkzj.utils.SPUtils;
import com.mg.app.manager.ServerConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tools tab (ToolsFragment2): categories and tools from the server (1185 firstCategory and
 * secondCategory, kept until the server's tools version changes), search, and a tool opening its
 * chat (ToolsAiChatActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragment2Test {

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** The tab as the home screen's pager shows it. */
    private static View openTab(FragmentActivity home) {
        ToolsFragment2 tab = new ToolsFragment2();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView tools = tab.getView().findViewById(R.id.right_rv);
        // The adapter may be attached before any data arrive, so the wait requires both an adapter
        // and a non-zero count.
        idleUntil("the tools", () -> tools.getAdapter() != null && tools.getAdapter().getItemCount() > 0);
        return tab.getView();
    }

    private static FragmentActivity home() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Each row's name as the list shows it. */
    private static List<String> names(RecyclerView list) {
        // Waits until every item has a child view, because rows are read through their view
        // holders and an item that is not laid out has none.
        int count = list.getAdapter().getItemCount();
        idleUntil("the rows", () -> list.getChildCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            names.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling first brings the row into layout, so its view holder exists for the click.
        list.scrollToPosition(position);
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void browseTheToolsAndOpenOne() {
        FragmentActivity home = home();
        View tab = openTab(home);
        RecyclerView categories = tab.findViewById(R.id.left_rv);
        RecyclerView tools = tab.findViewById(R.id.right_rv);

        assertEquals(Arrays.asList("写作", "办公", "学习", "生活"), names(categories));
        // the hot tools come first
        assertEquals(Arrays.asList("作文助手", "周报总结", "英语翻译", "旅行规划"), names(tools));

        tap(categories, 1);
        // Choosing the second category replaces the right-hand list with that category's tools.
        assertEquals(Arrays.asList("周报总结", "邮件撰写", "会议纪要"), names(tools));

        tap(tools, 1);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolsAiChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat receives the title under TITLE and a TextBean under TEXT, whose firstAsk is the
        // tool's opening question and whose firstContent is empty.
        assertEquals("邮件撰写", chat.getStringExtra("TITLE"));
        TextBean opener = chat.getParcelableExtra("TEXT");
        assertEquals("请帮我写一封向客户说明交付延期的邮件。", opener.firstAsk);
        assertEquals("", opener.firstContent);
    }

    @Test
    public void searchTheToolsByName() {
        FragmentActivity home = home();
        View tab = openTab(home);
        EditText search = tab.findViewById(R.id.search_et);
        RecyclerView found = tab.findViewById(R.id.search_sort_rv);

        search.setText("翻译");
        // a hot tool is listed once, not again as a hot copy
        assertEquals(Arrays.asList("英语翻译"), names(found));
        // While a search is showing, the results list takes the place of the content area.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.content_ll).getVisibility());
        tap(found, 0);
        assertEquals("英语翻译", shadowOf(home).getNextStartedActivity().getStringExtra("TITLE"));

        search.setText("Ab 笔记!");
        // only letters, digits, _ and - can be typed
        assertEquals("", search.getText().toString());
        search.setText("笔记");
        assertEquals(Arrays.asList("读书笔记"), names(found));

        // Clearing the search hides the results and brings the content area back.
        tab.findViewById(R.id.del_iv).performClick();
        assertEquals(View.GONE, found.getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.content_ll).getVisibility());
    }

    @Test
    public void theListsAreKeptUntilTheServersToolsVersionChanges() {
        openTab(home());
        // The version comes from the app's server config, and each list stores it once fetched.
        int version = ServerConfig.getDefaultInstance().getToolsPageVersion();
        assertEquals(version, (int) SPUtils.get("TOOLS_LEFT_PAGE_DATA_VERSION", -1));
        assertEquals(version, (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION", -1));
        String kept = (String) SPUtils.get("TOOLS_LEFT_PAGE_DATA_KEY", "");
        assertTrue(kept, kept.contains("写作"));

        // a kept list of this version is shown as it is, without asking the server
        SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY", kept.replace("写作", "收藏"));
        assertEquals("收藏", names(openTab(home()).findViewById(R.id.left_rv)).get(0));

        // one of another version is asked for again
        SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION", version + 1);
        assertEquals("写作", names(openTab(home()).findViewById(R.id.left_rv)).get(0));
        assertEquals(version, (int) SPUtils.get("TOOLS_LEFT_PAGE_DATA_VERSION", -1));
    }
}
