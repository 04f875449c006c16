// Stand-in for a request class RxHttp's annotation processor generates (RxHttp is not served
// here): a request with a JSON object body, over JsonParam.
package rxhttp;

import rxhttp.wrapper.param.JsonParam;

public class JsonRequest extends RxHttp<JsonParam, JsonRequest> {
    public JsonRequest(JsonParam param) {
        super(param);
    }

    public JsonRequest add(String key, Object value) {
        return addParam(key, value);
    }
}
