// Stand-in for a Firebase components function interface (no member is called through it).
package app.function;

public interface ValueTransform {
}
