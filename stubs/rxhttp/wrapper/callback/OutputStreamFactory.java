// Stand-in for RxHttp's rxhttp.wrapper.callback.OutputStreamFactory (RxHttp is not served here):
// the tag type of a download target; the app downloads nothing through RxHttp.
package rxhttp.wrapper.callback;

public abstract class OutputStreamFactory {
}
