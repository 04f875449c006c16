// Stand-in for cn.gravity.android.InitializeCallback (GravityEngine analytics SDK, not served
// here): the result of GravityEngineSDK.initialize.
package cn.gravity.android;

import org.json.JSONObject;

public interface InitializeCallback {
    void onSuccess(JSONObject response, JSONObject initializeBody);

    void onFailed(String errorMsg, JSONObject initializeBody);
}
