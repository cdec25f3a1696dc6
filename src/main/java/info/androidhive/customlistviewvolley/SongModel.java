package info.androidhive.customlistviewvolley;

import java.util.ArrayList;
import java.util.HashMap;

/** The rows of the list last shown, one map of Artist, Album and track each. */
public class SongModel {
	/**
	 * Null until a caller assigns it; assigning shares the list, it is not copied.
	 */
	public ArrayList<HashMap<String, String>> newlist;
}
