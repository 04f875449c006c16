// Stand-in for a request class RxHttp's annotation processor generates (RxHttp is not served
// here): a request with no body (GET, HEAD), over NoBodyParam.
package rxhttp;

import rxhttp.wrapper.param.NoBodyParam;

public class ParamRequest extends RxHttp<NoBodyParam, ParamRequest> {
    public ParamRequest(NoBodyParam param) {
        super(param);
    }
}
