// Stands in for the network route to the servers the app names (api.openweathermap.org,
// files.example, downloads.example): with the run's setting -Dlauncher.servers, their requests go
// to the local replacements (LocalServers) as http://<servers>/<host>/<path>?<query>; the URLs in
// the code stay as written and other hosts keep the JDK's own handlers. The runner calls install().
package servers;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ServerRedirect {
    public static final String PROPERTY = "launcher.servers";
    public static final Set<String> HOSTS = new HashSet<>(Arrays.asList(LocalServers.WEATHER_HOST, "files.example", "downloads.example"));

    /**
     * The setting is the address the servers' command printed (http://host:port), or "local" to
     * start them in this process on a free port. Without it nothing changes. Once per process.
     */
    public static synchronized void install() throws IOException {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty() || System.getProperty(PROPERTY + ".installed") != null) return;
        if (base.equals("local")) {
            InetSocketAddress address = LocalServers.start(0, new File("stubs/servers/data")).getAddress();
            base = "http://" + address.getHostString() + ":" + address.getPort();
        }
        // Made before the factory exists, these keep the JDK's handlers for the URLs made from them.
        URL http = new URL("http://localhost/");
        URL https = new URL("https://localhost/");
        URL target = new URL(http, base);
        URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") ? new Handler(http, target)
                : protocol.equals("https") ? new Handler(https, target) : null);
        System.setProperty(PROPERTY + ".installed", base);
    }

    static final class Handler extends URLStreamHandler {
        final URL plain;
        final URL target;

        Handler(URL plain, URL target) {
            this.plain = plain;
            this.target = target;
        }

        URL route(URL u) throws IOException {
            return HOSTS.contains(u.getHost()) ? new URL(target, "/" + u.getHost() + u.getFile()) : new URL(plain, u.toExternalForm());
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return HOSTS.contains(u.getHost()) ? route(u).openConnection(Proxy.NO_PROXY) : route(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            return route(u).openConnection(HOSTS.contains(u.getHost()) ? Proxy.NO_PROXY : proxy);
        }

        @Override
        protected int getDefaultPort() {
            return plain.getDefaultPort();
        }
    }
}
