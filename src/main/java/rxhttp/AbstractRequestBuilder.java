/*
 * Collects everything needed for one HTTP call, such as the URL, query, headers, cache, range and
 * converter, in a Param, and builds an OkHttp Request and a per-request OkHttpClient from it.
 * Static factories wrap a freshly made Param in a concrete subclass, and the chainable setters
 * change that Param or the timeout and client fields and return the builder as R. getRequest and
 * buildOkHttpClient each compute their result once and keep it. Settings meant to reach the
 * request or the client must therefore be made before execute, getRequest or buildOkHttpClient
 * first runs.
 */
package rxhttp;

import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.callback.OutputStreamFactory;

import rxhttp.wrapper.entity.DownloadOffSize;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cache.CacheStrategy;
import rxhttp.wrapper.intercept.CacheInterceptor;
import rxhttp.wrapper.intercept.LogInterceptor;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.utils.LogUtil;

public class AbstractRequestBuilder<P extends Param, R extends AbstractRequestBuilder> extends BaseBuilder {
    /**
     * Filled by the first buildOkHttpClient call and returned unchanged from then on, so later
     * timeout, client or tag changes don't reach it.
     */
    private OkHttpClient cachedClient;

    /**
     * Shared base client that per-request settings are layered onto. setTag may replace it with a
     * derived client.
     */
    private OkHttpClient httpClient = HttpDefaults.defaultClient();
    /**
     * Kept here and only tagged onto the param inside getRequest, so setConverter has to come
     * before the request is built.
     */
    protected IConverter converter = HttpDefaults.defaultConverter();
    /**
     * Milliseconds. The value 0 means keep the base client's own timeout.
     */
    private long readTimeout, writeTimeout, connectTimeout;
    protected P param;
    /**
     * Set by the first getRequest call, which returns it as is afterwards.
     */
    public Request request;

    protected AbstractRequestBuilder(P param) {
        this.param = param;
    }

    /**
     * Each factory formats the URL, passes it to the Param factory named in its body, and wraps
     * the result in the builder type it returns.
     */
    public static BodyRequest newOptions(String url, Object... formatArgs) {
        return new BodyRequest(Param.postBody(formatUrl(url, formatArgs)));
    }

    public static StreamRequest newPost(String url, Object... formatArgs) {
        return new StreamRequest(Param.postForm(formatUrl(url, formatArgs)));
    }

    public static SimpleRequest newGetJson(String url, Object... formatArgs) {
        return new SimpleRequest(Param.postJsonArray(formatUrl(url, formatArgs)));
    }

    public static JsonRequest newPutForm(String url, Object... formatArgs) {
        return new JsonRequest(Param.putJson(formatUrl(url, formatArgs)));
    }

    public static BodyRequest newPutJson(String url, Object... formatArgs) {
        return new BodyRequest(Param.putBody(formatUrl(url, formatArgs)));
    }

    public static BodyRequest newPatchJson(String url, Object... formatArgs) {
        return new BodyRequest(Param.patchBody(formatUrl(url, formatArgs)));
    }

    public static StreamRequest newTrace(String url, Object... formatArgs) {
        return new StreamRequest(Param.putForm(formatUrl(url, formatArgs)));
    }

    public static SimpleRequest newSimplePut(String url, Object... formatArgs) {
        return new SimpleRequest(Param.putJsonArray(formatUrl(url, formatArgs)));
    }

    public static StreamRequest newPatch(String url, Object... formatArgs) {
        return new StreamRequest(Param.patchForm(formatUrl(url, formatArgs)));
    }

    public static SimpleRequest newSimple(String url, Object... formatArgs) {
        return new SimpleRequest(Param.patchJsonArray(formatUrl(url, formatArgs)));
    }

    public static StreamRequest newDownload(String url, Object... formatArgs) {
        return new StreamRequest(Param.deleteForm(formatUrl(url, formatArgs)));
    }

