package k.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k.b.a.l.a.c.m_2;
import k.b.a.m.u.r;
import k.b.a.q.d;

/**
 * Stand-in for the image loader's request: z(view) fetches and decodes the image off the main
 * thread, then sets it on the view on the main thread and tells the listener; on failure the view
 * gets the error drawable.
 */
public final class g {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private int errorResource;
    private d listener;
    /** Applies to animated GIFs only, so a still image is shown as decoded. */
    private m_2 gifTransformation;

    g(String url) {
        this.url = url;
    }

    public g h(int errorResource) {
        this.errorResource = errorResource;
        return this;
    }

    public g A(d listener) {
        this.listener = listener;
        return this;
    }

    public g t(Class<?> resourceClass, m_2 transformation, boolean required) {
        this.gifTransformation = transformation;
        return this;
    }

    public void z(final ImageView view) {
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            Exception cause = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                cause = e;
            }
            final Bitmap loaded = bitmap;
            final r failure = loaded == null ? new r("Failed to load " + url, cause) : null;
            main.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                    if (listener != null) listener.a(loaded, url, null, k.b.a.m.a.REMOTE, true);
                } else {
                    view.setImageResource(errorResource);
                    if (listener != null) listener.b(failure, url, null, true);
                }
            });
        });
    }
}
