// Stand-in for RxHttp's rxhttp.wrapper.utils.LogUtil (RxHttp is not served here): the app turns
// no RxHttp debug logging on, so it is off.
package rxhttp.wrapper.utils;

public class LogUtil {
    public static boolean isDebug() {
        return false;
    }
}
