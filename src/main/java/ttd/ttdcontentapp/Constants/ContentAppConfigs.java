package ttd.ttdcontentapp.Constants;

/**
 * Used as conatainer for storing Configurations.
 *
 */
public class ContentAppConfigs {
    /**
     * Feed and stream addresses the app reads from.
     */
    public static final String newsUpdatesRSSFeedsURL = "http://news.example/rss";
    /**
     * Base addresses of the seva service and of the content service (calendar, albums, feedback).
     */
    public static final String sevaServiceURL = "http://seva.example/";
    public static final String contentServiceURL = "http://content.example/api/";
    /**
     * Status code that marks a feedback submission as accepted.
     */
    public static final String Status_Code_Feedback_Submission = "0";
    public static final String videoURLTelugu = "http://stream.example:1935/d20/gtd/playlist.m3u8";
    public static final String videoURLTamil = "http://stream.example:1935/d20/gtd2/playlist.m3u8";
}
