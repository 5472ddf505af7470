// Stands in for the servers the app names and that can't be reached here: the weather server
// (api.openweathermap.org, One Call 2.5) and the maker's file hosts files.example and
// downloads.example. One loopback HTTP server; ServerRedirect sends the app's requests to
// http://<server>/<host>/<path>. Start: java stubs/servers/LocalServers.java [port] [data dir]
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalServers {
    public static final String WEATHER_HOST = "api.openweathermap.org";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File data = new File(args.length > 1 ? args[1] : "stubs/servers/data");
        HttpServer server = start(port, data);
        System.out.println("servers: -Dlauncher.servers=http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    /** Serves on the loopback address (port 0: any free port) from the data directory. */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, data);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        int slash = path.indexOf('/', 1);
        String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String rest = slash < 0 ? "/" : URLDecoder.decode(path.substring(slash), StandardCharsets.UTF_8);
        if (host.equals(WEATHER_HOST)) {
            // Only the One Call path answers here. The real api.openweathermap.org also serves
            // other paths, such as /data/2.5/weather, and those get this 404 instead.
            if (!rest.equals("/data/2.5/onecall")) {
                send(exchange, 404, "application/json", "{\"cod\":\"404\",\"message\":\"Internal error\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String key = query.get("appid");
            List<String> keys = Files.readAllLines(new File(data, "weather/keys.txt").toPath());
            if (key == null || key.isEmpty() || !keys.contains(key)) {
                send(exchange, 401, "application/json", ("{\"cod\":401, \"message\": \"Invalid API key. Please see "
                        + "https://openweathermap.org/faq#error401 for more info.\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            double lat, lon;
            try {
                lat = Double.parseDouble(query.get("lat"));
                lon = Double.parseDouble(query.get("lon"));
            } catch (RuntimeException e) {
                send(exchange, 400, "application/json", "{\"cod\":\"400\",\"message\":\"wrong latitude\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String units = query.getOrDefault("units", "standard");
            String exclude = query.getOrDefault("exclude", "");
            String body = new WeatherModel(lat, lon, units, System.currentTimeMillis() / 1000L,
                    new File(data, "weather/cities.txt")).json(exclude);
            send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            return;
        }
        File root = new File(data, host);
        // Only the two file hosts are served, each from its own directory.
        File file = new File(root, rest);
        if (!(host.equals("files.example") || host.equals("downloads.example")) || rest.contains("..") || !file.isFile()) {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, type(file.getName()), Files.readAllBytes(file.toPath()));
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
    /**
     * The weather of a place, made up from its latitude and longitude and the time: sun times
     * from the sun's position, temperatures from latitude, season and hour, and a sky that
     * changes from day to day. Units: metric (C, m/s), imperial (F, mph) or standard (K, m/s).
     */
    static final class WeatherModel {
        static final String[][] SKIES = {
                {"800", "Clear", "clear sky", "01"},
                {"801", "Clouds", "few clouds", "02"},
                {"802", "Clouds", "scattered clouds", "03"},
                {"804", "Clouds", "overcast clouds", "04"},
                {"500", "Rain", "light rain", "10"},
                {"501", "Rain", "moderate rain", "10"},
                {"211", "Thunderstorm", "thunderstorm", "11"},
                {"701", "Mist", "mist", "50"}};

        final double lat, lon;
        final String units;
        final long now;
        final int offset;
        final String city;

        WeatherModel(double lat, double lon, String units, long now, File cities) throws IOException {
            this.lat = lat;
            this.lon = lon;
            this.units = units;
            this.now = now;
            this.offset = (int) Math.round(lon / 15.0) * 3600;
            this.city = nearestCity(cities);
        }

        /** The listed city within 60 km of the place, or null. */
        String nearestCity(File cities) throws IOException {
            String best = null;
            double bestKm = 60;
            for (String line : Files.readAllLines(cities.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split(";");
                if (f.length < 3) continue;
                double la = Math.toRadians(Double.parseDouble(f[1])), lo = Math.toRadians(Double.parseDouble(f[2]));
                double a = Math.toRadians(lat), b = Math.toRadians(lon);
                double km = 6371 * Math.acos(Math.min(1, Math.sin(a) * Math.sin(la) + Math.cos(a) * Math.cos(la) * Math.cos(b - lo)));
                if (km < bestKm) {
                    bestKm = km;
                    best = f[0];
                }
            }
            return best;
        }

        /** Start (UTC seconds) of the local day holding t. */
        long dayStart(long t) {
            return Math.floorDiv(t + offset, 86400L) * 86400L - offset;
        }

        int dayOfYear(long t) {
            return java.time.Instant.ofEpochSecond(t + offset).atZone(java.time.ZoneOffset.UTC).getDayOfYear();
        }

        /** Sun declination in radians on a day of the year. */
        static double declination(int day) {
            return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + day) / 365.0);
        }

        /** Sunrise and sunset (UTC seconds) of the local day starting at start; polar day or night gives the day's ends. */
        long[] sun(long start) {
            double decl = declination(dayOfYear(start + 43200));
            double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(decl);
            double h = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15.0;
            // Solar noon in UTC hours from the longitude.
            double noon = 12.0 - lon / 15.0;
            long utcDay = Math.floorDiv(start + 43200, 86400L) * 86400L;
            return new long[]{utcDay + (long) ((noon - h) * 3600), utcDay + (long) ((noon + h) * 3600)};
        }

        /** Sun elevation in radians at time t. */
        double elevation(long t) {
            double decl = declination(dayOfYear(t));
            double hourUtc = Math.floorMod(t, 86400L) / 3600.0;
            double angle = Math.toRadians((hourUtc + lon / 15.0 - 12.0) * 15.0);
            double la = Math.toRadians(lat);
            return Math.asin(Math.sin(la) * Math.sin(decl) + Math.cos(la) * Math.cos(decl) * Math.cos(angle));
        }

        /** A steady number in [0,1) for this place, a day and a salt. */
        double noise(long day, int salt) {
            long h = Math.round(lat * 10) * 73856093L ^ Math.round(lon * 10) * 19349663L ^ day * 83492791L ^ salt * 2654435761L;
            h ^= h >>> 33;
            h *= 0xff51afd7ed558ccdL;
            h ^= h >>> 33;
            return (h >>> 11) / (double) (1L << 53);
        }

        /** Temperature in C at time t. */
        double celsius(long t) {
            double mean = 27 - 0.4 * Math.abs(lat);
            double season = 0.25 * Math.abs(lat) * Math.cos(2 * Math.PI * (dayOfYear(t) - (lat >= 0 ? 200 : 17)) / 365.0);
            double localHour = Math.floorMod(t + offset, 86400L) / 3600.0;
            double daily = 5 * Math.cos(2 * Math.PI * (localHour - 15) / 24.0);
            return mean + season + daily + (noise(dayStart(t) / 86400L, 1) - 0.5) * 6;
        }

        String[] sky(long t) {
            long day = dayStart(t) / 86400L;
            String[] sky = SKIES[(int) (noise(day, 2) * SKIES.length)];
            // One sky for the whole day, chosen by its midday warmth: no cold thunder, snow in frost.
            double noon = celsius(dayStart(t) + 43200);
            if (sky[1].equals("Thunderstorm") && noon < 10) sky = SKIES[5];
            if (sky[1].equals("Rain") && noon < 1) return new String[]{"600", "Snow", "light snow", "13"};
            return sky;
        }

        boolean wet(String[] sky) {
            return sky[1].equals("Rain") || sky[1].equals("Snow") || sky[1].equals("Thunderstorm");
        }

        String temp(double c) {
            if (units.equals("imperial")) return num(c * 1.8 + 32);
            if (units.equals("metric")) return num(c);
            return num(c + 273.15);
        }

        String speed(double metersPerSecond) {
            return num(units.equals("imperial") ? metersPerSecond * 2.237 : metersPerSecond);
        }

        static String num(double v) {
            return String.format(Locale.ROOT, "%.2f", v);
        }

        String weather(String[] sky, long t) {
            long start = dayStart(t);
            long[] sun = sun(start);
            boolean day = t >= sun[0] && t < sun[1];
            return "[{\"id\":" + sky[0] + ",\"main\":\"" + sky[1] + "\",\"description\":\"" + sky[2] + "\",\"icon\":\"" + sky[3] + (day ? "d" : "n") + "\"}]";
        }

        int humidity(long t) {
            return 40 + (int) (noise(dayStart(t) / 86400L, 3) * 45) + (wet(sky(t)) ? 10 : 0);
        }

        double uvi(long t, String[] sky) {
            double e = elevation(t);
            return e <= 0 ? 0 : 11 * Math.pow(Math.sin(e), 2) * (sky[1].equals("Clear") ? 1 : 0.6);
        }

        String hour(long t, boolean current) {
            String[] sky = sky(t);
            double c = celsius(t);
            long day = dayStart(t) / 86400L;
            int rh = humidity(t);
            double wind = 0.5 + noise(day, 4) * 8 + Math.sin(t / 5400.0);
            StringBuilder b = new StringBuilder("{\"dt\":").append(t);
            if (current) {
                long[] sun = sun(dayStart(t));
                b.append(",\"sunrise\":").append(sun[0]).append(",\"sunset\":").append(sun[1]);
            }
            b.append(",\"temp\":").append(temp(c))
                    .append(",\"feels_like\":").append(temp(c - (wind > 4 ? wind / 2 : 0) + (rh > 70 && c > 20 ? 2 : 0)))
                    .append(",\"pressure\":").append(1000 + (int) (noise(day, 5) * 26))
                    .append(",\"humidity\":").append(rh)
                    .append(",\"dew_point\":").append(temp(c - (100 - rh) / 5.0))
                    .append(",\"uvi\":").append(num(uvi(t, sky)))
                    .append(",\"clouds\":").append(sky[1].equals("Clear") ? 0 : 20 + (int) (noise(day, 6) * 80))
                    .append(",\"visibility\":").append(sky[1].equals("Mist") ? 3000 : 10000)
                    .append(",\"wind_speed\":").append(speed(Math.abs(wind)))
                    .append(",\"wind_deg\":").append((int) (noise(day, 7) * 360))
                    .append(",\"wind_gust\":").append(speed(Math.abs(wind) * 1.6));
            if (!current) b.append(",\"pop\":").append(num(wet(sky) ? 0.6 + noise(day, 8) * 0.4 : noise(day, 8) * 0.2));
            b.append(",\"weather\":").append(weather(sky, t));
            // Snowy hours get no precipitation field here, while the real One Call API reports
            // hourly snowfall as "snow":{"1h":...}.
            if (wet(sky) && !sky[1].equals("Snow")) b.append(",\"rain\":{\"1h\":").append(num(0.2 + noise(t / 3600, 9) * 2)).append("}");
            return b.append("}").toString();
        }

        String day(long start) {
            long noon = start + 43200;
            String[] sky = sky(noon);
            long[] sun = sun(start);
            long d = start / 86400L;
            double min = celsius(start + 5 * 3600), max = celsius(start + 15 * 3600);
            double moon = ((noon - 947182440L) / 86400.0 / 29.530588) % 1.0;
            // Daily feels_like here simply repeats the day, night, eve and morn temperatures,
            // whereas in the real One Call response feels_like can differ from temp.
            StringBuilder b = new StringBuilder("{\"dt\":").append(noon)
                    .append(",\"sunrise\":").append(sun[0]).append(",\"sunset\":").append(sun[1])
                    .append(",\"moonrise\":").append(sun[0] + (long) (moon * 86400)).append(",\"moonset\":").append(sun[1] + (long) (moon * 86400))
                    .append(",\"moon_phase\":").append(num(moon))
                    .append(",\"temp\":{\"day\":").append(temp(celsius(noon))).append(",\"min\":").append(temp(min))
                    .append(",\"max\":").append(temp(max)).append(",\"night\":").append(temp(celsius(start + 82800)))
                    .append(",\"eve\":").append(temp(celsius(start + 64800))).append(",\"morn\":").append(temp(celsius(start + 21600))).append("}")
                    .append(",\"feels_like\":{\"day\":").append(temp(celsius(noon))).append(",\"night\":").append(temp(celsius(start + 82800)))
                    .append(",\"eve\":").append(temp(celsius(start + 64800))).append(",\"morn\":").append(temp(celsius(start + 21600))).append("}")
                    .append(",\"pressure\":").append(1000 + (int) (noise(d, 5) * 26))
                    .append(",\"humidity\":").append(humidity(noon))
                    .append(",\"dew_point\":").append(temp(celsius(noon) - (100 - humidity(noon)) / 5.0))
                    .append(",\"wind_speed\":").append(speed(0.5 + noise(d, 4) * 8))
                    .append(",\"wind_deg\":").append((int) (noise(d, 7) * 360))
                    .append(",\"clouds\":").append(sky[1].equals("Clear") ? 0 : 20 + (int) (noise(d, 6) * 80))
                    .append(",\"pop\":").append(num(wet(sky) ? 0.6 + noise(d, 8) * 0.4 : noise(d, 8) * 0.2))
                    .append(",\"uvi\":").append(num(uvi((sun[0] + sun[1]) / 2, sky)))
                    .append(",\"weather\":").append(weather(sky, noon));
            if (wet(sky)) {
                b.append(sky[1].equals("Snow") ? ",\"snow\":" : ",\"rain\":").append(num(1 + noise(d, 9) * 12));
            }
            return b.append("}").toString();
        }

        String json(String exclude) {
            StringBuilder b = new StringBuilder("{\"lat\":").append(num(lat)).append(",\"lon\":").append(num(lon));
            int h = offset / 3600;
            // The zone here is an Etc/GMT name built from the longitude rounded to whole hours,
            // with no daylight saving, while the real API gives the place's IANA zone and its
            // actual offset; e.g. lon 13.4 gives 13.4/15 = 0.89, rounded to 1, so offset 3600 and
            // "Etc/GMT-1".
            b.append(",\"timezone\":\"Etc/GMT").append(h == 0 ? "" : (h > 0 ? "-" + h : "+" + (-h))).append("\"");
            b.append(",\"timezone_offset\":").append(offset);
            // The real One Call response has no place name. This field is added only when a listed
            // city lies within 60 km.
            if (city != null) b.append(",\"name\":\"").append(city.replace("\"", "")).append("\"");
            // No minutely block is ever written, while the real One Call API returns one unless
            // exclude names minutely.
            if (!exclude.contains("current")) b.append(",\"current\":").append(hour(now, true));
            if (!exclude.contains("hourly")) {
                b.append(",\"hourly\":[");
                long first = now - Math.floorMod(now, 3600L);
                for (int i = 0; i < 48; i++) b.append(i == 0 ? "" : ",").append(hour(first + i * 3600L, false));
                b.append("]");
            }
            if (!exclude.contains("daily")) {
                b.append(",\"daily\":[");
                for (int i = 0; i < 8; i++) b.append(i == 0 ? "" : ",").append(day(dayStart(now) + i * 86400L));
                b.append("]");
            }
            String[] sky = sky(now);
            // The real One Call API sends alerts as an array of alert objects. Here a single
            // object appears whenever today's made-up sky is a thunderstorm.
            if (!exclude.contains("alerts") && sky[1].equals("Thunderstorm")) {
                // The reader takes alerts as one object.
                long start = dayStart(now);
                b.append(",\"alerts\":{\"sender_name\":\"Local weather service\",\"event\":\"Thunderstorm warning\",\"start\":")
                        .append(start).append(",\"end\":").append(start + 86400)
                        .append(",\"description\":\"Thunderstorms with heavy rain and gusts are expected today.\"}");
            }
            return b.append("}").toString();
        }
    }
}
