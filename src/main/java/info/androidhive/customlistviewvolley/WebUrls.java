package info.androidhive.customlistviewvolley;

public class WebUrls {
	
	/**
	 * Index 0 is the base that ViewAlbumList reads, so reordering the entries changes where it
	 * fetches from.
	 */
	public static String[] urls = { 
		"http://media-host.example/app/siraiki_app/",
		"http://media-host.example/app/siraiki_app_svc/" 
	};

}
