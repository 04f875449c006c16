// Stand-in for RxHttp's rxhttp.wrapper.cache.CacheStrategy (RxHttp is not served here): the cache
// key, valid time and mode a request carries.
package rxhttp.wrapper.cache;

public class CacheStrategy {
    private String cacheKey;
    private long cacheValidTime;
    private CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheValidTime(long cacheValidTime) {
        this.cacheValidTime = cacheValidTime;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }
}
