/*
 * Builds HTTP requests from an ApiRequest's headers and params and sends them asynchronously
 * through one lazily built OkHttp client. The outcome goes to an ApiRequest.ApiCallback together
 * with the caller's tag. request chooses between a query-string GET, a form body and a
 * Gson-serialized body based on the request type and method, then enqueues the call. OkHttp
 * reports on its own threads, and both callbacks repost through the request's activity to its UI
 * thread. The singleton from getInstance owns the client, which getClient creates on first use and
 * returns on later calls.
 */
package com.dravino.app;

import com.protect.strings.runtime.decoder.StringDecoder;
import com.google.gson.Gson;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequester {

    // Get method declaration
    public static final String GET_METHOD = StringDecoder.decode("");

    public static final String SECOND_KEY = StringDecoder.decode("");
    public static final String THIRD_KEY = StringDecoder.decode("");
    public static final String FOURTH_KEY = StringDecoder.decode("");

    private static HttpRequester instance;
    protected OkHttpClient client;

    private OkHttpClient getClient() throws KeyStoreException, NoSuchAlgorithmException {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            try {
                // Platform default trust store
                final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trust anchors.
                trustManagerFactory.init((KeyStore) null);
                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                final SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(""));
                sslContext.init(null, trustManagers, new java.security.SecureRandom());
                // OkHttp needs the trust manager alongside the socket factory. If casting the
                // first manager, or any earlier step, throws, the catch below leaves the builder
                // as it was, so the client gets OkHttp's default timeouts instead of the 15 s and
                // 25 s limits set here.
                builder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
                builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
                builder.readTimeout(25000, TimeUnit.MILLISECONDS);
                builder.writeTimeout(25000, TimeUnit.MILLISECONDS);
            } catch (Exception ex) {

            }
            // Built outside the try, so a client exists after the first call even when the TLS
            // setup failed.
            client = builder.build();
        }
        return client;
    }

    public static synchronized HttpRequester getInstance() {
        if (instance == null) {
            instance = new HttpRequester();
        }
        return instance;
    }

    /**
     * Returns right after enqueuing, and the tag is passed back unchanged on every path. Errors
     * raised while building the request are reported at once through onResult on the calling
     * thread, not via the UI thread.
     */
    public void request(final ApiRequest apiRequest, final String method, final String url, final String tag, final ApiRequest.ApiCallback callback) {
        final Request.Builder builder = new Request.Builder();
        final Headers.Builder headersBuilder = new Headers.Builder();

        // Header values pass through String.valueOf, so a null value becomes the text null. This
        // loop runs before the try, so anything Headers.Builder rejects here propagates to the
        // caller instead of reaching the callback.
        if (apiRequest.getHeaders().size() > 0) {
            for (Map.Entry<String, Object> entry : apiRequest.getHeaders().entrySet()) {
                headersBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }

        try {
            if (apiRequest.getRequestType() == 0) {
                if (method.equals(GET_METHOD)) {
                    HttpUrl.Builder httpBuilder;
                    try {
                        // HttpUrl.parse returns null for a malformed URL, which makes newBuilder
                        // throw. The rethrown exception carries the URL, and the outer catch
                        // reports it through onResult.
                        httpBuilder = HttpUrl.parse(url).newBuilder();
                    } catch (NullPointerException e) {
                        throw new NullPointerException(StringDecoder.decode("")+url);
                    }

                    if (apiRequest.getParams().size() > 0) {
                        for (Map.Entry<String, Object> entry : apiRequest.getParams().entrySet()) {
                            httpBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    builder.url(httpBuilder.build()).headers(headersBuilder.build()).get();
                } else {
                    // With type 0, non-GET methods send params as form fields. An empty map still
                    // yields an empty form body, which methods such as POST require.
                    final FormBody.Builder formBuilder = new FormBody.Builder();
                    if (apiRequest.getParams().size() > 0) {
                        for (Map.Entry<String, Object> entry : apiRequest.getParams().entrySet()) {
                            formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                    final FormBody formData = formBuilder.build();
                    builder.url(url).headers(headersBuilder.build()).method(method, formData);
                }
            } else {
                final MediaType JSON = MediaType.parse(StringDecoder.decode(""));
                final Gson gson = new Gson();
                // The body is created before the method check. For GET it is dropped and params
                // are not added to the URL, so only the headers are sent.
                RequestBody body = RequestBody.create(JSON, gson.toJson(apiRequest.getParams()));
                if (method.equals(GET_METHOD)) {
                    builder.url(url).headers(headersBuilder.build()).get();
                } else {
                    builder.url(url).headers(headersBuilder.build()).method(method, body);
                }
            }

            Request request = builder.build();
            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    apiRequest.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(tag, e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here, on OkHttp's thread, because reading it does I/O and
                    // can happen only once; the trimmed text is then captured for the UI thread.
                    // The status code is not checked, so error responses also arrive through
                    // onResultWithData.
                    final String body = response.body().string().trim();
                    apiRequest.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Headers responseHeaders = response.headers();
                            HashMap<String, Object> headers = new HashMap<>();
                            // Headers.get returns the last value for a name, so a header repeated
                            // in the response becomes a single map entry.
                            for (String name : responseHeaders.names()) {
                                headers.put(name, responseHeaders.get(name) != null ? responseHeaders.get(name) : StringDecoder.decode(""));
                            }
                            callback.onResultWithData(tag, body, headers);
                        }
                    });
                }
            });
        } catch (final Exception ex) {
            callback.onResult(tag, ex.getMessage());
        }
    }
}
