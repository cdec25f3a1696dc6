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
	public void albumListToastsWhenTheServerCannotBeReached() throws Exception {
		WebUrls.urls[0] = "http://127.0.0.1:1/siraiki_app/";
		ViewAlbumList screen = StartApp.open(ViewAlbumList.class, StartApp.intent("artist=1,album=1,url=" + base + "album.png"));

		assertEquals("Some Thing Wrong Happened", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(screen).size());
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

	private static List<String> rows(Activity screen) {
		return StartApp.rows((ListView) screen.findViewById(R.id.list));
	}
}
