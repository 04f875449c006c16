// Stand-in for RxHttp's rxhttp.wrapper.callback.IConverter (RxHttp is not served here): turns a
// value into a request body.
package rxhttp.wrapper.callback;

import okhttp3.RequestBody;

public interface IConverter {
    <T> RequestBody convert(T value);
}
