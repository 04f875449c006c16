/*
 * Walks from the year-end topics screen to a generated result. The test waits until the
 * ViewPager's first page has a view, then reads the topic titles from that page's ListView
 * adapter. It opens the first topic's form in Creater2Activity, fills two fields and the optional
 * one, and submits. It then checks the ParamsInfos that reaches ResultActivity under "key_index",
 * including a value the test never typed, and checks that the answer repeats the typed text.
 */
package com.mg.aibkzj.activity.home;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.Results;
import com.mg.aibkzj.activity.creater.Creater2Activity;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.network.bean.SortInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The year-end topics (Y-专题, sort_year_end.data): the 新年职场篇 tab lists its topics, and a
 * topic opens its form, whose optional part is sent with the rest (1038).
 */
@RunWith(RobolectricTestRunner.class)
public class YearEndTopicActivityTest {

    /**
     * Runs once for the whole class.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    @Test
    public void opensATopicAndWritesIt() {
        Screens.signIn("13900110061");
        // the home tab's year-end banner sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YearEndTopicActivity.class);
        YearEndTopicActivity topics = Robolectric.buildActivity(YearEndTopicActivity.class, intent).setup().get();

        ViewPager pages = topics.findViewById(R.id.viewpager);
        // The topic list can be looked up only after the first tab's fragment has created its
        // view.
        idleUntil("the first tab", () -> ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).getView() != null);
        ListView list = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.m_sort_gv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((SortInfo) list.getAdapter().getItem(i)).title);
        }
        // Titles are read from the adapter's SortInfo items in adapter order, so both the order
        // and the count are checked.
        assertEquals(List.of("述职报告", "年终总结", "工作计划", "年度致辞", "年会策划方案"), titles);

        topics.findViewById(R.id.m_list_1).performClick(); // 述职报告
        Creater2Activity form = Results.started(topics, Creater2Activity.class);
        assertEquals("述职报告", ((TextView) form.findViewById(R.id.m_title_tv)).getText().toString());
        LinearLayout fields = form.findViewById(R.id.layout);
        // The form has four rows: rows 0 and 2 are typed, row 1 is left as is, and row 3 holds the
        // optional part.
        assertEquals(4, fields.getChildCount());
        ((EditText) fields.getChildAt(0).findViewById(R.id.m_input_et)).setText("前端开发工程师");
        ((EditText) fields.getChildAt(2).findViewById(R.id.m_input_et)).setText("主导官网改版");
        // The optional input sits inside m_optional_layout, and the test reaches it after tapping
        // that row's title.
        fields.getChildAt(3).findViewById(R.id.m_title_ll).performClick(); // 选填信息
        ((EditText) fields.getChildAt(3).findViewById(R.id.m_optional_layout).findViewById(R.id.m_input_et)).setText("带领小组完成新系统上线");
        form.findViewById(R.id.m_create_tv).performClick();

        ResultActivity result = Results.started(form, ResultActivity.class);
        ParamsInfos sent = (ParamsInfos) result.getIntent().getSerializableExtra("key_index");
        // The first topic must map to this prompt id.
        assertEquals("11362", sent.promptId);
        // "period" is 季度 although row 1 was never typed, so the form supplies that value itself;
        // the optional "plan" is sent together with the required fields.
        assertEquals(Map.of("position", "前端开发工程师", "period", "季度", "achievements", "主导官网改版",
                "plan", "带领小组完成新系统上线"), sent.conditionsMap);
        String answer = Results.answer(result);
        assertTrue(answer, answer.contains("前端开发工程师") && answer.contains("带领小组完成新系统上线"));
    }
}
