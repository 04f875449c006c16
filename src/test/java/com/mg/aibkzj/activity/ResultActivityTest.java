/*
 * Runs ResultActivity with intents like those sent by the writing and rewriting screens, and reads
 * each result through Results.answer. That call returns once the StreamEditText is no longer
 * sending or typing and its text has stayed the same for ten checks. One test chains shorten,
 * expand and continue on a single result. The others check that back finishes the screen, that
 * copying is refused until the answer is typed out, and that a rewrite result shows its
 * originality as a percentage.
 */
package com.mg.aibkzj.activity;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.network.bean.ParamsInfos;
import com.mg.aibkzj.widget.StreamEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PaidSwitch;

/**
 * The result screen (创作结果): a finished result is shortened, expanded and continued (1038); its
 * actions wait until the answer is typed out.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @BeforeClass
    public static void server() {
        // Runs once, before any test in the class.
        Screens.useServerStandIn();
    }

    @Test
    public void shortensExpandsAndContinuesAResult() {
        Screens.signIn("13900110041");
        // four answers, more than the free uses: a member (billing never pays, so the test does)
        PaidSwitch.setPaid(UserDao.userId, true, false);
        ResultActivity screen = Results.openWriting("写一段关于读书的好处，说说它对成长的影响");
        String first = Results.answer(screen);

        screen.findViewById(R.id.m_abbreviation_tv).performClick();
        String shorter = Results.answer(screen);
        // Shortening must give a text shorter than the first answer.
        assertTrue(shorter, shorter.length() < first.length());

        screen.findViewById(R.id.m_expand_tv).performClick();
        String longer = Results.answer(screen);
        // Expanding keeps the shortened text as its start and adds to it.
        assertTrue(longer, longer.startsWith(shorter) && longer.length() > shorter.length());

        screen.findViewById(R.id.m_continue_tv).performClick();
        TextView result = screen.findViewById(R.id.m_result_et);
        // Waits until the text has grown, so that the answer read next includes the continuation.
        idleUntil("the continuation", () -> result.getText().length() > longer.length());
        String continued = Results.answer(screen);
        assertTrue(continued, continued.startsWith(longer) && continued.length() > longer.length());
    }

    @Test
    public void backClosesAFinishedResult() {
        Screens.signIn("13900110043");
        ResultActivity screen = Results.openWriting("写一句生日祝福");
        Results.answer(screen);
        screen.findViewById(R.id.m_back_iv).performClick();
        // Back on a finished result closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void actionsWaitForTheAnswer() {
        Screens.signIn("13900110042");
        ResultActivity screen = Results.openWriting("写一句新年祝福");
        StreamEditText result = screen.findViewById(R.id.m_result_et);
        // The copy must be tapped while the answer is still being typed.
        idleUntil("the answer being typed", result::isTyping);
        screen.findViewById(R.id.m_copy_tv).performClick();
        // While typing, copying is refused with a toast.
        assertEquals("正在思考中", ShadowToast.getTextOfLatestToast());

        Results.answer(screen);
        screen.findViewById(R.id.m_copy_tv).performClick();
        // the first copy asks leave to use the clipboard
        Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        // The toast comes after the leave is granted, so the test waits for it.
        idleUntil("the copy", () -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRewriteResultShowsItsOriginality() {
        Screens.signIn("13900110044");
        // as the rewriting screen's AI改写 opens it when the settings ask for the stream
        String text = "春天来了，公园里的花都开了。孩子们在草地上放风筝，老人们坐在树下下棋。";
        ParamsInfos params = new ParamsInfos();
        params.content = text;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        // Key 1020 marks the rewrite, where the writing screen's intent uses 1012.
        intent.putExtra("key", "1020");
        intent.putExtra("key_index", params);
        intent.putExtra("inputStr", text);
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        Results.answer(screen);

        // The bottom panel holding the originality is shown for this key.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m_bottom_ll).getVisibility());
        String originality = ((TextView) screen.findViewById(R.id.m_originality_tv)).getText().toString();
        // Two decimal places before the percent sign, as in "87.50%"; the digits before the point
        // may be absent.
        assertTrue(originality, originality.matches("\\d*\\.\\d\\d%"));
    }
}
