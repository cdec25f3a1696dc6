/*
 * Stand-in for the app's media server, which can't be had here. From catalog.tsv beside this
 * folder it answers selectracksnew_app.php?artid=A&albid=B and selectracks.php?id=N with the rows
 * whose ids the query carries, as {"tracks":[{"Artist":..,"Album":..,"track":..}, ..]}, and it
 * serves any other path by its file name from pictures/. Run from the repository's root:
 *   java stubs/server/mediaserver/MediaServer.java PORT
 */
package mediaserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get("stubs/server"));
		System.out.println("media server on port " + server.getAddress().getPort());
	}

	/** Starts serving dir's catalog and pictures on 127.0.0.1:port; port 0 takes a free one. */
	public static HttpServer start(int port, Path dir) throws IOException {
		List<String> catalog = Files.readAllLines(dir.resolve("catalog.tsv"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String name = Paths.get(uri.getPath()).getFileName().toString();
			byte[] body;
			if (name.endsWith(".php")) {
				Map<String, String> query = params(uri.getQuery());
				StringBuilder json = new StringBuilder();
				for (String line : catalog) {
					// endpoint?ids <TAB> Artist <TAB> Album <TAB> track
					String[] row = line.split("\t");
					String[] request = row[0].split("\\?");
					if (request[0].equals(name) && query.entrySet().containsAll(params(request[1]).entrySet())) {
						json.append(json.length() == 0 ? "" : ",").append("{\"Artist\":").append(quote(row[1]))
								.append(",\"Album\":").append(quote(row[2])).append(",\"track\":").append(quote(row[3])).append('}');
					}
				}
				body = ("{\"tracks\":[" + json + "]}").getBytes("UTF-8");
			} else if (Files.isRegularFile(dir.resolve("pictures").resolve(name))) {
				body = Files.readAllBytes(dir.resolve("pictures").resolve(name));
			} else {
				body = new byte[0];
			}
			exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	private static Map<String, String> params(String query) {
		Map<String, String> params = new HashMap<>();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] keyValue = pair.split("=", 2);
			params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		return params;
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
