/*
 * Immutable value holding an encoding name and compared by that name alone, plus static helpers
 * that write an error or a formatted debug message under a prefixed tag, but only when that level
 * is loggable for the tag.
 */
package app.data;

import android.util.Log;

import com.ironsource.adapters.ironsource.a_2;

public final class Encoding {
  public final String name;

  /**
   * A null name throws NullPointerException here, so equals and hashCode can use name without
   * checking it.
   */
  public Encoding(String name) {
    if (name != null) {
      this.name = name;
      return;
    }
    throw new NullPointerException("name is null");
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    return name.equals(((Encoding) o).name);
  }

  @Override
  public final int hashCode() {
    return name.hashCode() ^ 0xF4243;
  }

  @Override
  public final String toString() {
    return a_2.n(new StringBuilder("Encoding{name=\""), name, "\"}");
  }

  // Log tags are prefixed the way the transport runtime tags its messages.
  public static String getTag(String tag) {
    return "TRuntime." + tag;
  }

  public static void logError(String tag, String message, Exception e) {
    String fullTag = getTag(tag);
    if (Log.isLoggable(fullTag, Log.ERROR)) {
      Log.e(fullTag, message, e);
    }
  }

  /**
   * String.format runs only after the debug check passes, so when debug logging is off the message
   * is never formatted.
   */
  public static void logFormatted(Object arg, String tag, String format) {
    String fullTag = getTag(tag);
    if (Log.isLoggable(fullTag, Log.DEBUG)) {
      Log.d(fullTag, String.format(format, arg));
    }
  }
}
