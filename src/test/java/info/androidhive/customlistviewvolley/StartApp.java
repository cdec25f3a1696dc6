package info.androidhive.customlistviewvolley;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import mediaserver.MediaServer;
import mivavia.com.saraikisongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app with Robolectric as its host: opens one screen as the app's previous screen would,
 * against the media stand-in, and prints what it shows. See the README for the command. The tests
 * use its host parts (serve, intent, open, tap).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private static HttpServer server;
	private static int port;

	/** Starts the media stand-in once and points WebUrls at it; stands in for the device's player. */
	static String serve(int port) throws IOException {
		// Static, so all tests share one server; stop() clears it so the next call starts a new
		// one.
		if (server == null) {
			// After stop(), the remembered port is reused so URLs already built from base still
			// reach the server.
			server = MediaServer.start(StartApp.port == 0 ? port : StartApp.port, Paths.get("stubs/server"));
			StartApp.port = server.getAddress().getPort();
		}
		WebUrls.urls[0] = WebUrls.urls[2] = "http://127.0.0.1:" + server.getAddress().getPort() + "/siraiki_app/";
		// The shadow player can't prepare a source without MediaInfo; this gives every source a
		// default one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		return WebUrls.urls[0];
	}

	/** Stops the media stand-in, as when the server can't be reached; serve starts it again on its port. */
	static void stop() {
		server.stop(0);
		server = null;
	}

	/** An intent with string extras given as name=value,name=value. */
	static Intent intent(String extras) {
		Intent intent = new Intent();
		for (String extra : extras.split(",")) {
			// Limit 2 keeps any further "=" in the value; a part with no "=" throws, and a value
			// can't hold a comma.
			String[] nameValue = extra.split("=", 2);
			intent.putExtra(nameValue[0], nameValue[1]);
		}
		return intent;
	}

	/** Opens the screen and lets its fetch land: the progress dialog closes when it has. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// The fetch runs off the main thread, so this polls up to 400 × 25 ms = 10 s, idling the
		// looper so its result can close the dialog; on timeout it goes on anyway.
		for (int i = 0; i < 400 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Runs whatever the fetch posted after the dialog closed.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps a row of the screen's list and returns the intent that the tap started, or null. */
	static Intent tap(Activity screen, int row) {
		((ListView) screen.findViewById(R.id.list)).performItemClick(null, row, row);
		// getNextStartedActivity removes the intent it returns, so a second call won't see it;
		// null when the tap started nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void start() throws Exception {
		// Driven by system properties: port (default 8089), screen (a class name in this package),
		// extras, and tap (a row index).
		serve(Integer.getInteger("port", 8089));
		Activity screen = open(Class.forName(getClass().getPackage().getName() + "." + System.getProperty("screen"))
				.asSubclass(Activity.class), intent(System.getProperty("extras")));
		print(screen.findViewById(android.R.id.content));
		if (System.getProperty("tap") != null) {
			Intent next = tap(screen, Integer.getInteger("tap"));
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			if (next != null) {
				System.out.println("opened " + next.getComponent().getClassName());
				for (String name : next.getExtras().keySet()) {
					System.out.println("  " + name + " = " + next.getStringExtra(name));
				}
				print(open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
						.findViewById(android.R.id.content));
			}
		}
	}

	/** The texts that the list's rows show. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView builds each row anew; every row view must be a TextView.
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		return rows;
	}

	/**
	 * Walks the view tree depth-first and prints lists, texts and video URIs; other leaf views are
	 * skipped.
	 */
	private static void print(View view) {
		if (view instanceof ListView) {
			List<String> rows = rows((ListView) view);
			for (int i = 0; i < rows.size(); i++) {
				System.out.println("row " + i + ": " + rows.get(i));
			}
		} else if (view instanceof TextView) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view instanceof VideoView) {
			System.out.println("video: " + shadowOf((VideoView) view).getVideoURIString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
