/*
 * Holds one entry's title, album, thumbnail URL and video URL as mutable fields. They are filled
 * together by the four-argument constructor or one at a time through setters after the empty
 * constructor, and any field never set reads back as null.
 */
package info.androidhive.customlistviewvolley.model;

public class Movie {
    private String title;
    private String Album;
    private String thumbnailUrl;
    private String Videourl;
    public Movie() {
    }

    /**
     * Album comes last in the arguments, after the video URL, unlike the field order above.
     */
    public Movie(String name, String thumbnailUrl, String videourl,String album) {
        this.title = name;
        this.thumbnailUrl = thumbnailUrl;
        this.Videourl = videourl;
        this.Album=album;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String name) {
        this.title = name;
    }
    public String getAlbum() {
        return Album;
    }

    public void setAlbum(String Album) {
        this.Album = Album;
    }


    public String getVideoUrl() {
        return Videourl;
    }

    public void setVideoUrl(String Videourl) {
        this.Videourl = Videourl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }




}
