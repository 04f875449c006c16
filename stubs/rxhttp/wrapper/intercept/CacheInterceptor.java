// Stand-in for RxHttp's rxhttp.wrapper.intercept.CacheInterceptor (RxHttp is not served here):
// applies a request's cache strategy; the only mode there is, ONLY_NETWORK, goes to the network.
package rxhttp.wrapper.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import rxhttp.wrapper.cache.CacheStrategy;

public class CacheInterceptor implements Interceptor {
    private final CacheStrategy cacheStrategy;

    public CacheInterceptor(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
