/*
 * Runs one runtime permission request. initView fills the tip list from the intent and starts the
 * request, and the result callback judges the answers and closes the screen.
 */
package com.mg.aibkzj.permission;

import android.content.pm.PackageManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.mg.aiassistant.BaseActivity;
import com.mg.aiassistant.R;
import com.mg.aibkzj.utils.Utils;

import java.util.ArrayList;

/**
 * Lists why each permission is needed (extra "tips"), asks for the permissions (extra
 * "permissions") and closes with the answer. When all are granted the storage-bound setup runs
 * again through Utils.initSDCard.
 */
public class PermissionActivity extends BaseActivity {

    /**
     * The request code that the system hands back to onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    protected void initView() {
        ArrayList<String> tips = getIntent().getStringArrayListExtra("tips");
        ArrayList<String> permissions = getIntent().getStringArrayListExtra("permissions");
        ListView listView = findViewById(R.id.m_permission_lv);
        // A missing tips extra becomes an empty list, so the adapter still has data.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.adapter_permission, R.id.m_tip_tv,
                tips == null ? new ArrayList<String>() : tips));
        // With nothing to ask, the screen closes at once and Utils.initSDCard does not run.
        if (permissions == null || permissions.isEmpty()) {
            finish();
            return;
        }
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as refused, since a cancelled request returns no results.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denied entry clears the flag; for example, GRANTED then DENIED gives true &
            // false, which is false.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            Utils.initSDCard();
        }
        // The screen closes whether or not the permissions were granted.
        finish();
    }
}
