// Stand-in for RxHttp's rxhttp.wrapper.param.JsonArrayParam (RxHttp is not served here): a request
// whose body is a JSON array, one object per added param, written by the request's converter.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

public class JsonArrayParam extends AbstractParam {
    private final List<Object> list = new ArrayList<>();

    public JsonArrayParam(String url, String method) {
        super(url, method);
    }

    @Override
    public void add(String key, Object value) {
        list.add(Collections.singletonMap(key, value));
    }

    @Override
    protected RequestBody getRequestBody() {
        return getConverter().convert(list);
    }
}
