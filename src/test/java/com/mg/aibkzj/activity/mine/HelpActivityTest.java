/*
 * Checks that the help page shows the title its caller sends and loads the caller's URL, using the
 * terms link on the sign-in screen as the caller.
 */
package com.mg.aibkzj.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mg.aiassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help page (HelpActivity): shows the title it was given and loads its URL. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrlItsCallerSends() {
        // The sign-in screen is opened with the server address set, as it reads it at start.
        Screens.useServerStandIn();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The terms link should start the help page with both a title and a URL in the intent.
        login.findViewById(R.id.user_statement).performClick(); // 用户服务条款
        Intent sent = shadowOf(login).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), sent.getComponent().getClassName());

        // The help page is built from exactly the intent the sign-in screen sent.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, sent).setup().get();
        TextView title = help.findViewById(R.id.m_title_tv);
        assertEquals("用户服务条款", title.getText().toString());
        WebView page = help.findViewById(R.id.webView1);
        // The web view loads the URL found under key_url, so the caller alone decides which page
        // is shown.
        assertEquals(sent.getStringExtra("key_url"), shadowOf(page).getLastLoadedUrl());
        // Pins the full terms URL, including the query parameters the sign-in screen adds, so a
        // change to them shows up here.
        assertEquals("https://www.docs.example/newapp/default/#/?app=AI百科专家&abb=示例&c=示例公司&type=xz",
                shadowOf(page).getLastLoadedUrl());
    }
}
