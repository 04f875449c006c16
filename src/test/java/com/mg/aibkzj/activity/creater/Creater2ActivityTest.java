/*
 * Opens the first template of the home catalogue bundled as newsort.data, fills its form and
 * checks what the form hands to the result screen. openFirstTemplate rebuilds the home tab's list
 * page: it gives the parsed catalogue to a CreationListFragment hosted in a bare FragmentActivity,
 * then taps the first row. The first test fills the text field, picks a preset style and checks
 * the written answer. The second switches between the custom style and a preset style, then
 * submits twice to show that both submissions carry the same conditions, with the custom text
 * quoted only once.
 */
package com.mg.aibkzj.activity.creater;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.Results;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.fragment.creation.CreationListFragment;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.SortInfo;
import com.mg.aibkzj.utils.FileUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * A template of the home tab (newsort.data) opens its form (Creater2Activity); the filled form
 * is written by the result screen (1038).
 */
@RunWith(RobolectricTestRunner.class)
public class Creater2ActivityTest {

    /**
     * Runs once, before any test in the class, so the form and the result screen reach the server
     * prepared through Screens.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** The home tab's 全部 page, as NewHomeFragment fills it, tapped on the first template. */
    private static Creater2Activity openFirstTemplate() {
        // Gson maps the bundled JSON onto SortInfo, whose sorts list is what the list page shows.
        SortInfo catalogue = new Gson().fromJson(FileUtil.readJson(RuntimeEnvironment.getApplication(), "newsort.data"), SortInfo.class);
        CreationListFragment page = new CreationListFragment();
        page.setSortList(catalogue.sorts);
        // A plain FragmentActivity is enough to host the list page, so the home screen itself is
        // never built.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its list exists when findViewById runs
        // on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView grid = home.findViewById(R.id.ai_creation_list);
        // Rows appear only after binding, so the test waits until at least one is present before
        // tapping.
        idleUntil("the templates", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        return Results.started(home, Creater2Activity.class);
    }

    @Test
    public void fillsATemplateAndWritesIt() {
        Screens.signIn("13900110031");
        Creater2Activity form = openFirstTemplate();
        assertEquals("短视频爆款文案", ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString());

        LinearLayout fields = form.findViewById(R.id.layout);
        // The first template's form has exactly two fields: a text input and a style table.
        assertEquals(2, fields.getChildCount());
        ((EditText) fields.getChildAt(0).findViewById(R.id.m_input_et)).setText("周末露营装备推荐");
        GridView styles = fields.getChildAt(1).findViewById(R.id.m_table_gv);
        // performItemClick needs a view for the clicked cell, so the adapter builds the cell at
        // position 1; that is 温情, as the conditions asserted below show.
        View warm = styles.getAdapter().getView(1, null, styles);
        styles.performItemClick(warm, 1, 1);
        form.findViewById(R.id.m_create_tv).performClick();

        ResultActivity result = Results.started(form, ResultActivity.class);
        // The "key" extra carries the request code that the result screen uses to write.
        assertEquals("1038", result.getIntent().getStringExtra("key"));
        ParamsInfos sent = (ParamsInfos) result.getIntent().getSerializableExtra("key_index");
        assertEquals("1101", sent.promptId);
        // The conditions hold one double-quoted value per field, in field order: the topic first,
        // then the style.
        assertEquals(Arrays.asList("\"周末露营装备推荐\"", "\"温情\""), sent.conditions);
        String answer = Results.answer(result);
        // The written answer must open with the topic in title form, 题目：《…》.
        assertTrue(answer, answer.startsWith("题目：《周末露营装备推荐》"));
        assertTrue(answer, answer.contains("温情"));
    }

    @Test
    public void aSecondSubmitSendsTheCustomStyleQuotedOnce() {
        Screens.signIn("13900110032");
        Creater2Activity form = openFirstTemplate();
        LinearLayout fields = form.findViewById(R.id.layout);
        ((EditText) fields.getChildAt(0).findViewById(R.id.m_input_et)).setText("周末露营装备推荐");
        View table = fields.getChildAt(1);
        GridView styles = table.findViewById(R.id.m_table_gv);
        // 自定义 with its own text, then 温情, then 自定义 again: the custom text is what is shown
        styles.performItemClick(styles.getAdapter().getView(3, null, styles), 3, 3);
        ((EditText) table.findViewById(R.id.m_input_et)).setText("科普");
        // Picking 温情 after typing the custom text, then 自定义 again, checks that the custom entry
        // keeps its typed text.
        styles.performItemClick(styles.getAdapter().getView(1, null, styles), 1, 1);
        styles.performItemClick(styles.getAdapter().getView(3, null, styles), 3, 3);

        form.findViewById(R.id.m_create_tv).performClick();
        // getNextStartedActivity removes the first intent, so the second submit's intent becomes
        // the next one left to read.
        Intent first = shadowOf(form).getNextStartedActivity();
        assertEquals(Arrays.asList("\"周末露营装备推荐\"", "\"科普\""),
                ((ParamsInfos) first.getSerializableExtra("key_index")).conditions);
        // A second submit must send "科普" quoted once again, not wrapped in a second pair of
        // quotes.
        form.findViewById(R.id.m_create_tv).performClick();
        ResultActivity second = Results.started(form, ResultActivity.class);
        ParamsInfos sent = (ParamsInfos) second.getIntent().getSerializableExtra("key_index");
        assertEquals(Arrays.asList("\"周末露营装备推荐\"", "\"科普\""), sent.conditions);
    }
}
