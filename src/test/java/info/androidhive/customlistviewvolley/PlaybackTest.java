/*
 * Checks that tapping a list row starts the right player screen with the track's URL, artist and
 * picture, that an offline tap starts nothing, and that both player screens play the URL they are
 * given. The list tests tap rows and read the next started intent; the player tests build the
 * screen directly and inspect Robolectric's shadow of its MediaPlayer or VideoView.
 */
package info.androidhive.customlistviewvolley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.VideoView;

import mivavia.com.saraikisongs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	private String base;

	@Before
	public void serve() throws Exception {
		base = StartApp.serve(0);
	}

	private ViewAlbumList openAlbum() throws Exception {
		return StartApp.open(ViewAlbumList.class, StartApp.intent("artist=1,album=1,url=" + base + "album.png"));
	}

	@Test
	public void eachAlbumRowOpensThePlayerWithItsOwnTrack() throws Exception {
		ViewAlbumList screen = openAlbum();

		// Each tap returns the next started intent and consumes it, so row 0's intent must be
		// taken before row 1 is tapped.
		assertEquals(base + "Sain_Dilbar/Rohi_Rang/Intro.mp3", StartApp.tap(screen, 0).getStringExtra("key"));
		Intent player = StartApp.tap(screen, 1);
		assertEquals("PLease Wait Before Loading....", ShadowToast.getTextOfLatestToast());
		assertEquals(AndroidBuildingMusicPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(base + "Sain_Dilbar/Rohi_Rang/song_one.mp3", player.getStringExtra("key"));
		assertEquals("Sain Dilbar", player.getStringExtra("ArtistName"));
		assertEquals(base + "Sain_Dilbar/Rohi_Rang/Sain_Dilbar.png", player.getStringExtra("keyImage"));
		assertEquals("Audio", player.getStringExtra("Status"));
		// Row 3's title keeps its space inside the URL.
		assertEquals(base + "Sain_Dilbar/Rohi_Rang/Sad Song.mp3", StartApp.tap(screen, 3).getStringExtra("key"));
	}

	@Test
	public void albumTapWithoutConnectionOpensNothing() throws Exception {
		ViewAlbumList screen = openAlbum();
		// With no active network, ConnectionDetector.isConnectingToInternet reports false, which
		// is the case this tap is checked against.
		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		assertNull(StartApp.tap(screen, 1));
		assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playerPlaysTheTrackItWasGivenUntilClosed() {
		final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
		// The create listener captures the shadow of the player that the screen builds; serve has
		// set a media info provider so the shadow can prepare the source.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
		ActivityController<AndroidBuildingMusicPlayerActivity> screen = Robolectric.buildActivity(AndroidBuildingMusicPlayerActivity.class,
				StartApp.intent("key=" + base + "a/b/song_one.mp3,ArtistName=Sain Dilbar,keyImage=" + base + "a/b/Sain_Dilbar.png")).setup();
		// Running queued main-thread work lets prepareAsync finish and the prepared listener call
		// start.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(DataSource.toDataSource(base + "a/b/song_one.mp3"), player[0].getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
		// Destroying runs onDestroy, whose release moves the player to END.
		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
	}

	@Test
	public void videoRowOpensTheVideoScreenWithItsUrl() throws Exception {
		ViewVideoList screen = StartApp.open(ViewVideoList.class, StartApp.intent("pos=7,url=" + base + "Mehran.png"));

		Intent video = StartApp.tap(screen, 1);
		assertEquals("PLease Wait Before Loading....", ShadowToast.getTextOfLatestToast());
		assertEquals(VideoViewStream.class.getName(), video.getComponent().getClassName());
		assertEquals(base + "Mehran/Live/Full_Lenght/River Song.mp4", video.getStringExtra("key"));
		assertEquals("Video", video.getStringExtra("Status"));
	}

	@Test
	public void videoScreenPlaysTheUrlItWasGiven() {
		VideoViewStream screen = Robolectric.buildActivity(VideoViewStream.class, StartApp.intent("key=" + base + "v.mp4")).setup().get();

		ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.video));
		assertEquals(base + "v.mp4", video.getVideoURIString());
		// setup has run onCreate, whose start call leaves the shadow in the START state.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}
}
