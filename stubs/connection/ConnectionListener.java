// Stand-in for Google Play services GoogleApiClient.ConnectionCallbacks.
package connection;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
