/*
 * Wraps a payload; equality, hash and text also include the fixed default priority, so two events
 * are equal exactly when their payloads are equal.
 */
package app.data;

public final class Event {
  public final Object payload;

  /**
   * The payload must not be null, because equals and hashCode call methods on it directly and
   * would throw NullPointerException.
   */
  public Event(Object payload) {
    this.payload = payload;
  }

  @Override
  public final boolean equals(Object o) {
    boolean z = true;
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event other = (Event) o;
      Object otherPayload = other.payload;
      Object ownPayload = payload;
      if (ownPayload.equals(otherPayload)) {
        Priority priority = Priority.DEFAULT;
        if (priority.equals(priority)) {
          return z;
        }
      }
      z = false;
      return z;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Priority priority = Priority.DEFAULT;
    return priority.hashCode() ^ (payload.hashCode() ^ 0xd5009d89) * 1000003;
  }

  @Override
  public final String toString() {
    Priority priority = Priority.DEFAULT;
    Object value = payload;
    StringBuilder builder = new StringBuilder();
    builder.append("Event{code=null, payload=");
    builder.append(value);
    builder.append(", priority=");
    builder.append(priority);
    builder.append("}");
    return builder.toString();
  }
}
