package com.mg.aibkzj.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.mg.aibkzj.network.bean.FavoriteRecords;
import com.mg.aibkzj.network.bean.HistoryRecords;
import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * History (保存 on a result) and favourites (收藏 in chat), through AppDatabase as the screens
 * use it: a text is saved once (isSaved dedupe), listed newest first, shown by id and deleted
 * by id; a favourite is refused twice and comes back in the first page.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /** ResultActivity's 保存: refuse a text that is already saved, else insert it. */
    private static boolean save(String content) throws Exception {
        if (AppDatabase.getInstance().isSaved(content).get()) {
            return false;
        }
        HistoryRecords records = new HistoryRecords();
        records.record = content;
        AppDatabase.getInstance().insert(records).get();
        return true;
    }

    /** Observes like a screen until the value passes the check; the main looper delivers it. */
    private static <T> T observe(LiveData<T> data, Predicate<T> ready) throws Exception {
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = seen::set;
        data.observeForever(observer);
        try {
            for (int i = 0; i < 300 && (seen.get() == null || !ready.test(seen.get())); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            data.removeObserver(observer);
        }
        return seen.get();
    }

    @Test
    public void historyAndFavouritesRoundTrip() throws Exception {
        // The database outlives a test in the same sandbox: start from an empty history.
        AppDatabase.getInstance().deleteAllRecords().get();
        assertTrue(save("第一篇文案"));
        Thread.sleep(5);
        assertTrue(save("第二篇文案"));
        assertFalse("the same text is saved once", save("第一篇文案"));

        List<FavoriteRecord> list = observe(AppDatabase.getInstance().getAllRecords(), l -> l.size() == 2);
        assertEquals(2, list.size());
        assertEquals("第二篇文案", list.get(0).content);
        assertEquals("第一篇文案", list.get(1).content);
        assertTrue(list.get(0).time >= list.get(1).time);

        FavoriteRecord first = list.get(1);
        FavoriteRecord shown = observe(AppDatabase.getInstance().getRecord(first.id), r -> true);
        assertEquals("第一篇文案", shown.content);

        assertEquals(1, (int) AppDatabase.getInstance().deleteRecord(first.id).get());
        assertFalse(AppDatabase.getInstance().isSaved("第一篇文案").get());
        assertTrue(AppDatabase.getInstance().isSaved("第二篇文案").get());
        list = observe(AppDatabase.getInstance().getAllRecords(), l -> l.size() == 1);
        assertEquals(1, list.size());

        assertFalse(AppDatabase.getInstance().isCollected("收藏的回答").get());
        FavoriteRecords text = new FavoriteRecords();
        text.record = "收藏的回答";
        AppDatabase.getInstance().insert(text).get();
        assertTrue(AppDatabase.getInstance().isCollected("收藏的回答").get());
        List<FavoriteRecord> page = observe(AppDatabase.recordDao().query(4L), l -> !l.isEmpty());
        assertEquals(1, page.size());
        assertEquals("收藏的回答", page.get(0).content);
        assertTrue(observe(AppDatabase.recordDao().queryFrom(1L, 4L), l -> true).isEmpty());

        assertEquals(1, (int) AppDatabase.getInstance().deleteAllRecords().get());
    }
}
