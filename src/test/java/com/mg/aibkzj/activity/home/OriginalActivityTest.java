/*
 * Tests the rewriting screen. open fetches the server settings through ServerConfig and waits for
 * the callback before it builds OriginalActivity, so the screen starts with those settings read.
 * rewrite clears the result, taps one rewrite button and waits for new text, so one helper serves
 * both levels. The first test compares both rewrites with the input and with each other and checks
 * the originality and length labels. The second test opens CheckWordsActivity and checks that
 * exactly one coloured span marks the flagged word.
 */
package com.mg.aibkzj.activity.home;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.Results;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.app.manager.ServerConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rewriting screen (改写大师): AI改写 (1007) and 高原创 (1008, with the chosen style and
 * intensity) come back whole and are shown with their originality; 检测 checks the text for
 * sensitive words.
 */
@RunWith(RobolectricTestRunner.class)
public class OriginalActivityTest {

    /**
     * The assertions look for sentences of this text inside each rewrite, so they depend on its
     * wording.
     */
    private static final String TEXT = "春天来了，公园里的花都开了。孩子们在草地上放风筝，老人们坐在树下下棋。"
            + "湖边的柳树抽出了新芽，微风吹过，水面泛起一圈圈涟漪。";

    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** The home tab's 智能改写 tile, after the start has read the server's settings. */
    private static OriginalActivity open() {
        // A one-element array lets the lambda set a flag, because a captured local must be
        // effectively final.
        boolean[] read = new boolean[1];
        ServerConfig.getInstance(RuntimeEnvironment.getApplication()).fetchConfig(() -> read[0] = true);
        idleUntil("the settings", () -> read[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OriginalActivity.class);
        return Robolectric.buildActivity(OriginalActivity.class, intent).setup().get();
    }

    private static String rewrite(OriginalActivity screen, int button) {
        TextView result = screen.findViewById(R.id.m_result_tv);
        // Without this clearing, the second call would see the first rewrite's text and return at
        // once.
        result.setText("");
        screen.findViewById(button).performClick();
        idleUntil("the rewrite", () -> result.getText().length() > 0);
        return result.getText().toString();
    }

    @Test
    public void rewritesATextAtBothLevels() {
        Screens.signIn("13900110021");
        OriginalActivity screen = open();
        ((EditText) screen.findViewById(R.id.m_input_et)).setText(TEXT);

        String plain = rewrite(screen, R.id.m_ai_original_tv);
        assertNotEquals(TEXT, plain);
        assertTrue(plain, plain.contains("孩子们在草地上放风筝"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_bottom_ll).getVisibility());
        // The originality must read as a number with two decimals and a percent sign, such as
        // 87.50%.
        assertTrue(((TextView) screen.findViewById(R.id.m_originality_tv)).getText().toString().matches("\\d+\\.\\d\\d%"));
        // The size label is the result's character count followed by 字; a 40-character rewrite
        // reads "40字".
        assertEquals(plain.length() + "字", ((TextView) screen.findViewById(R.id.result_size_tv)).getText().toString());

        // 高原创 with another style and a stronger intensity
        RecyclerView styles = screen.findViewById(R.id.original_extra_function);
        // At least three styles must be laid out, because the one at index 2 is tapped.
        idleUntil("the styles", () -> styles.getChildCount() > 2);
        styles.getChildAt(2).performClick();
        ((SeekBar) screen.findViewById(R.id.rewrite_intensity_seek_bar)).setProgress(3);
        // Progress 3 on the seek bar is expected to read as intensity 4 on the label.
        assertEquals("4", ((TextView) screen.findViewById(R.id.show_rewrite_intensity)).getText().toString());
        String deep = rewrite(screen, R.id.m_hign_original_ll);
        // The high-originality rewrite must differ from the plain one and still keep the input's
        // content.
        assertNotEquals(plain, deep);
        assertTrue(deep, deep.contains("老人们坐在树下下棋"));
    }

    @Test
    public void checksTheTextForSensitiveWords() {
        // This test does not sign in, so the sensitive-word check is exercised without an account.
        OriginalActivity screen = open();
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("这篇文章揭露了网络诈骗的常见手法。");
        screen.findViewById(R.id.m_check_tv).performClick();
        CheckWordsActivity check = Results.started(screen, CheckWordsActivity.class);

        check.findViewById(R.id.m_check_tv).performClick();
        // The check's result is awaited through its toast text, not through the text view.
        idleUntil("the check", () -> "检测到敏感词汇!".equals(ShadowToast.getTextOfLatestToast()));
        Spanned text = (Spanned) ((TextView) check.findViewById(R.id.m_input_et)).getText();
        ForegroundColorSpan[] marks = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one coloured span is expected, and it must cover exactly the flagged word.
        assertEquals(1, marks.length);
        assertEquals("诈骗", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
    }
}
