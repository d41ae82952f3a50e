/*
 * A mutable holder of a content's id, title, link, channel, publish time and cover, all strings
 * and null until set. Each setter stores its argument as given, with no check or conversion.
 */
package entity;

/** A content as reported to the app's event listeners. */
public class NewsEventBody {

    private String id;
    private String title;
    private String url;
    private String channelId;
    /**
     * Kept as text, not parsed.
     */
    private String publishTime;
    private String cover;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
