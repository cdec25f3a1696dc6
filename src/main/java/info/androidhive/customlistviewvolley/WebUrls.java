package info.androidhive.customlistviewvolley;

public class WebUrls {
	
	/**
	 * Index 0 is the base that ViewAlbumList reads, so reordering the entries changes where it
	 * fetches from. Index 2 is the media host that ViewVideoList reads.
	 */
	public static String[] urls = { 
		"http://media-host.example/app/siraiki_app/",
		"http://media-host.example/app/siraiki_app_svc/",
		"http://10.0.0.48/siraiki_app/"
	};

}
