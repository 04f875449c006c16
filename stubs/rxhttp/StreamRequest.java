// Stand-in for a request class RxHttp's annotation processor generates (RxHttp is not served
// here): a request with a form body, over FormParam.
package rxhttp;

import rxhttp.wrapper.param.FormParam;

public class StreamRequest extends RxHttp<FormParam, StreamRequest> {
    public StreamRequest(FormParam param) {
        super(param);
    }
}
