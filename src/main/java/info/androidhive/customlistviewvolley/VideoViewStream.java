/*
 * Plays the video whose URL comes in the "key" extra, with a MediaController attached to the
 * VideoView for play, pause and seeking.
 */
package info.androidhive.customlistviewvolley;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import mivavia.com.saraikisongs.R;

/** Streams the video at the "key" extra with playback controls. */
public class VideoViewStream extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview);

		VideoView video = (VideoView) findViewById(R.id.video);
		MediaController controller = new MediaController(this);
		controller.setAnchorView(video);
		video.setMediaController(controller);
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("key")));
		// VideoView holds this start until the stream is prepared, so calling it right after
		// setVideoURI is allowed.
		video.start();
	}
}