    public static ParamRequest newHead(String url, Object... formatArgs) {
        return new ParamRequest(Param.head(formatUrl(url, formatArgs)));
    }

    public static ParamRequest newGet(String url, Object... formatArgs) {
        return new ParamRequest(Param.get(formatUrl(url, formatArgs)));
    }

    public static SimpleRequest newSimpleDelete(String url, Object... formatArgs) {
        return new SimpleRequest(Param.deleteJsonArray(formatUrl(url, formatArgs)));
    }

    public R setHttpClient(OkHttpClient okClient) {
        // Null is rejected here so that buildOkHttpClient can call newBuilder on this field
        // without a check.
        if (okClient == null) throw new IllegalArgumentException("okClient can not be null");
        this.httpClient = okClient;
        return (R) this;
    }

    private static String formatUrl(String url, Object... formatArgs) {
        // With no arguments the URL is returned untouched, so a literal '%' in it is never read as
        // a format specifier. With arguments, "user/%d" and 5 give "user/5".
        if (formatArgs == null || formatArgs.length == 0) {
            return url;
        }
        return String.format(url, formatArgs);
    }

    private R tagConverter(IConverter converter) {
        param.tag(IConverter.class, converter);
        return (R) this;
    }

    public static JsonRequest newSimplePost(String url, Object... formatArgs) {
        return new JsonRequest(Param.patchJson(formatUrl(url, formatArgs)));
    }

    public R setConverter(IConverter converter) {
        if (converter == null) throw new IllegalArgumentException("converter can not be null");
        this.converter = converter;
        return (R) this;
    }

    public boolean isSync() {
        // Reads the same param flag that setDebug writes.
        return param.isAssemblyEnabled();
    }

    public static BodyRequest newDelete(String url, Object... formatArgs) {
        return new BodyRequest(Param.deleteBody(formatUrl(url, formatArgs)));
    }

    public OkHttpClient buildOkHttpClient() {
        // Memoized: the first call decides the client for this builder.
        if (cachedClient != null) return cachedClient;

        // A new client is derived only when a per-request setting differs from the shared one.
        OkHttpClient okClient = this.httpClient;
        // The builder is created lazily by whichever of the steps below first needs it. With debug
        // off, all timeouts 0 and ONLY_NETWORK, the shared httpClient itself is returned.
        OkHttpClient.Builder builder = null;
        // In debug mode each request gets a LogInterceptor on a copy of the client.
        if (LogUtil.isDebug()) {
            builder = okClient.newBuilder();
            builder.addInterceptor(new LogInterceptor(okClient));
        }
        if (connectTimeout != 0L) {
            if (builder == null) builder = okClient.newBuilder();
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout != 0L) {
            if (builder == null) builder = okClient.newBuilder();
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout != 0L) {
            if (builder == null) builder = okClient.newBuilder();
            builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        // Every cache mode except ONLY_NETWORK needs the CacheInterceptor, built from the param's
        // current cache strategy. For example, readTimeout 5000 plus a cache mode gives one
        // derived client with both.
        if (param.getCacheMode() != CacheMode.ONLY_NETWORK) {
            if (builder == null) builder = okClient.newBuilder();
            CacheStrategy cache = getCache();
            builder.addInterceptor(new CacheInterceptor(cache));
        }
        if (builder != null) {
            okClient = builder.build();
        }
        cachedClient = okClient;
        return okClient;
    }

    public static JsonRequest newPostJson(String url, Object... formatArgs) {
        return new JsonRequest(Param.postJson(formatUrl(url, formatArgs)));
    }

    public static JsonRequest newUpload(String url, Object... formatArgs) {
        return new JsonRequest(Param.deleteJson(formatUrl(url, formatArgs)));
    }

    public R setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return (R) this;
    }

    @Override
    public final okhttp3.Call execute() {
        // The request is built first, so applyDefaults has already run before the client is
        // chosen.
        Request request = getRequest();
        return buildOkHttpClient().newCall(request);
    }

