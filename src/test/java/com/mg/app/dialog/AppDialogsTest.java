/*
 * Checks the album choice of AppDialogs.showSelectImageDialog against two values: the use count
 * kept in CommonSetting and the free limit ServerConfig reports. A pick one short of the limit
 * opens PickerActivity and raises the count to the limit. The next pick starts no activity and
 * shows a CameraLimitDialog instead.
 */
package com.mg.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dmcbig.mediapicker.PickerActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.db.UserDao;
import com.mg.aibkzj.utils.CommonSetting;
import com.mg.app.manager.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Picking a photo from the album is free a few times; after that an unpaid user gets the limit
 * notice instead of the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {

    /**
     * Opens the image dialog and clicks its album entry; both picks in the test share this step.
     */
    private static void pickFromAlbum(Activity activity) {
        AppDialogs.showSelectImageDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_addition).performClick();
    }

    @Test
    public void albumIsFreeUpToTheServerLimitThenAsksToPay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        UserDao.getInstance(activity);
        // A non-empty user id with no payment set up; the test relies on this user counting as
        // unpaid.
        UserDao.userId = "10001";
        int free = ServerConfig.getInstance(activity).getTakePictureFreeTime();

        // The count starts one short of the limit. For example, with a limit of 3 the count starts
        // at 2, the pick is allowed, and the count becomes 3.
        CommonSetting.instance().setCameraFreeNums(free - 1);
        pickFromAlbum(activity);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(free, CommonSetting.instance().getCameraFreeNums());

        // The count now equals the limit, so this pick must be refused.
        pickFromAlbum(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CameraLimitDialog);
    }
}
