// Stand-in for RxHttp's rxhttp.wrapper.param.NoBodyParam (RxHttp is not served here): a GET or
// HEAD request; its params go into the query.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class NoBodyParam extends AbstractParam {
    public NoBodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    public void add(String key, Object value) {
        addQuery(key, value);
    }

    @Override
    protected RequestBody getRequestBody() {
        return null;
    }
}
