package com.mg.aibkzj.activity;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mg.aiassistant.R;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.widget.StreamEditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the home tab's tests share: the screen a tap started, and a result typed out to its end. */
public final class Results {

    private Results() {
    }

    /** The screen the last tap started, opened with the intent it was sent. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The result screen of the writing assistant, opened with the intent AICreateActivity sends. */
    public static ResultActivity openWriting(String prompt) {
        ParamsInfos params = new ParamsInfos();
        params.content = prompt;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        intent.putExtra("inputStr", prompt);
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", params);
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    /** Runs the result screen until its answer is streamed and typed out, and returns the text. */
    public static String answer(ResultActivity screen) {
        StreamEditText result = screen.findViewById(R.id.m_result_et);
        String[] last = {""};
        int[] still = {0};
        idleUntil("the answer typed out", () -> {
            String now = result.getText().toString();
            boolean idle = !result.isSend() && !result.isTyping() && !now.isEmpty();
            still[0] = idle && now.equals(last[0]) ? still[0] + 1 : 0;
            last[0] = now;
            return still[0] >= 10;
        });
        return last[0];
    }
}
