/*
 * Holds a title, thumbnail URL and video URL as mutable fields, set together by the three-argument
 * constructor or singly through setters after the empty constructor; unlike the movie model it
 * keeps no album.
 */
package info.androidhive.customlistviewvolley.model;

public class Video {
    private String title;
    private String thumbnailUrl;
    private String Videourl;
    public Video() {
    }

    /**
     * Arguments map in order: name to title, then thumbnail URL, then video URL.
     */
    public Video(String name, String thumbnailUrl, String videourl) {
        this.title = name;
        this.thumbnailUrl = thumbnailUrl;
        this.Videourl = videourl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String name) {
        this.title = name;
    }


    /**
     * Returns the video URL from the constructor's third argument, not thumbnailUrl.
     * setVideoUrl writes this same field.
     */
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
