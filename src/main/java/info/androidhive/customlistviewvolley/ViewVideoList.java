package info.androidhive.customlistviewvolley;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import info.androidhive.customlistviewvolley.app.AppController;

import java.util.ArrayList;
import java.util.HashMap;

import mivavia.com.saraikisongs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists video tracks for the id passed as "pos" and opens the video stream screen on a tap.
 */
public class ViewVideoList extends Activity {
	ListView list;

	// Add Id to make the ad work with something more than just a test
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
	public Intent intent;
	private static final String TAG_TRACKS = "tracks";
	private static final String TAG_ARTIST = "Artist";
	private static final String TAG_ALBUM = "Album";
	private static final String TAG_TRACK = "track";
	private static final String TAG_ID = "id";
	/**
	 * The id is appended at request time as url + pos.
	 */
	private static String url = WebUrls.urls[2] + "selectracks.php?id=";
	SongModel smd;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	String Aname;
	String urlTopass, idkey, previous_id;
	int pos, check;
	int position;
	ArrayList<HashMap<String, String>> trackList = new ArrayList<HashMap<String, String>>();
	JSONArray tracks = null;
	TextView Track;
	  String imageUrl="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewalbum);
		trackList = new ArrayList<HashMap<String, String>>();
		smd = new SongModel();

		final Intent i = getIntent();
		// The "pos" extra must be a numeric string. A missing or non-numeric value throws and
		// stops onCreate.
		pos = Integer.parseInt(i.getStringExtra("pos"));
		
		 imageUrl = i.getStringExtra("url");
		 NetworkImageView thumbNail = (NetworkImageView) findViewById(R.id.img);
		thumbNail.setImageUrl(imageUrl, imageLoader);
		// The "image" extra is read as an int. When it is absent, getInt returns 0.
		position = i.getExtras().getInt("image");
		
		new JSONParse().execute();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private class JSONParse extends AsyncTask<String, String, JSONObject> {
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Track = (TextView) findViewById(R.id.Track);
			pDialog = new ProgressDialog(ViewVideoList.this);
			pDialog.setMessage("Getting Data ...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.show();
		}

		@Override
		protected JSONObject doInBackground(String... args) {
			JSONParser jParser = new JSONParser();
			// get json string from url
			return jParser.getJSONFromUrl(url + pos);
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			// A null json from a failed fetch, like a JSONException, ends in the album list's toast.
			pDialog.dismiss();
			try {
				// Getting Array of tracks
				tracks = json.getJSONArray(TAG_TRACKS);

				// looping through all tracks
				for (int i = 0; i < tracks.length(); i++) {
					JSONObject c = tracks.getJSONObject(i);
					// Storing each json item in variable
					final String Artist = c.getString(TAG_ARTIST);
					final String Album = c.getString(TAG_ALBUM);
					final String Track = c.getString(TAG_TRACK);

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => value
					map.put(TAG_ARTIST, Artist);
					map.put(TAG_ALBUM, Album);
					map.put(TAG_TRACK, Track);

					// adding HashList to ArrayList
					trackList.add(map);

					list = (ListView) findViewById(R.id.list);
					ImageView view1 = (ImageView) findViewById(R.id.imageView1);
					TextView txt = (TextView) findViewById(R.id.textView1);

					// for artist
					// Only the first two '_' parts are joined. A trailing '_' keeps its empty
					// part, so "a_" shows as "a ".
					if (Artist.contains("_")) {
						String[] str = Artist.split("_", -1);
						txt.setText(str[0] + " " + str[1]);
						Aname = str[0] + " " + str[1];
					} else {
						txt.setText(Artist);
						Aname = Artist;
					}

					// Instantiating an adapter to store each items

					ListAdapter adapter = new SimpleAdapter(ViewVideoList.this,
							trackList, R.layout.list_v, new String[] { TAG_TRACK },
							new int[] { R.id.Track });
					smd.newlist = trackList;

					list.setAdapter(adapter);

					// for item select
					list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							// For example, "Artist/Album/Full_Lenght/track.mp4" under the host
							// base. The "Full_Lenght" segment is spelled as the path expects.
							String UrlToPass = WebUrls.urls[2]
									+ trackList.get(position).get(
											"Artist")
									+ "/"
									+ trackList.get(position).get("Album")
									+ "/Full_Lenght/"
									+ trackList.get(position).get("track")
									+ ".mp4";

							String Urlimg = WebUrls.urls[2]
									+ smd.newlist.get(position).get(
											"Artist")
									+ "/"
									+ smd.newlist.get(position).get(
											"Artist") + ".png";

							// The video URL is passed under "key", as the album list passes its
							// track URL.
							Toast.makeText(ViewVideoList.this,
									"PLease Wait Before Loading....",
									Toast.LENGTH_LONG).show();
							Intent intent = new Intent(
									getApplicationContext(),
									VideoViewStream.class);
							intent.putExtra("Status", "Video");
							intent.putExtra("key", UrlToPass);

							startActivity(intent);

						}
					});

				}// end of loop
			} catch (JSONException | NullPointerException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Some Thing Wrong Happened", Toast.LENGTH_SHORT).show();
			}
		}

	}

}
