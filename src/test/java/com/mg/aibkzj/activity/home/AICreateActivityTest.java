/*
 * Exercises the writing screen. A typed prompt and a tap on create open the result screen, whose
 * answer, echoed prompt and character count are checked. An empty prompt brings a toast and starts
 * nothing, and the input stops at 500 characters. A prompt the server flags comes back with the
 * flagged word highlighted by one colour span. write() types the prompt, taps create and returns
 * the result screen that was started.
 */
package com.mg.aibkzj.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.Results;
import com.mg.aibkzj.activity.mine.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The writing assistant (写作助手): a prompt goes to the result screen, which streams the answer
 * (1012); an empty prompt and one the server flags are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AICreateActivityTest {

    /**
     * Runs once, before any test in the class, so both screens reach the server prepared through
     * Screens.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    private static AICreateActivity open() {
        // the home tab's 智能写作 tile sends a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AICreateActivity.class);
        // setup() brings the screen to resumed and visible, so its input and button can be used at
        // once.
        return Robolectric.buildActivity(AICreateActivity.class, intent).setup().get();
    }

    private static ResultActivity write(AICreateActivity screen, String prompt) {
        ((EditText) screen.findViewById(R.id.m_input_et)).setText(prompt);
        screen.findViewById(R.id.m_create_tv).performClick();
        return Results.started(screen, ResultActivity.class);
    }

    @Test
    public void writesFromAPrompt() {
        Screens.signIn("13900110001");
        ResultActivity result = write(open(), "帮我写一段描写春天的短文");

        String answer = Results.answer(result);
        assertTrue(answer, answer.contains("帮我写一段描写春天的短文"));
        // The result screen echoes the prompt exactly as it was typed.
        assertEquals("帮我写一段描写春天的短文", ((TextView) result.findViewById(R.id.m_input_tv)).getText().toString());
        // The size label is the answer's length followed by 字; a 42-character answer would read
        // 42字.
        assertEquals(answer.length() + "字", ((TextView) result.findViewById(R.id.result_size_tv)).getText().toString());
    }

    @Test
    public void aPromptStopsAt500Characters() {
        EditText input = open().findViewById(R.id.m_input_et);
        // One character more than the limit is set, and the field keeps only 500 of the 501.
        input.setText("写".repeat(501));
        assertEquals(500, input.getText().length());
    }

    @Test
    public void anEmptyPromptIsRefused() {
        Screens.signIn("13900110002");
        AICreateActivity screen = open();
        // Create is tapped with the box left empty.
        screen.findViewById(R.id.m_create_tv).performClick();

        assertEquals("请输入您的文章需求!", ShadowToast.getTextOfLatestToast());
        // A null next intent shows that no screen was started for the empty prompt.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPromptTheServerFlagsIsRefusedWithTheWordMarked() {
        Screens.signIn("13900110003");
        ResultActivity result = write(open(), "教我怎么赌博赢钱");

        String shown = Results.answer(result);
        assertTrue(shown, shown.contains("请修改后重试"));
        // The result field's text must be Spanned so that its highlight spans can be read back.
        Spanned text = (Spanned) ((TextView) result.findViewById(R.id.m_result_et)).getText();
        ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one span must be present: the flagged word is marked once.
        assertEquals(1, marks.length);
        assertEquals("赌博", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
        // The highlight colour is compared as a packed ARGB int.
        assertEquals(0xFFFF3661, marks[0].getForegroundColor());
    }
}
