/*
 * Drives the search screen through a miss and then a hit, then opens a second search screen to
 * check that only the query that found something is listed as history, and that replaying it leads
 * to that template's form. Each search types into the top box and taps the search button. Results
 * are read from the RecyclerView once idleUntil has let its rows bind. The second screen relies on
 * history written by the first, so the steps inside the single test must keep this order.
 */
package com.mg.aibkzj.activity;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.aibkzj.activity.mine.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Template search (内容搜索) over the home tab's templates, with the searches that found something kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Runs once, before any test in the class, so every screen opened here talks to the server
     * prepared through Screens.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** The home tab's search icon sends a plain intent. */
    private static SearchActivity open() {
        // No extras are set, so the screen starts with an empty box and shows its history list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // setup() carries the activity through create, start, resume and visible, so its views
        // exist when get() returns.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * The text must be in the box before the click, because the click is what reads it.
     */
    private static void search(SearchActivity screen, String words) {
        ((EditText) screen.findViewById(R.id.creation_top_edit)).setText(words);
        screen.findViewById(R.id.creation_top_search).performClick();
    }

    @Test
    public void aMissThenAHitWhichIsKept() {
        SearchActivity screen = open();
        // This query should match no template, so the screen answers with a toast and keeps the
        // result list hidden.
        search(screen, "不存在的模板");
        assertEquals("暂无搜索结果...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.creation_search_rv).getVisibility());

        search(screen, "诗歌");
        RecyclerView results = screen.findViewById(R.id.creation_search_rv);
        // Rows are bound after layout rather than at once, so the test waits until exactly one row
        // is present.
        idleUntil("the hit", () -> results.getChildCount() == 1);
        assertEquals("现代诗歌撰写", ((TextView) results.getChildAt(0).findViewById(R.id.ai_creation_title)).getText().toString());

        // the next search screen offers the word that found something, not the miss
        SearchActivity again = open();
        RecyclerView history = again.findViewById(R.id.rcv_search);
        // Exactly one history row is expected, because the earlier miss must not have been stored.
        idleUntil("the history", () -> history.getChildCount() == 1);
        assertNotNull(Screens.findText(history, "诗歌"));
        // Tapping the history row reruns that search without any typing.
        history.getChildAt(0).performClick();
        RecyclerView found = again.findViewById(R.id.creation_search_rv);
        idleUntil("the hit again", () -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // The tapped result opens the template form, whose title must match the hit.
        Creater2Activity form = Results.started(again, Creater2Activity.class);
        assertEquals("现代诗歌撰写", ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString());
    }
}
