// Stand-in for RxHttp's rxhttp.wrapper.entity.DownloadOffSize (RxHttp is not served here): the
// request tag that says from which byte a download goes on.
package rxhttp.wrapper.entity;

public class DownloadOffSize {
    private final long offSize;

    public DownloadOffSize(long offSize) {
        this.offSize = offSize;
    }
}
