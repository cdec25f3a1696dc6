/*
 * Opens a screen that shows the artist name and picture from the intent and streams the audio at
 * the "key" extra. onCreate prepares a MediaPlayer asynchronously, and its prepared listener
 * starts playback; onDestroy releases that player.
 */
package info.androidhive.customlistviewvolley;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import info.androidhive.customlistviewvolley.app.AppController;

import java.io.IOException;

import mivavia.com.saraikisongs.R;

/**
 * Plays the track streamed from the "key" extra and shows "ArtistName" and the "keyImage" picture.
 */
public class AndroidBuildingMusicPlayerActivity extends Activity {
	private MediaPlayer mp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.player);

		Intent i = getIntent();
		((TextView) findViewById(R.id.artistName)).setText(i.getStringExtra("ArtistName"));
		((NetworkImageView) findViewById(R.id.artistImage)).setImageUrl(i.getStringExtra("keyImage"),
				AppController.getInstance().getImageLoader());

		mp = new MediaPlayer();
		// The listener is set before prepareAsync, so start runs only once the stream is ready.
		mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer player) {
				player.start();
			}
		});
		try {
			mp.setDataSource(i.getStringExtra("key"));
			mp.prepareAsync();
		} catch (IOException e) {
			// On failure nothing plays and the screen stays open.
			Log.e(getClass().getName(), "Cannot play " + i.getStringExtra("key"), e);
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the player's decoder and stream; mp cannot be used after this.
		mp.release();
		super.onDestroy();
	}
}
