// Stand-in for RxHttp's rxhttp.wrapper.param.BodyParam (RxHttp is not served here): a request
// with a body of its own; the app sets none, so it is empty, and params go into the query.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class BodyParam extends AbstractParam {
    public BodyParam(String url, String method) {
        super(url, method);
    }

    @Override
    public void add(String key, Object value) {
        addQuery(key, value);
    }

    @Override
    protected RequestBody getRequestBody() {
        return RequestBody.create(new byte[0]);
    }
}
