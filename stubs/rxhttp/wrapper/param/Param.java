// Stand-in for RxHttp's rxhttp.wrapper.param.Param (RxHttp is not served here): a request's
// method, URL, query, body params, headers, cache settings and tags, and the factories for each
// kind of request.
package rxhttp.wrapper.param;

import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Request;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cache.CacheStrategy;

/**
 * Declares what every request parameter object offers, with static factories that pair an HTTP
 * method with a body kind: NoBodyParam for GET and HEAD, and FormParam, JsonParam, JsonArrayParam
 * and an empty-bodied BodyParam, each for POST, PUT, PATCH and DELETE.
 */
public interface Param {
    String DATA_DECRYPT = "data-decrypt";

    static NoBodyParam get(String url) {
        return new NoBodyParam(url, "GET");
    }

    static NoBodyParam head(String url) {
        return new NoBodyParam(url, "HEAD");
    }

    static FormParam postForm(String url) {
        return new FormParam(url, "POST");
    }

    static FormParam putForm(String url) {
        return new FormParam(url, "PUT");
    }

    static FormParam patchForm(String url) {
        return new FormParam(url, "PATCH");
    }

    static FormParam deleteForm(String url) {
        return new FormParam(url, "DELETE");
    }

    static JsonParam postJson(String url) {
        return new JsonParam(url, "POST");
    }

    static JsonParam putJson(String url) {
        return new JsonParam(url, "PUT");
    }

    static JsonParam patchJson(String url) {
        return new JsonParam(url, "PATCH");
    }

    static JsonParam deleteJson(String url) {
        return new JsonParam(url, "DELETE");
    }

    static JsonArrayParam postJsonArray(String url) {
        return new JsonArrayParam(url, "POST");
    }

    static JsonArrayParam putJsonArray(String url) {
        return new JsonArrayParam(url, "PUT");
    }

    static JsonArrayParam patchJsonArray(String url) {
        return new JsonArrayParam(url, "PATCH");
    }

    static JsonArrayParam deleteJsonArray(String url) {
        return new JsonArrayParam(url, "DELETE");
    }

    static BodyParam postBody(String url) {
        return new BodyParam(url, "POST");
    }

    static BodyParam putBody(String url) {
        return new BodyParam(url, "PUT");
    }

    static BodyParam patchBody(String url) {
        return new BodyParam(url, "PATCH");
    }

    static BodyParam deleteBody(String url) {
        return new BodyParam(url, "DELETE");
    }

    void setUrl(String url);

    String getSimpleUrl();

    String getUrl();

    void add(String key, Object value);

    void addAll(Map<String, ?> map);

    void addQuery(String key, Object value);

    void setQuery(String key, Object value);

    void setEncodedQuery(String key, Object value);

    void addAllQuery(String key, List<?> list);

    void addAllEncodedQuery(String key, List<?> list);

    void addAllQuery(Map<String, ?> map);

    void removeAllQuery(String key);

    boolean isAssemblyEnabled();

    void setAssemblyEnabled(boolean enabled);

    String getHeader(String key);

    Headers getHeaders();

    Headers.Builder getHeadersBuilder();

    void setHeadersBuilder(Headers.Builder builder);

    void addHeader(String line);

    void addHeader(String key, String value);

    void addNonAsciiHeader(String key, String value);

    void setHeader(String key, String value);

    void setNonAsciiHeader(String key, String value);

    void addAllHeader(Map<String, String> headers);

    void addAllHeader(Headers headers);

    void setAllHeader(Map<String, String> headers);

    void setRangeHeader(long startIndex, long endIndex);

    void cacheControl(CacheControl cacheControl);

    void setCacheKey(String cacheKey);

    void setCacheValidTime(long cacheValidTime);

    void setCacheMode(CacheMode cacheMode);

    CacheMode getCacheMode();

    CacheStrategy getCacheStrategy();

    void tag(Object tag);

    <T> void tag(Class<? super T> type, T tag);

    Request buildRequest();
}
