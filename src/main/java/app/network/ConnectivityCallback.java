/*
 * Android network callback that passes each change on to listener.c, using values from a_2
 * computed from the network and context. Null networks are ignored for capability and link
 * changes, while onLost disregards its argument and checks a_2.a(context) instead.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.ironsource.d.a_2;
import com.ironsource.sdk.service.Connectivity.d_2;
import com.ironsource.sdk.service.Connectivity.e_2;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
   public final e_2 listener;
   public final Context context;

   public ConnectivityCallback(e_2 listener, Context context) {
      this.listener = listener;
      this.context = context;
   }

   @Override
   public final void onAvailable(Network network) {
      e_2 listener = this.listener;
      Context context = this.context;
      if (network != null) {
         d_2 state = listener.c;
         // Unlike the capability and link callbacks, this branch calls a_2.a(context, network) but
         // discards its result and passes only one value to state.a.
         String connectionType = a_2.a(network, context);
         a_2.a(context, network);
         state.a(connectionType);
      } else {
         // No network given: fall back to the currently active one
         d_2 state = listener.c;
         String connectionType = a_2.a(context);
         a_2.a(context, a_2.b(context));
         state.a(connectionType);
      }
   }

   @Override
   public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      // A null network leaves the listener untouched.
      if (network != null) {
         this.listener.c.a(a_2.a(network, this.context), a_2.a(this.context, network));
      }
   }

   @Override
   public final void onLinkPropertiesChanged(Network network, LinkProperties properties) {
      if (network != null) {
         d_2 state = this.listener.c;
         Context context = this.context;
         state.a(a_2.a(network, context), a_2.a(context, network));
      }
   }

   @Override
   public final void onLost(Network network) {
      // Only the exact string "none" triggers c.a(); any other result does nothing.
      if (a_2.a(this.context).equals("none")) {
         this.listener.c.a();
      }
   }
}
