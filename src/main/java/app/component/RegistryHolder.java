/*
 * Holds a config source and a new empty map per instance. The context passed to the constructor is
 * not stored.
 */
package app.component;

import android.content.Context;

import app.config.ConfigSource;

import java.util.HashMap;

public final class RegistryHolder {

    public final HashMap cache;
    public final ConfigSource config;

    public RegistryHolder(Context context, ConfigSource config) {
        cache = new HashMap<>();
        this.config = config;
    }
}
