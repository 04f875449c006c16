// Stand-in for RxHttp's rxhttp.wrapper.param.AbstractParam (RxHttp is not served here): keeps what
// a Param is given and builds the OkHttp request from it; each kind of Param makes its own body.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cache.CacheStrategy;
import rxhttp.wrapper.callback.IConverter;

/**
 * Collects a request's URL, query pairs, body params, headers, cache settings and tags, and turns
 * them into an OkHttp Request in buildRequest. Queries are kept in insertion order and are only
 * appended to the URL in getUrl, so with no queries the URL comes back exactly as given. The body
 * comes from each subclass's getRequestBody, and the converter that JSON bodies use is read from
 * the tag stored under IConverter.class. The cache key, valid time and mode are kept in the
 * CacheStrategy, but buildRequest passes on only cacheControl and the tags.
 */
public abstract class AbstractParam implements Param {
    private String url;
    private final String method;
    private final List<Query> queries = new ArrayList<>();
    protected final Map<String, Object> params = new LinkedHashMap<>();
    private Headers.Builder headersBuilder = new Headers.Builder();
    private final CacheStrategy cacheStrategy = new CacheStrategy();
    private CacheControl cacheControl;
    private final Map<Class<?>, Object> tags = new LinkedHashMap<>();
    private boolean isAssemblyEnabled = true;

    public AbstractParam(String url, String method) {
        this.url = url;
        this.method = method;
    }

    protected abstract RequestBody getRequestBody();

    protected IConverter getConverter() {
        return (IConverter) tags.get(IConverter.class);
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getSimpleUrl() {
        return url;
    }

    @Override
    public String getUrl() {
        if (queries.isEmpty()) return url;
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Query query : queries) {
            String value = query.value == null ? null : query.value.toString();
            if (query.encoded) {
                builder.addEncodedQueryParameter(query.key, value);
            } else {
                builder.addQueryParameter(query.key, value);
            }
        }
        return builder.toString();
    }

    @Override
    public void add(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public void addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void addQuery(String key, Object value) {
        queries.add(new Query(key, value, false));
    }

    @Override
    public void setQuery(String key, Object value) {
        removeAllQuery(key);
        addQuery(key, value);
    }

    @Override
    public void setEncodedQuery(String key, Object value) {
        removeAllQuery(key);
        queries.add(new Query(key, value, true));
    }

    @Override
    public void addAllQuery(String key, List<?> list) {
        for (Object value : list) {
            addQuery(key, value);
        }
    }

    @Override
    public void addAllEncodedQuery(String key, List<?> list) {
        for (Object value : list) {
            queries.add(new Query(key, value, true));
        }
    }

    @Override
    public void addAllQuery(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            addQuery(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void removeAllQuery(String key) {
        queries.removeIf(query -> query.key.equals(key));
    }

    @Override
    public boolean isAssemblyEnabled() {
        return isAssemblyEnabled;
    }

    @Override
    public void setAssemblyEnabled(boolean enabled) {
        isAssemblyEnabled = enabled;
    }

    @Override
    public String getHeader(String key) {
        return headersBuilder.get(key);
    }

    @Override
    public Headers getHeaders() {
        return headersBuilder.build();
    }

    @Override
    public Headers.Builder getHeadersBuilder() {
        return headersBuilder;
    }

    @Override
    public void setHeadersBuilder(Headers.Builder builder) {
        headersBuilder = builder;
    }

    @Override
    public void addHeader(String line) {
        headersBuilder.add(line);
    }

    @Override
    public void addHeader(String key, String value) {
        headersBuilder.add(key, value);
    }

    @Override
    public void addNonAsciiHeader(String key, String value) {
        headersBuilder.addUnsafeNonAscii(key, value);
    }

    @Override
    public void setHeader(String key, String value) {
        headersBuilder.set(key, value);
    }

    @Override
    public void setNonAsciiHeader(String key, String value) {
        headersBuilder.removeAll(key);
        headersBuilder.addUnsafeNonAscii(key, value);
    }

    @Override
    public void addAllHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headersBuilder.add(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void addAllHeader(Headers headers) {
        headersBuilder.addAll(headers);
    }

    @Override
    public void setAllHeader(Map<String, String> headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headersBuilder.set(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void setRangeHeader(long startIndex, long endIndex) {
        headersBuilder.set("Range", "bytes=" + startIndex + "-" + (endIndex < 0 ? "" : endIndex));
    }

    @Override
    public void cacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    @Override
    public void setCacheKey(String cacheKey) {
        cacheStrategy.setCacheKey(cacheKey);
    }

    @Override
    public void setCacheValidTime(long cacheValidTime) {
        cacheStrategy.setCacheValidTime(cacheValidTime);
    }

    @Override
    public void setCacheMode(CacheMode cacheMode) {
        cacheStrategy.setCacheMode(cacheMode);
    }

    @Override
    public CacheMode getCacheMode() {
        return cacheStrategy.getCacheMode();
    }

    @Override
    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    @Override
    public void tag(Object tag) {
        tags.put(Object.class, tag);
    }

    @Override
    public <T> void tag(Class<? super T> type, T tag) {
        tags.put(type, tag);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder()
                .url(getUrl())
                .method(method, getRequestBody())
                .headers(headersBuilder.build());
        if (cacheControl != null) builder.cacheControl(cacheControl);
        for (Map.Entry<Class<?>, Object> tag : tags.entrySet()) {
            builder.tag((Class<Object>) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }

    private static final class Query {
        final String key;
        final Object value;
        final boolean encoded;

        Query(String key, Object value, boolean encoded) {
            this.key = key;
            this.value = value;
            this.encoded = encoded;
        }
    }
}
