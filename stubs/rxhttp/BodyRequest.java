// Stand-in for a request class RxHttp's annotation processor generates (RxHttp is not served
// here): a request with a body of its own, over BodyParam.
package rxhttp;

import rxhttp.wrapper.param.BodyParam;

public class BodyRequest extends RxHttp<BodyParam, BodyRequest> {
    public BodyRequest(BodyParam param) {
        super(param);
    }
}
