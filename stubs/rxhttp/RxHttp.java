// Stand-in for rxhttp.RxHttp, the class RxHttp's annotation processor generates (RxHttp is not
// served here): postJson, and the domain setters for ApiConfig's @Domain(name = "TuiWenUrl") and
// @Domain(name = "tts").
package rxhttp;

import com.app.network.rxhttp.ApiConfig;

import rxhttp.wrapper.param.Param;

public class RxHttp<P extends Param, R extends RxHttp> extends AbstractRequestBuilder<P, R> {
    protected RxHttp(P param) {
        super(param);
    }

    public static JsonRequest postJson(String url, Object... formatArgs) {
        return newPostJson(url, formatArgs);
    }

    public R setDomainToTuiWenUrlIfAbsent() {
        return setDomain(ApiConfig.tuiWenUrl);
    }

    public R setDomainToTtsIfAbsent() {
        return setDomain(ApiConfig.ttsUrl);
    }
}
