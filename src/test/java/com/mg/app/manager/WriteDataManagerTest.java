package com.mg.app.manager;

import static org.junit.Assert.assertEquals;

import com.mg.aibkzj.manager.bean.WriteInfo;
import com.mg.aibkzj.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * Saved works (作品, write.db): a work saved by SaveWorkDialog is listed by its type, newest
 * first in the full list, and a deleted work is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteDataManagerTest {

    private static WriteInfo work(int type, String title, String answer) {
        WriteInfo info = new WriteInfo();
        info.type = type;
        info.title = title;
        info.time = "05/01 10:00:00";
        info.question = "问题";
        info.answer = answer;
        info.size = answer.length();
        return info;
    }

    @Test
    public void savedWorkIsListedByItsType() {
        // The app makes this folder at start (Utils.createDirectory).
        new File(CommonConfig.getVoiceDataPath()).mkdirs();
        WriteDataManager manager = WriteDataManager.getInstance();
        manager.insert(work(3, "标题", "春天的标题"));
        manager.insert(work(1, "文章", "一篇文章"));

        List<WriteInfo> titles = manager.queryByType("3");
        assertEquals(1, titles.size());
        assertEquals("春天的标题", titles.get(0).answer);
        assertEquals(5, titles.get(0).size);

        List<WriteInfo> all = manager.queryAll();
        assertEquals(2, all.size());
        assertEquals("文章", all.get(0).title);

        manager.delete(titles.get(0));
        assertEquals(0, manager.queryByType("3").size());
        assertEquals(1, manager.queryAll().size());
    }
}
