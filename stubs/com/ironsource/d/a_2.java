// Stand-in for IronSource connectivity utils: answers from Android's ConnectivityManager.
package com.ironsource.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.json.JSONObject;

/**
 * Names the active network's transport through ConnectivityManager; the JSON overload ignores both
 * arguments and returns an empty object.
 */
public class a_2 {
    public static Network b(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetwork();
    }

    public static String a(Context context) {
        return a(b(context), context);
    }

    public static String a(Network network, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null || network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
    }

    public static JSONObject a(Context context, Network network) {
        return new JSONObject();
    }
}
