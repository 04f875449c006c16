// Stand-in for RxHttp's rxhttp.RxHttpPlugins (RxHttp is not served here): holds the OkHttpClient
// the app installs, on which every request is sent.
package rxhttp;

import okhttp3.OkHttpClient;

public class RxHttpPlugins {
    static OkHttpClient okClient;

    public static void init(OkHttpClient okHttpClient) {
        okClient = okHttpClient;
    }
}
