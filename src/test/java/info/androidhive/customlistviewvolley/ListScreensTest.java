/*
 * Opens the album and video list screens against the local media server and checks the header text
 * and list rows they show, including the empty list and error toast when the server is down.
 */
package info.androidhive.customlistviewvolley;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import mivavia.com.saraikisongs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
	private String base;

	@Before
	public void serve() throws Exception {
		// serve starts the server once and, after stop, restarts it on the port saved from the
		// first start, so base stays valid for every test.
		base = StartApp.serve(0);
	}

	@Test
	public void albumListShowsTheRequestedAlbumsTracksUnderTheArtist() throws Exception {
		ViewAlbumList screen = StartApp.open(ViewAlbumList.class, StartApp.intent("artist=1,album=1,url=" + base + "album.png"));

		assertEquals("Sain Dilbar", header(screen));
		assertEquals(Arrays.asList("Intro", "song one", "song two", "Sad Song"), rows(screen));
		screen.adSettings();
	}

	@Test
	public void listsToastWhenTheServerCannotBeReached() throws Exception {
		// Stopping first makes both screens' fetches fail; the same base still names the closed
		// port.
		StartApp.stop();
		ViewAlbumList album = StartApp.open(ViewAlbumList.class, StartApp.intent("artist=1,album=1,url=" + base + "album.png"));

		assertEquals("Some Thing Wrong Happened", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(album).size());
		// Resets the toast record so the second check sees the video screen's own toast.
		ShadowToast.reset();
		ViewVideoList videos = StartApp.open(ViewVideoList.class, StartApp.intent("pos=7,url=" + base + "Mehran.png"));

		assertEquals("Some Thing Wrong Happened", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(videos).size());
	}

	@Test
	public void listsShowAnArtistNameThatEndsInAnUnderscore() throws Exception {
		ViewAlbumList album = StartApp.open(ViewAlbumList.class, StartApp.intent("artist=2,album=1,url=" + base + "album.png"));

		// The expected headers keep a trailing space; trimming the name on screen would fail these
		// checks.
		assertEquals("Jhok ", header(album));
		assertEquals(Arrays.asList("Jugni"), rows(album));
		assertEquals("Sanwal ", header(StartApp.open(ViewVideoList.class, StartApp.intent("pos=9,url=" + base + "Mehran.png"))));
	}

	@Test
	public void videoListShowsTheRequestedArtistsVideos() throws Exception {
		ViewVideoList screen = StartApp.open(ViewVideoList.class, StartApp.intent("pos=7,url=" + base + "Mehran.png"));

		assertEquals("Mehran", header(screen));
		assertEquals(Arrays.asList("Jhumar_Night", "River Song"), rows(screen));
	}

	private static String header(Activity screen) {
		return ((TextView) screen.findViewById(R.id.textView1)).getText().toString();
	}

	/**
	 * Reads each row's text through the adapter, so it works without the list being laid out.
	 */
	private static List<String> rows(Activity screen) {
		return StartApp.rows((ListView) screen.findViewById(R.id.list));
	}
}
