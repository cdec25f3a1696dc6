package info.androidhive.customlistviewvolley;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class JSONParser {

	/**
	 * GETs the url and parses the body as one JSON object. Returns null when the fetch or the
	 * parse fails.
	 */
	public JSONObject getJSONFromUrl(String url) {
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter makes next() return the whole body as one token; an empty body
			// throws, which gives null below.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			Log.e("JSONParser", "Error fetching " + url, e);
			return null;
		}
	}
}