    public R setBaseDomain() {
        return setDomain(com.app.network.rxhttp.ApiConfig.tuiWenUrl);
    }

    public R setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return (R) this;
    }

    public P getParam() {
        return param;
    }

    public R addParam(String name, Object value) {
        param.add(name, value);
        return (R) this;
    }

    public R useDefaultDomain() {
        return setDomain(com.app.network.rxhttp.ApiConfig.streamUrl);
    }

    public R setCacheMode(CacheMode cacheMode) {
        param.setCacheMode(cacheMode);
        return (R) this;
    }

    public R setRangeFrom(long startIndex) {
        // Passes -1 as the end index and asks for no progress tag.
        return setRange(startIndex, -1L, false);
    }

    public R setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    public R setCacheValidTime(long cacheValidTime) {
        param.setCacheValidTime(cacheValidTime);
        return (R) this;
    }

    public R setCacheControl(CacheControl cacheControl) {
        param.cacheControl(cacheControl);
        return (R) this;
    }

    public R setRange(long startIndex, long endIndex, boolean connectLastProgress) {
        param.setRangeHeader(startIndex, endIndex);
        // DownloadOffSize is tagged only when progress continuation is requested and the start is
        // not negative, so setRange(-1, 10, true) adds the header but no tag.
        if (connectLastProgress && startIndex >= 0) {
            param.tag(DownloadOffSize.class, new DownloadOffSize(startIndex));
        }
        return (R) this;
    }

    public R setRangeStart(long startIndex, boolean connectLastProgress) {
        return setRange(startIndex, -1L, connectLastProgress);
    }

    public R setHeaders(Headers headers) {
        param.addAllHeader(headers);
        return (R) this;
    }

    public R setRangeBounds(long startIndex, long endIndex) {
        return setRange(startIndex, endIndex, false);
    }

    public R setDomain(String domain) {
        // The current URL without its query is joined with the domain and stored back. Once a
        // domain has been applied, later domain calls leave the URL alone because it now begins
        // with "http".
        String baseUrl = param.getSimpleUrl();
        String url = joinDomain(baseUrl, domain);
        param.setUrl(url);
        return (R) this;
    }

    public R removeParam(String key) {
        // Passes null to setQuery, unlike removeQuery, which calls removeAllQuery.
        param.setQuery(key, null);
        return (R) this;
    }

    // Absolute URLs are kept; relative ones are prefixed with the domain.
    private static String joinDomain(String url, String domain) {
        // A URL beginning with "http" is kept as is. Otherwise exactly one '/' is placed between
        // domain and path, so "base/" with "/user" and "base" with "user" both give "base/user".
        if (url.startsWith("http")) return url;
        if (url.startsWith("/")) {
            return domain.endsWith("/") ? domain + url.substring(1) : domain + url;
        }
        return domain.endsWith("/") ? domain + url : domain + "/" + url;
    }

    public String getHeader(String key) {
        return param.getHeader(key);
    }

    public R addHeaderValue(String key, String value) {
        param.addHeader(key, value);
        return (R) this;
    }

    public R setDebug(boolean enabled) {
        param.setAssemblyEnabled(enabled);
        return (R) this;
    }

    public R setParamValue(String key, Object value) {
        param.setQuery(key, value);
        return (R) this;
    }

    public R setHeaderUnchecked(String key, String value) {
        param.setNonAsciiHeader(key, value);
        return (R) this;
    }

    private final void applyDefaults() {
        // Tags the converter, then applies the default domain. The domain step has no effect when
        // the URL already begins with "http".
        tagConverter(converter);
        applyDefaultDomain();
    }

    public R setUrl(String url) {
        param.setUrl(url);
        return (R) this;
    }

    private void applyDefaultDomain() {
        setDomain(com.app.network.rxhttp.ApiConfig.bizUrl);
    }

    public Headers getHeaders() {
        return param.getHeaders();
    }

    public R setCacheKey(String cacheKey) {
        param.setCacheKey(cacheKey);
        return (R) this;
    }

    public R addHeaders(Map<String, String> headers) {
        param.addAllHeader(headers);
        return (R) this;
    }

    public R setEnabledFlag(boolean enabled) {
        // Stores the flag as the text "true" or "false" under the Param.DATA_DECRYPT header name.
        param.addHeader(Param.DATA_DECRYPT, String.valueOf(enabled));
        return (R) this;
    }

    public R addListValue(String key, List<?> list) {
        param.addAllQuery(key, list);
        return (R) this;
    }

    public R removeQuery(String key) {
        param.removeAllQuery(key);
        return (R) this;
    }

    public R setHeader(String key, String value) {
        param.setHeader(key, value);
        return (R) this;
    }

    public R useDefaultBaseDomain() {
        return setDomain(com.app.network.rxhttp.ApiConfig.ttsUrl);
    }

    public R addHeaderIf(String key, String value, boolean isAdd) {
        if (isAdd) param.addHeader(key, value);
        return (R) this;
    }

    public R setParam(P param) {
        // Replaces the whole param, dropping anything set through the old one. It has no effect on
        // a request that getRequest has already built.
        this.param = param;
        return (R) this;
    }

    public R addHeader(String key, String value) {
        param.addNonAsciiHeader(key, value);
        return (R) this;
    }

    public final Request getRequest() {
        // Defaults and the Request are produced once. Param changes made after this first call are
        // not reflected in the returned Request.
        if (request == null) {
            applyDefaults();
            request = param.buildRequest();
        }
        return request;
    }

    public R setHeaderMap(Map<String, String> headers) {
        param.setAllHeader(headers);
        return (R) this;
    }

    public R addRawLine(String line) {
        param.addHeader(line);
        return (R) this;
    }

    public CacheStrategy getCache() {
        return param.getCacheStrategy();
    }

    public R addFormParam(String name, Object value) {
        param.addQuery(name, value);
        return (R) this;
    }

    public R addLine(String line, boolean isAdd) {
        if (isAdd) param.addHeader(line);
        return (R) this;
    }

    public R setParams(Map<String, ?> map) {
        param.addAll(map);
        return (R) this;
    }

    public R setParamMap(Map<String, ?> map) {
        param.addAllQuery(map);
        return (R) this;
    }

    public R putParam(String key, Object value) {
        param.setEncodedQuery(key, value);
        return (R) this;
    }

    public Headers.Builder getHeadersBuilder() {
        return param.getHeadersBuilder();
    }

    public String getUrl() {
        // Applies the default domain to the param before reading the URL, so calling this getter
        // also changes the stored URL when it was relative.
        applyDefaultDomain();
        return param.getUrl();
    }

    public R addListParam(String key, List<?> list) {
        param.addAllEncodedQuery(key, list);
        return (R) this;
    }

    public R setHeadersBuilder(Headers.Builder builder) {
        param.setHeadersBuilder(builder);
        return (R) this;
    }

    public R setRequestTag(Object tag) {
        param.tag(tag);
        return (R) this;
    }

    @Override
    public <T> R setTag(Class<? super T> type, T tag) {
        param.tag(type, tag);
        // Only the OutputStreamFactory tag rebuilds the base client with a RangeInterceptor. Each
        // such call adds another interceptor to the current client, and it has to happen before
        // buildOkHttpClient caches a client.
        if (type == OutputStreamFactory.class) {
            httpClient = httpClient.newBuilder()
                    .addInterceptor(new rxhttp.wrapper.intercept.RangeInterceptor())
                    .build();
        }
        return (R) this;
    }

    public String getBaseUrl() {
        // Returns the param's URL as stored, without applying any domain.
        return param.getSimpleUrl();
    }

    public R removeHeader(String key) {
        // Removes every value for the key directly in the param's live headers builder.
        param.getHeadersBuilder().removeAll(key);
        return (R) this;
    }
}
