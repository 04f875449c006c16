// Stand-in for RxHttp's rxhttp.wrapper.converter.GsonConverter (RxHttp is not served here): writes
// a value as a JSON request body with Gson.
package rxhttp.wrapper.converter;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.callback.IConverter;

public class GsonConverter implements IConverter {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson = new Gson();

    public static GsonConverter create() {
        return new GsonConverter();
    }

    @Override
    public <T> RequestBody convert(T value) {
        return RequestBody.create(gson.toJson(value), MEDIA_TYPE);
    }
}
