/*
 * Bundles an activity, a header map and a parameter map into one request object; send passes the
 * object, with method, URL, tag and callback, to the shared HttpRequester instance, which can read
 * the parts back through the getters.
 */
package com.dravino.app;

import android.app.Activity;

import java.util.HashMap;

public class ApiRequest {
    private Activity activity;
    private HashMap<String, Object> params = new HashMap<>();
    private HashMap<String, Object> headers = new HashMap<>();
    private int requestType = 0;

    public interface ApiCallback {
        void onResult(String tag, String result);

        void onResultWithData(String tag, String result, HashMap<String, Object> headers);
    }

    public ApiRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the given map itself instead of merging into the current one, so earlier headers are
     * dropped and later changes to the caller's map show through getHeaders.
     */
    public void setHeaders(HashMap<String, Object> headers) {
        this.headers = headers;
    }

    public void send(String method, String url, String tag, ApiCallback callback) {
        HttpRequester.getInstance().request(this, method, url, tag, callback);
    }

    public Activity getActivity() {
        return this.activity;
    }

    public HashMap<String, Object> getHeaders() {
        return this.headers;
    }

    public HashMap<String, Object> getParams() {
        return this.params;
    }

    public int getRequestType() {
        return this.requestType;
    }
}
