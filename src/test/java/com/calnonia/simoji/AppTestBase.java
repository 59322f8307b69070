/*
 * Shared fixture for the screen and library tests. Before each test it writes the category data to
 * a temporary file, starts the server on it, and points ApiClient at that port. After each test it
 * stops the server. waitFor is the common way to let background requests and image loads reach the
 * main thread.
 */
package com.calnonia.simoji;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import network.ApiClient;
import server.StickerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the stand-in backend on a free port with three categories; the last has no URL. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    StickerServer server;

    @Before
    public void startServer() throws Exception {
        Path data = Files.createTempFile("categories", ".json");
        // The tests rely on these values: Cats has two colours, Dogs has four, and Birds has one
        // and no URL.
        Files.writeString(data, "[{'id':1,'category_name':'Cats','category_url':'https://stickers.example/cats','colours':['FF0000','00FF00']},"
                + "{'id':2,'category_name':'Dogs','category_url':'https://stickers.example/dogs','colours':['0000FF','FFFF00','00FFFF','FF00FF']},"
                + "{'id':3,'category_name':'Birds','colours':['808080']}]");
        server = new StickerServer(0, data);
        server.start();
        // getClient builds a new Retrofit from baseUrl on every call, so changing it here
        // redirects every later request in the test.
        ApiClient.Companion.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread until the condition holds, while network and image threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, which is about five seconds before giving up.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Retrofit callbacks are posted to the main looper, so they run only when the test
            // idles it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails the test with an assertion instead of letting it continue in an
        // unfinished state.
        assertTrue(condition.getAsBoolean());
    }
}
