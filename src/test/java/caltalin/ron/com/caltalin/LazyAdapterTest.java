/*
 * Tests LazyAdapter.getBitmapFromURL against a local HTTP server that is started before each test
 * on a free port and stopped after it. One test expects the served PNG to decode to 48 × 48, the
 * other expects null for a path that answers 404.
 */
package caltalin.ron.com.caltalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class LazyAdapterTest {

    private HttpServer server;
    private String base;

    // Serves the app's own house icon, a 48 x 48 PNG, at /house.png; any other path is a 404.
    @Before
    public void serveIcon() throws Exception {
        // The relative path resolves against the working directory, so the tests must run from the
        // module root.
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap/house.png"));
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/house.png");
            // A length of -1 tells HttpServer there is no body; a found file gets its exact byte
            // count.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            // Closing the body stream completes the exchange; without it the client would keep
            // waiting for the response to end.
            try (OutputStream body = exchange.getResponseBody()) {
                if (found) {
                    body.write(png);
                }
            }
        });
        server.start();
        // The real port is read back only after binding, since port 0 was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // stop(0) shuts down without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void servedPictureIsDecoded() {
        Bitmap bitmap = LazyAdapter.getBitmapFromURL(base + "/house.png");
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
    }

    @Test
    public void missingPictureGivesNull() {
        // A 404 must give null, not an exception.
        assertNull(LazyAdapter.getBitmapFromURL(base + "/none.png"));
    }
}
