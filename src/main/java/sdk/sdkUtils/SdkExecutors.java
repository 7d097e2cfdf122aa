/*
 * Runs blocking image downloads for the SDK helpers on a shared cached thread pool and makes the
 * caller wait for the result. decodeBitmap submits download and then blocks on the Future, bounded
 * by the same timeout that the connection uses. It always cancels the task when it returns or
 * throws.
 */
package sdk.sdkUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Background work of the SDK helpers.
 */
public class SdkExecutors {
    /**
     * A cached pool starts a new thread whenever none is idle and drops threads that stay idle for
     * a while, so parallel downloads never queue behind each other.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    private SdkExecutors() {
    }

    /**
     * Downloads and decodes the image at url on a pool thread and waits for it, at most timeoutMillis when that is
     * above 0. Throws when the download fails, times out or is not an image.
     */
    public static Bitmap decodeBitmap(String url, int timeoutMillis) throws Exception {
        Future<Bitmap> future = IO.submit(() -> download(url, timeoutMillis));
        try {
            // A timeout of 0 or less waits with no limit, and then the connect and read timeouts
            // of 0 are unlimited too. A timeout throws TimeoutException, and a failed download
            // arrives wrapped in an ExecutionException. A negative timeout also fails inside
            // download, because HttpURLConnection rejects negative timeouts.
            return timeoutMillis > 0 ? future.get(timeoutMillis, TimeUnit.MILLISECONDS) : future.get();
        } finally {
            // Runs on every exit. After a timeout or an interrupted wait it interrupts the pool
            // thread, and after success it has no effect.
            future.cancel(true);
        }
    }

    private static Bitmap download(String url, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // BitmapFactory returns null for data it cannot decode, and this is turned into an
            // IOException so the caller gets an exception instead of null.
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            return bitmap;
        } finally {
            // Runs after the stream is closed by try-with-resources, including when connecting or
            // decoding throws.
            connection.disconnect();
        }
    }
}
