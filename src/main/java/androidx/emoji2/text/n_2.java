/*
 * Runs slow work on its own thread, picked by kind. Kind 19 reverse-geocodes the coordinates in
 * data, then runs WeatherFetchTask on this same thread with the handler passed in. Kind 20 gives
 * the target, list and handler to CountryPickerView's loader. Other kinds do nothing.
 */
package androidx.emoji2.text;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.weather.WeatherFetchTask;
import app.worldclock.CountryPickerView;
import location.LocationCallback;

/**
 * Background work posted to a new thread. kind 19: names the place of a location fix and fetches
 * its weather for the waiting handler. kind 20: reads the bundled country list.
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final Object data;
    public final Handler handler;
    public final int kind;

    public n_2(Object target, Object data, Handler handler, int kind) {
        this.target = target;
        this.data = data;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                LocationCallback callback = (LocationCallback) target;
                // data holds latitude at index 0 and longitude at index 1, the order
                // getFromLocation takes.
                double[] location = (double[]) data;
                // The activity comes from the requester's b field, which t_2 sets to its activity.
                Activity activity = (Activity) ((t_2) callback.request).b;
                String city = "";
                try {
                    List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(location[0], location[1], 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        // The town name is preferred; without it the wider area is used, which may
                        // itself be null.
                        city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                    }
                } catch (Exception ignored) {
                }
                // A geocoder failure leaves city empty, and the weather is still fetched for the
                // coordinates.
                new WeatherFetchTask(activity, location[0], location[1], city, handler).run();
                return;
            }
            case 20:
                CountryPickerView.loadCountries((CountryPickerView) target, (ArrayList) data, handler);
                return;
            default:
                return;
        }
    }
}
