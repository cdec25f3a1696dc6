package info.androidhive.customlistviewvolley;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import info.androidhive.customlistviewvolley.app.AppController;

import java.util.ArrayList;
import java.util.HashMap;

import mivavia.com.saraikisongs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the tracks of one album. The artist and album ids come from the launching intent, and a
 * tapped track opens the audio player with URLs built from the row's fields.
 */
public class ViewAlbumList extends Activity {
	ListView list;
	ConnectionDetector cd;
	private AdView adView;
	// Add Id to make the ad work with something more than just a test
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";
	// Add device Id (you can get it by applicationlog cat after performing atleast one operation)
	private static final String TEST_DEVICE_ID = "0123456789abcdefgh";
	public Intent intent;
	private static final String TAG_TRACKS = "tracks";
	private static final String TAG_ARTIST = "Artist";
	private static final String TAG_ALBUM = "Album";
	private static final String TAG_TRACK = "track";
	private static String url = "";
	SongModel smd;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	String imageUrl="";
	String artist="",Aname,album="";
	String urlTopass,previous_id;
	/**
	 * Entry 0 of WebUrls.urls is the base for both the track listing request and the .mp3 and .png
	 * paths built on a tap.
	 */
	String baseUrl = WebUrls.urls[0];
	int pos, idkey, check;
	ArrayList<HashMap<String, String>> trackList = new ArrayList<HashMap<String, String>>();
	JSONArray tracks = null;
	TextView Track;
	String newname ="",track_without_underscores;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.viewalbum);
		
		final Intent i = getIntent();
		artist = i.getStringExtra("artist");
		album = i.getStringExtra("album");
		 imageUrl = i.getStringExtra("url");
		 
		 
		NetworkImageView thumbNail = (NetworkImageView) findViewById(R.id.img);
		thumbNail.setImageUrl(imageUrl, imageLoader);
	
		trackList = new ArrayList<HashMap<String, String>>();
		smd=new SongModel();
		
		// api to pass to server
		url = baseUrl + "selectracksnew_app.php?artid=" + artist + "&albid="+ album;
	
		// The fetch runs off the UI thread. The list is filled only in onPostExecute, so it stays
		// empty until the response arrives.
		new JSONParse().execute();
		
	}

	
	public void adSettings(){
		// Here you will insert your test device id
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		
		
	}
	
	
	public void onBackPressed() {
		
	
		super.onBackPressed();
	}
	
	
	
	/**
	 * Fetches the track list for the static url field and fills the ListView. The dialog blocks
	 * input until the response is handled.
	 */
	private class JSONParse extends AsyncTask<String, String, JSONObject> {
		private ProgressDialog pDialog;

		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Track = (TextView) findViewById(R.id.Track);
			pDialog = new ProgressDialog(ViewAlbumList.this);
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
			return jParser.getJSONFromUrl(url);
		}

		
		@Override
		protected void onPostExecute(JSONObject json) {
			// The dialog is dismissed before parsing, so it closes even when parsing throws.
			pDialog.dismiss();
			try {
				// Getting Array of tracks
				tracks = json.getJSONArray(TAG_TRACKS);

				// looping through all tracks
				for (int i = 0; i < tracks.length(); i++) {
					
					JSONObject c = tracks.getJSONObject(i);
					// Storing each json item in variable
					String Artist = c.getString(TAG_ARTIST);
					String Album = c.getString(TAG_ALBUM);
					String Track = c.getString(TAG_TRACK);
					
					// Underscored names are shown with spaces, and newname keeps the raw form for
					// rebuilding the file name. Other names are shown as they came.
					if(Track.contains("_")){
						track_without_underscores = Track.replace("_", " ");
						newname = Track;
						
					}else{
						track_without_underscores = Track;
						newname = "";
					
					}

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();
			
					// adding each child node to HashMap key => value
					map.put(TAG_ARTIST, Artist);
					map.put(TAG_ALBUM, Album);
					map.put(TAG_TRACK, track_without_underscores);
					map.put("newname", newname);

					// adding HashList to ArrayList
					trackList.add(map);

					list = (ListView) findViewById(R.id.list);
					TextView txt = (TextView) findViewById(R.id.textView1);
					
				
					// for artist
					// Only the first two '_' parts are kept. "a_b_c" shows as "a b", and a
					// trailing '_' such as "a_" keeps its empty part and shows as "a ".
					if (Artist.contains("_")) {
						String [] str= Artist.split("_", -1);
						txt.setText(str[0]+" "+ str[1]);
						Aname=str[0]+" "+ str[1];
					} else {
						  txt.setText(Artist);
						  Aname =Artist;
					}
					
					
					// Instantiating an adapter to store each items
					
					 

					ListAdapter adapter = new SimpleAdapter(ViewAlbumList.this,trackList,R.layout.list_v,
							new String[] { TAG_TRACK}, new int[] { R.id.Track});
					smd.newlist=trackList;
					
					list.setAdapter(adapter);

						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, final View v, int position,long id){
							
							// The row stores the spaced form, so it is converted back to
							// underscores to match the server file name.
							String track = trackList.get(position).get(TAG_TRACK);
							String track_with_underscores = track.replace(" ", "_");
							if(track.contains(" ")){
								// The row's newname is its raw underscored form, or empty when
								// the name came without underscores.
								if(trackList.get(position).get("newname").isEmpty()) {
									track_with_underscores = track.replace("_"," ");

								}
									else {
										track_with_underscores = trackList.get(position).get("newname");
									}
							}
							// For example, baseUrl + "X/Y/song_one.mp3" for artist X, album Y and
							// track "song one".
							String UrlToPass = baseUrl + trackList.get(position).get("Artist") + 
									"/"+ trackList.get(position).get(TAG_ALBUM)+ "/" + 	track_with_underscores + ".mp3";

							
							String Urlimg = baseUrl + smd.newlist.get(position).get("Artist") + 
						  			   "/"+ trackList.get(position).get("Album")+ "/" + smd.newlist.get(position).get("Artist") + ".png";

					         // Connectivity is checked on each tap, so the player opens only when
					         // a connection is reported.
					         cd= new ConnectionDetector(getApplicationContext());
				  
				  if(cd.isConnectingToInternet()){

					     Toast.makeText(getApplicationContext(),"PLease Wait Before Loading....",Toast.LENGTH_LONG).show();
					     Intent intent = new Intent(getApplicationContext(),AndroidBuildingMusicPlayerActivity.class);
					     intent.putExtra("key",UrlToPass);
					     intent.putExtra("ArtistName",Aname);
					     intent.putExtra("keyImage",Urlimg);
					     intent.putExtra("Status","Audio");
					     
					     startActivity(intent);
					     
					     }else{
					     Toast.makeText(getApplicationContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
					     }
							}
				
					});
				
				}// end of loop
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Some Thing Wrong Happened",Toast.LENGTH_SHORT).show();
			}catch(NullPointerException e){
				
				Log.e(this.getClass().getName(), "NULL POINTER HANDLED Runnable Try");
				Toast.makeText(getApplicationContext(), "Some Thing Wrong Happened",Toast.LENGTH_SHORT).show();

			}
		}
		
	}
	
	
	
		 
	
}
