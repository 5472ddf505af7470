// Stand-in for datatransport TransportInternal.
package transport;

public interface PhoneResultListener {
}
