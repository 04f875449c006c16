/*
 * Covers the personal-information screens. A tap on a row of PersonalActivity's usage list opens
 * Personal2Activity with that row's type. Personal2Activity with type 0 lists the basic-info
 * items; after one sign-in, the phone sign-in item shows a single collection, and its view button
 * opens the profile.
 */
package com.mg.aibkzj.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.activity.mine.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The personal-info list (PersonalActivity) and one of its parts (Personal2Activity), filled from
 * the counts the app keeps when it collects something.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

    @Before
    public void server() {
        Screens.useServerStandIn();
    }

    /**
     * Asks the adapter for a new row view on each call, so a row read after a click reflects the
     * adapter's current state rather than a stale view.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void eachRowOpensItsPart() {
        // AboutActivity's "个人信息收集清单" sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class);
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        ListView usage = screen.findViewById(R.id.m_use_lv);
        assertEquals("设备内容读取", ((TextView) row(usage, 1).findViewById(R.id.m_name_tv)).getText().toString());

        // Row 1 sends type 2, so the list position and the type passed to Personal2Activity are
        // different numbers.
        usage.performItemClick(row(usage, 1), 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Personal2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", -1));
    }

    @Test
    public void theBasicInfoCountsThePhoneSignIns() {
        Screens.signIn("13812340901");
        // Type 0 selects the basic-info part, whose heading is checked next.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Personal2Activity.class).putExtra("type", 0);
        Personal2Activity screen = Robolectric.buildActivity(Personal2Activity.class, intent).setup().get();
        assertEquals("用户基本信息", ((TextView) screen.findViewById(R.id.m_name_tv)).getText().toString());

        ListView list = screen.findViewById(R.id.m_personal_lv);
        View phone = row(list, 0);
        assertEquals("手机号登录", ((TextView) phone.findViewById(R.id.m_name_tv)).getText().toString());
        // Unfolding changes the adapter's state, so the row is rebuilt on the next line before the
        // count is read.
        phone.findViewById(R.id.m_info_ll).performClick(); // unfold
        phone = row(list, 0);
        // The single sign-in at the start of this test shows up as a count of one.
        assertEquals("收集次数：1次", ((TextView) phone.findViewById(R.id.m_collect_num_tv)).getText().toString());

        phone.findViewById(R.id.m_look_tv).performClick(); // 查看
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
