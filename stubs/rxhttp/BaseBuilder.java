// Stand-in for RxHttp's generated base of its request classes (RxHttp is not served here): sends
// the request on the io scheduler and hands its response body on as a String.
package rxhttp;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;

public abstract class BaseBuilder {
    public abstract Call execute();

    public abstract <T> BaseBuilder setTag(Class<? super T> type, T tag);

    public Observable<String> asString() {
        return Observable.fromCallable(() -> {
            try (Response response = execute().execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io());
    }
}
