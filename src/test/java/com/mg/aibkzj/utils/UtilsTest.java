/*
 * Drives Utils.writeRequestHelp under Robolectric's shadow ConnectivityManager and records what
 * reaches the callback: its argument is passed on only when an active network is set.
 */
package com.mg.aibkzj.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Writing goes on only with a network: without one the request stops before the server. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void writeRequestHelpGoesOnOnlyWithANetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Integer> results = new ArrayList<>();

        // With no active network, the callback must not run at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        Utils.writeRequestHelp(1, results::add);
        assertEquals(0, results.size());

        // A connected Wi-Fi network is set now, so the same call passes its argument 1 through and
        // the list holds exactly [1].
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Utils.writeRequestHelp(1, results::add);
        assertEquals(List.of(1), results);
    }
}
