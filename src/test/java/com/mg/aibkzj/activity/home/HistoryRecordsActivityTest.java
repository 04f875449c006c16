/*
 * Drives the saved-texts screen end to end under Robolectric. One test saves a generated answer on
 * ResultActivity, checks that saving it again is refused, then finds the answer's row in
 * HistoryRecordsActivity and opens it in ShowHistoryRecordsActivity. The other test puts two
 * HistoryRecords straight into AppDatabase, deletes one from its row, then the rest through the
 * confirmation dialog. Both tests share the helpers openHistory, row and saved, and they wait with
 * idleUntil before asserting on the list or the database.
 */
package com.mg.aibkzj.activity.home;

import static com.mg.aibkzj.activity.mine.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiassistant.R;
import com.mg.aibkzj.activity.ResultActivity;
import com.mg.aibkzj.activity.Results;
import com.mg.aibkzj.activity.mine.Screens;
import com.mg.aibkzj.db.AppDatabase;
import com.mg.aibkzj.network.bean.HistoryRecords;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Saved texts (历史记录): a result saved on the result screen is listed and opens in full; one
 * record is deleted from its row, and all of them after a confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRecordsActivityTest {

    /**
     * Runs once before all tests of the class, not before each one.
     */
    @BeforeClass
    public static void server() {
        Screens.useServerStandIn();
    }

    /** 历史记录 of the writing screens sends a plain intent. */
    private static HistoryRecordsActivity openHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryRecordsActivity.class);
        // setup() takes the activity through create, start and resume, so its list is built before
        // any row is looked up.
        return Robolectric.buildActivity(HistoryRecordsActivity.class, intent).setup().get();
    }

    /** The row showing this text, or null. */
    private static View row(HistoryRecordsActivity history, String text) {
        RecyclerView list = history.findViewById(R.id.advanced_original_records_list);
        // Only the RecyclerView's current child views are scanned, so null means the text is not
        // among the laid-out rows, not necessarily that the adapter lacks it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.item_history_content);
            // Children without the content view are skipped rather than failing the scan.
            if (content != null && text.equals(content.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean saved(String text) {
        try {
            // get() blocks on the returned future; any exception, including interruption, becomes
            // an AssertionError so that callers need not handle checked exceptions.
            return AppDatabase.getInstance().isSaved(text).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aSavedResultIsListedAndOpens() {
        Screens.signIn("13900110051");
        ResultActivity result = Results.openWriting("写一段秋天登山的见闻");
        String answer = Results.answer(result);

        result.findViewById(R.id.m_right_tv).performClick(); // 保存结果
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        // The first save must reach the database before the second tap, so that the duplicate
        // check sees it.
        idleUntil("the record", () -> saved(answer));
        result.findViewById(R.id.m_right_tv).performClick();
        // A second save of the same answer must be refused with this toast.
        assertEquals("您已保存过该文案，无需再次保存", ShadowToast.getTextOfLatestToast());

        HistoryRecordsActivity history = openHistory();
        idleUntil("the saved result in the list", () -> row(history, answer) != null);
        row(history, answer).performClick();
        ShowHistoryRecordsActivity shown = Results.started(history, ShowHistoryRecordsActivity.class);
        TextView text = shown.findViewById(R.id.show_history_records_text);
        // The full text is filled in after the activity starts, so the test waits for it rather
        // than reading it at once.
        idleUntil("the record", () -> answer.equals(text.getText().toString()));
    }

    @Test
    public void deletesOneRecordThenAll() throws Exception {
        for (String text : new String[]{"第一篇保存的文案", "第二篇保存的文案"}) {
            HistoryRecords record = new HistoryRecords();
            record.record = text;
            // Waiting on each insert makes both records exist before the screen runs its query.
            AppDatabase.getInstance().insert(record).get();
        }
        HistoryRecordsActivity history = openHistory();
        // Both rows must be shown before anything is deleted, or the later null checks would pass
        // without any deletion.
        idleUntil("both records", () -> row(history, "第一篇保存的文案") != null && row(history, "第二篇保存的文案") != null);

        row(history, "第一篇保存的文案").findViewById(R.id.item_history_delete).performClick();
        idleUntil("the row gone", () -> row(history, "第一篇保存的文案") == null);
        // Both the row and the stored record must be gone, and the other record must be kept.
        assertFalse(saved("第一篇保存的文案"));
        assertTrue(saved("第二篇保存的文案"));

        history.findViewById(R.id.m_right_tv).performClick(); // 全部删除
        // The deletion of all records happens only after the dialog's confirming button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_rigth).performClick();
        idleUntil("an empty list", () -> row(history, "第二篇保存的文案") == null);
        assertFalse(saved("第二篇保存的文案"));
        // With nothing left, the same header button only shows the no-data toast.
        history.findViewById(R.id.m_right_tv).performClick();
        assertEquals("当前无数据", ShadowToast.getTextOfLatestToast());
    }
}
