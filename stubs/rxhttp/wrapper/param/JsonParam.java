// Stand-in for RxHttp's rxhttp.wrapper.param.JsonParam (RxHttp is not served here): a request
// whose params are sent as one JSON object, written by the request's converter.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class JsonParam extends AbstractParam {
    public JsonParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody getRequestBody() {
        return getConverter().convert(params);
    }
}
