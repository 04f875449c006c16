// Stand-in for RxHttp's rxhttp.wrapper.intercept.LogInterceptor (RxHttp is not served here): logs
// each request and the status of its response.
package rxhttp.wrapper.intercept;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    private final OkHttpClient okClient;

    public LogInterceptor(OkHttpClient okClient) {
        this.okClient = okClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d("RxHttp", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d("RxHttp", response.code() + " " + request.url());
        return response;
    }
}
