// Stand-in for a request class RxHttp's annotation processor generates (RxHttp is not served
// here): a request with a JSON array body, over JsonArrayParam.
package rxhttp;

import rxhttp.wrapper.param.JsonArrayParam;

public class SimpleRequest extends RxHttp<JsonArrayParam, SimpleRequest> {
    public SimpleRequest(JsonArrayParam param) {
        super(param);
    }
}
