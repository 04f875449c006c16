/*
 * A single shared OkHttp client fetches the URL asynchronously. The response callback runs on an
 * OkHttp worker thread and streams the body to disk in 8 KB chunks. Every listener call is posted
 * through a main-looper Handler, so the listener may touch views. Progress posts come first,
 * followed by success or failure.
 */
package com.mg.aibkzj.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a URL to a file; the listener hears progress, success and failure on the main thread. */
public class DownloadUtil {
    /**
     * Made lazily by get(); because get is synchronized, two threads cannot create two instances.
     */
    private static DownloadUtil instance;
    /**
     * One client serves every download, so its connection pool and threads are shared.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    private DownloadUtil() {
    }

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /** Saves the body of url as dir/fileName, creating dir. */
    public void download(URL url, String dir, String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error or a cancelled call comes here before any file is created.
                mainHandler.post(() -> listener.onDownloadFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status is reported as an IOException naming the code, such as "HTTP
                // 404". The response is closed to free its connection, and no file is created.
                if (!response.isSuccessful()) {
                    response.close();
                    IOException e = new IOException("HTTP " + response.code());
                    mainHandler.post(() -> listener.onDownloadFailed(e));
                    return;
                }
                File folder = new File(dir);
                if (!folder.exists()) {
                    // If the folder cannot be made, the FileOutputStream below throws and the
                    // catch reports the failure.
                    folder.mkdirs();
                }
                File file = new File(folder, fileName);
                // The resources close in reverse order (out, then in, then body), even when an
                // error is thrown.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    // -1 when the server gives no length; then no progress is posted, only the end
                    // result.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // The product is computed in long, so large files cannot overflow it;
                            // for example, 4096 of 8192 bytes gives 50.
                            final int progress = (int) (done * 100 / total);
                            mainHandler.post(() -> listener.onDownloading(progress));
                        }
                    }
                    out.flush();
                    mainHandler.post(() -> listener.onDownloadSuccess(file));
                } catch (IOException e) {
                    // A read or write error mid-stream reports failure, and the part already
                    // written stays on disk.
                    mainHandler.post(() -> listener.onDownloadFailed(e));
                }
            }
        });
    }
}
