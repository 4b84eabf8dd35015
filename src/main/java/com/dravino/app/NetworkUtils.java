/*
 * Static helpers for Android UI and connectivity: showing a short toast, and checking whether a
 * connected active network exists.
 */
package com.dravino.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.protect.strings.runtime.decoder.StringDecoder;

public class NetworkUtils {
    public static int CODE_ONE = 1;
    public static int CODE_TWO = 2;
    public static int CODE_THREE = 3;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Check for internet connection availability
     * @return true if available and false otherwise
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        // getActiveNetworkInfo returns null when no network is active, which is why the null check
        // comes first; the result is true only for an active network that is also connected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
