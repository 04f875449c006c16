// Stand-in for the defaults RxHttp's generated code takes from RxHttpPlugins (RxHttp is not
// served here): the client installed with RxHttpPlugins.init (a plain one until then) and the
// Gson converter.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.GsonConverter;

public class HttpDefaults {
    public static OkHttpClient defaultClient() {
        if (RxHttpPlugins.okClient == null) RxHttpPlugins.okClient = new OkHttpClient();
        return RxHttpPlugins.okClient;
    }

    public static IConverter defaultConverter() {
        return GsonConverter.create();
    }
}
