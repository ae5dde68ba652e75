/*
 * Stand-in for the web services the app calls and that cannot be reached here: the Google Places
 * nearby search and details services, World Weather Online and the Wunderground geolookup. It
 * answers their paths on a loopback port, computing each answer from the request and from its own
 * data file, stubs/api/data.tsv. Place icons point back at this server and are solid-colour PNGs
 * made per place type.
 *
 * Alone:  java stubs/api/stubapi/ApiServer.java 8089
 * then start the app with -Dbackpacker.api=http://127.0.0.1:8089
 */
package stubapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

public class ApiServer {
	static final Path DATA = Path.of("stubs/api/data.tsv");

	private final List<String[]> places = new ArrayList<>();
	private final List<String[]> reviews = new ArrayList<>();
	private final List<String[]> cities = new ArrayList<>();
	private final HttpServer server;

	/** Starts the server on 127.0.0.1; port 0 takes a free one. */
	public static ApiServer start(int port) throws IOException {
		return new ApiServer(port);
	}

	private ApiServer(int port) throws IOException {
		for (String line : Files.readAllLines(DATA, StandardCharsets.UTF_8)) {
			String[] f = line.split("\t");
			if (f[0].equals("place")) {
				places.add(f);
			} else if (f[0].equals("review")) {
				reviews.add(f);
			} else if (f[0].equals("city")) {
				cities.add(f);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/maps/api/place/nearbysearch/json", ex -> send(ex, nearby(ex)));
		server.createContext("/maps/api/place/details/json", ex -> send(ex, details(ex)));
		server.createContext("/free/v1/weather.ashx", ex -> send(ex, weather(ex)));
		server.createContext("/api/", ex -> send(ex, geolookup(ex)));
		server.createContext("/icons/", this::icon);
		server.start();
	}

	/** The base URL for the backpacker.api setting. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Serving on " + start(Integer.parseInt(args[0])).url());
	}

	/** Places whose name or types hold the keyword, any case; all for an empty one; nearest first. */
	private String nearby(HttpExchange ex) {
		Map<String, String> q = query(ex);
		double[] at = latLng(q.get("location"));
		String keyword = q.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
		List<String[]> found = new ArrayList<>();
		for (String[] p : places) {
			if ((p[3] + " " + p[4]).toLowerCase(Locale.ROOT).contains(keyword)) {
				found.add(p);
			}
		}
		found.sort(Comparator.comparingDouble(p -> distance(at, p[5], p[6])));
		String host = "http://" + ex.getRequestHeaders().getFirst("Host");
		StringBuilder json = new StringBuilder("{\"status\":\"OK\",\"results\":[");
		String sep = "";
		for (String[] p : found) {
			json.append(sep).append("{\"geometry\":{\"location\":{\"lat\":").append(p[5])
					.append(",\"lng\":").append(p[6]).append("}},\"icon\":")
					.append(str(host + "/icons/" + p[4].split(",")[0] + ".png"))
					.append(",\"id\":").append(str(p[1])).append(",\"reference\":")
					.append(str(p[2])).append(",\"name\":").append(str(p[3]))
					.append(",\"vicinity\":").append(str(p[7])).append("}");
			sep = ",";
		}
		return json.append("]}").toString();
	}

	/** The place of the reference, or NOT_FOUND. */
	private String details(HttpExchange ex) {
		String reference = query(ex).get("reference");
		for (String[] p : places) {
			if (p[2].equals(reference)) {
				StringBuilder json = new StringBuilder("{\"status\":\"OK\",\"result\":{\"name\":")
						.append(str(p[3])).append(",\"formatted_phone_number\":").append(str(p[8]))
						.append(",\"international_phone_number\":").append(str(p[9]))
						.append(",\"url\":").append(str(p[10])).append(",\"website\":")
						.append(str(p[11])).append(",\"reviews\":[");
				String sep = "";
				for (String[] r : reviews) {
					if (r[1].equals(reference)) {
						json.append(sep).append("{\"author_name\":").append(str(r[2]))
								.append(",\"author_url\":").append(str(r[3]))
								.append(",\"text\":").append(str(r[4])).append("}");
						sep = ",";
					}
				}
				return json.append("]}}").toString();
			}
		}
		return "{\"status\":\"NOT_FOUND\"}";
	}

	/** Current weather and today's range of the city nearest to q=LAT,LNG. */
	private String weather(HttpExchange ex) {
		String[] c = nearestCity(latLng(query(ex).get("q")));
		return "{\"data\":{\"current_condition\":[{\"humidity\":" + str(c[6]) + ",\"temp_C\":"
				+ str(c[5]) + ",\"windspeedKmph\":" + str(c[7]) + ",\"weatherDesc\":[{\"value\":"
				+ str(c[8]) + "}]}],\"weather\":[{\"tempMinC\":" + str(c[9]) + ",\"tempMaxC\":"
				+ str(c[10]) + "}]}}";
	}

	/** The city nearest to the point of /api/KEY/geolookup/q/LAT,LNG.json. */
	private String geolookup(HttpExchange ex) {
		String path = ex.getRequestURI().getPath();
		String point = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
		String[] c = nearestCity(latLng(point));
		return "{\"location\":{\"city\":" + str(c[1]) + ",\"country_name\":" + str(c[2]) + "}}";
	}

	/** A 32 x 32 PNG of one colour, taken from the type in /icons/TYPE.png. */
	private void icon(HttpExchange ex) throws IOException {
		String type = ex.getRequestURI().getPath().replaceAll(".*/|\\.png$", "");
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((type.hashCode() & 0xff) / 255f, 0.7f, 0.8f);
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 32; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(ex, png.toByteArray(), "image/png");
	}

	private String[] nearestCity(double[] at) {
		return Collections.min(cities, Comparator.comparingDouble(c -> distance(at, c[3], c[4])));
	}

	/** Squared distance on a flat map, with longitude shrunk by the latitude: enough to rank. */
	private static double distance(double[] at, String lat, String lng) {
		double dLat = Double.parseDouble(lat) - at[0];
		double dLng = (Double.parseDouble(lng) - at[1]) * Math.cos(Math.toRadians(at[0]));
		return dLat * dLat + dLng * dLng;
	}

	private static double[] latLng(String text) {
		String[] parts = text.split(",");
		return new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) };
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(pair.substring(0, eq),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	private static String str(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static void send(HttpExchange ex, String json) throws IOException {
		send(ex, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
	}

	private static void send(HttpExchange ex, byte[] body, String type) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
