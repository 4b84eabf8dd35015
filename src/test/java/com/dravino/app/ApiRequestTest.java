/*
 * Starts a local HTTP echo server for each test, sends requests through ApiRequest and checks what
 * comes back through its callback. The server answers with one line built from the method, query,
 * form body and Token header, and it adds a Reply header. The callback records the tag, the
 * result, that header and whether it ran on the main looper. A test then polls until a result
 * arrives. A closed port checks that a failed request still reports through onResult on the main
 * thread.
 */
package com.dravino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private HttpServer server;
    private Activity activity;
    /**
     * Slots: tag, result, Reply header (null when onResult was used), and "true" or "false" for
     * the main looper; a non-null tag marks arrival.
     */
    private final String[] received = new String[4];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // For a POST with coins=200 this gives "POST null coins=200 t-1\n"; the tests expect
            // the result without the newline.
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + form + " "
                    + exchange.getRequestHeaders().getFirst("Token") + "\n")
                    .getBytes(StandardCharsets.UTF_8);
            // Lets the tests see the header map passed to onResultWithData.
            exchange.getResponseHeaders().add("Reply", "yes");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        FirebaseApp.clearInstancesForTest();
    }

    private ApiRequest.ApiCallback recorder() {
        return new ApiRequest.ApiCallback() {
            @Override
            public void onResult(String tag, String result) {
                record(tag, result, null);
            }

            @Override
            public void onResultWithData(String tag, String result, HashMap<String, Object> headers) {
                record(tag, result, String.valueOf(headers.get("Reply")));
            }

            private void record(String tag, String result, String header) {
                received[0] = tag;
                received[1] = result;
                received[2] = header;
                received[3] = String.valueOf(Looper.myLooper() == Looper.getMainLooper());
            }
        };
    }

    private void awaitResult() throws InterruptedException {
        // Up to 400 rounds of 25 ms, about ten seconds. Idling the main looper runs callbacks
        // posted from the request's thread, which would otherwise wait unrun.
        for (int i = 0; i < 400 && received[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails instead of hanging when no callback came.
        assertNotNull("no result arrived", received[0]);
    }

    private void send(String method) throws InterruptedException {
        ApiRequest request = new ApiRequest(activity);
        // One parameter and one header, so the echo shows where each was placed.
        request.getParams().put("coins", 200);
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("Token", "t-1");
        request.setHeaders(headers);
        request.send(method, "http://127.0.0.1:" + server.getAddress().getPort() + "/echo", "withdraw", recorder());
        awaitResult();
    }

    @Test
    public void postSendsParamsAsFormAndHeadersAndReturnsBodyAndHeadersOnTheUiThread() throws Exception {
        send("POST");

        assertEquals("withdraw", received[0]);
        // POST carries the parameters as a form body, so the query is null.
        assertEquals("POST null coins=200 t-1", received[1]);
        assertEquals("yes", received[2]);
        assertEquals("true", received[3]);
    }

    @Test
    public void getSendsParamsInTheQuery() throws Exception {
        send(HttpRequester.GET_METHOD);

        // GET moves the parameters into the query and leaves the body empty, hence the two spaces.
        assertEquals("GET coins=200  t-1", received[1]);
    }

    @Test
    public void closedPortReturnsTheErrorThroughOnResult() throws Exception {
        int port;
        // Binds a free port and closes it at once, so the request finds nothing listening there.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = socket.getLocalPort();
        }

        new ApiRequest(activity).send("POST", "http://127.0.0.1:" + port + "/echo", "withdraw", recorder());
        awaitResult();

        assertEquals("withdraw", received[0]);
        assertTrue(received[1], received[1].contains(String.valueOf(port)));
        // Null shows that onResult, not onResultWithData, delivered the error.
        assertEquals(null, received[2]);
        assertEquals("true", received[3]);
    }
}
