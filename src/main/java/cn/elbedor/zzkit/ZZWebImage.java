package cn.elbedor.zzkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载与保存：本地路径或 http(s) 地址，后台读取，主线程显示
 */
public class ZZWebImage {

    public interface ImageLoadingListener {
        void start();

        void end();
    }

    public interface DownloadListener {
        void download(String msg);
    }

    /**
     * One client shared by all requests, so OkHttp pools its connections and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Bound to the main looper when the class loads, so posted work runs on the UI thread
     * whichever thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void display(String pathOrUrl, ImageView imageView) {
        display(pathOrUrl, imageView, null);
    }

    /**
     * start() runs at once, end() on the main thread after the image was set (or could not be loaded).
     */
    public static void display(final String pathOrUrl, final ImageView imageView, final ImageLoadingListener listener) {
        if (listener != null) {
            listener.start();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; a null bitmap (empty input, failed request, data that
                // is not an image) leaves the view's image unchanged, yet end() is still called.
                final Bitmap bitmap = loadBitmap(pathOrUrl);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                        if (listener != null) {
                            listener.end();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Saves the image at url under the app's pictures folder; the listener gets, on the main thread, where it was
     * saved or that it failed.
     */
    public static void download(final Context context, final String url, final DownloadListener listener) {
        // Resolved on the calling thread; null when external storage is unavailable, which leaves
        // the failure message.
        final File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays the failure text unless the fetch and the write below both succeed.
                String msg = "图片保存失败";
                if (dir != null && isWeb(url)) {
                    // Named by the current time to the millisecond, e.g. 20240131235959123.jpg.
                    File file = new File(dir, ZZDate.getDateName() + ".jpg");
                    try {
                        byte[] bytes = fetch(url);
                        if (bytes != null) {
                            // The folder is created only once bytes have arrived; mkdirs returning
                            // false for an existing folder is ignored.
                            dir.mkdirs();
                            OutputStream out = new FileOutputStream(file);
                            out.write(bytes);
                            out.close();
                            msg = "图片已保存至" + file.getAbsolutePath();
                        }
                    } catch (IOException e) {
                        // An IOException from the request or the write is logged and the failure
                        // message is sent.
                        ZZUtil.log("download failed: " + e.getMessage());
                    }
                }
                final String result = msg;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener must be non-null; it receives the saved path or the failure
                        // text on the main thread.
                        listener.download(result);
                    }
                });
            }
        }).start();
    }

    private static boolean isWeb(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * The body of a successful GET, else null.
     */
    private static byte[] fetch(String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            // A non-2xx status gives null; the finally block closes the response whether bytes()
            // returned or threw.
            return response.isSuccessful() ? response.body().bytes() : null;
        } finally {
            response.close();
        }
    }

    private static Bitmap loadBitmap(String pathOrUrl) {
        if (ZZValidator.isEmpty(pathOrUrl)) {
            return null;
        }
        try {
            if (isWeb(pathOrUrl)) {
                byte[] bytes = fetch(pathOrUrl);
                // decodeByteArray gives null for bytes that are not an image.
                return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            String path = pathOrUrl.startsWith("file://") ? pathOrUrl.substring(7) : pathOrUrl;
            return BitmapFactory.decodeFile(path);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException comes from Request.Builder on a malformed URL; both
            // failures log and give null.
            ZZUtil.log("image load failed: " + e.getMessage());
            return null;
        }
    }
}
