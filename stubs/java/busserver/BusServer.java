/*
 * Stand-in for the bus server behind the app's URL strings (the maker's web service, which can't
 * be had here). It answers from the town_buses.json file that it ships, filtered by the query:
 * b_from and b_to keep the buses that serve those places (as their from, their to or on their
 * via, compared without case), b_no keeps the bus with that number; no query gives every bus.
 * Every answer has the shape the app parses: {"town_bus_list":[{"bus_no":..,"bus_from":..,
 * "bus_to":..,"bus_via":..}]}. Start it with `mvn -q compile exec:java` (port 8765, or the first
 * argument), on this machine only.
 */
package busserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusServer
{
    public static final int PORT = 8765;

    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("Bus server on http://localhost:" + port + "/");
    }

    /** Starts the server on the loopback address; stop it with stop(0). */
    public static HttpServer start(int port) throws IOException
    {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BusServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException
    {
        byte[] body;
        int status = 200;
        try
        {
            body = find(query(exchange.getRequestURI().getRawQuery())).toString().getBytes(StandardCharsets.UTF_8);
        }
        catch (JSONException e)
        {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw)
    {
        Map<String, String> params = new HashMap<>();
        if (raw != null)
        {
            for (String pair : raw.split("&"))
            {
                int eq = pair.indexOf('=');
                if (eq > 0)
                {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim());
                }
            }
        }
        return params;
    }

    /** The buses of the data file that match every given parameter. */
    static JSONObject find(Map<String, String> params) throws JSONException, IOException
    {
        JSONArray all = load().getJSONArray("town_bus_list");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++)
        {
            JSONObject bus = all.getJSONObject(i);
            String number = params.get("b_no");
            if ((number == null || number.equalsIgnoreCase(bus.getString("bus_no")))
                    && serves(bus, params.get("b_from")) && serves(bus, params.get("b_to")))
            {
                found.put(bus);
            }
        }
        return new JSONObject().put("town_bus_list", found);
    }

    private static boolean serves(JSONObject bus, String place) throws JSONException
    {
        if (place == null)
        {
            return true;
        }
        if (place.equalsIgnoreCase(bus.getString("bus_from")) || place.equalsIgnoreCase(bus.getString("bus_to")))
        {
            return true;
        }
        for (String stop : bus.getString("bus_via").split(","))
        {
            if (place.equalsIgnoreCase(stop.trim()))
            {
                return true;
            }
        }
        return false;
    }

    private static JSONObject load() throws JSONException, IOException
    {
        try (InputStream in = BusServer.class.getResourceAsStream("town_buses.json"))
        {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
