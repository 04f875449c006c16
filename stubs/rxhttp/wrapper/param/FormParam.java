// Stand-in for RxHttp's rxhttp.wrapper.param.FormParam (RxHttp is not served here): a request
// whose params are sent as a form body.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class FormParam extends AbstractParam {
    public FormParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }
}
