// Stand-in for RxHttp's rxhttp.wrapper.cache.CacheMode (RxHttp is not served here): the app only
// ever requests from the network.
package rxhttp.wrapper.cache;

public enum CacheMode {
    ONLY_NETWORK
}
