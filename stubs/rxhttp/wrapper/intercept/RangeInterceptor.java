// Stand-in for RxHttp's rxhttp.wrapper.intercept.RangeInterceptor (RxHttp is not served here):
// sits on the client of a download request; the app downloads nothing through RxHttp, so it
// passes the call on.
package rxhttp.wrapper.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RangeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
