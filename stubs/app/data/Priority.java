// Stand-in for datatransport Priority.
package app.data;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
