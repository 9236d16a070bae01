/*
 * Fetches the news RSS feed over HTTP on the IntentService worker thread, turns each item into a
 * NewsUpdate and broadcasts the whole list under JSONKeys.NewsUpdateServiceFilter. onHandleIntent
 * owns the connection and the broadcast, parseFeed builds the models from the feed text, and
 * textOf reads one element's trimmed text. Any exception, whether from the network or from the
 * XML, is logged, and then no broadcast is sent at all, so receivers never get a partial list.
 */
package ttd.ttdcontentapp.Services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import ttd.ttdcontentapp.Constants.ContentAppConfigs;
import ttd.ttdcontentapp.Constants.JSONKeys;
import ttd.ttdcontentapp.Models.NewsUpdate;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;

/**
 * Reads the news feed on its worker thread and broadcasts the updates it holds.
 */
public class NewsUpdatesService extends IntentService {

    /**
     * Group 1 lazily takes everything before the first run of whitespace followed by H:MM or
     * HH:MM. For "Fri, 11 Dec 2026 18:05:00 +0530", find() gives "Fri, 11 Dec 2026" and "18:05". "
     * 11 " and " 2026" fail because no colon follows their digits, and the seconds and zone are
     * dropped.
     */
    private static final Pattern DATE_AND_TIME = Pattern.compile("(.*?)\\s+(\\d{1,2}:\\d{2})");
    /**
     * Captures the src value of an img tag in single or double quotes; an unquoted src does not
     * match.
     */
    private static final Pattern IMAGE = Pattern.compile("<img[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']");

    public NewsUpdatesService() {
        // IntentService uses this name for its worker thread.
        super("NewsUpdatesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ContentAppConfigs.newsUpdatesRSSFeedsURL).openConnection();
            // The whole body is read into one string before parsing, so read errors and parse
            // errors both end in the catch below.
            ArrayList<NewsUpdate> newsUpdates = parseFeed(ContentAppUtils.convertStreamToString(connection.getInputStream()));
            Intent broadcast = new Intent(JSONKeys.NewsUpdateServiceFilter);
            // A feed with no items still broadcasts, with an empty list.
            broadcast.putParcelableArrayListExtra(JSONKeys.NewsUpdateArrayList, newsUpdates);
            sendBroadcast(broadcast);
        } catch (Exception e) {
            Log.e("NewsUpdatesService", e.toString());
        }
    }

    /**
     * One NewsUpdate per RSS item: pubDate is split into its date and its time, and the image is
     * the first img of the item's content.
     */
    private static ArrayList<NewsUpdate> parseFeed(String rss) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Coalescing turns CDATA sections into text and merges them with adjacent text. Without
        // it, a CDATA-wrapped body such as the item's HTML content would be a CDATA node, and
        // textOf, which matches a text child by name, would return "".
        factory.setCoalescing(true);
        // The factory is not namespace-aware, so node names below are compared exactly as written
        // in the feed, prefix included.
        Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(rss)));
        // Finds every item element at any depth, in document order.
        NodeList items = document.getElementsByTagName("item");
        ArrayList<NewsUpdate> newsUpdates = new ArrayList<>();
        for (int i = 0; i < items.getLength(); i++) {
            // A field whose element is missing from the item stays "".
            String title = "", pubDate = "", description = "", content = "";
            // Only direct children of the item are read; if a tag repeats, the last one wins.
            for (Node child = items.item(i).getFirstChild(); child != null; child = child.getNextSibling()) {
                String name = child.getNodeName();
                if (name.equals(JSONKeys.title)) {
                    title = textOf(child);
                } else if (name.equals(JSONKeys.pubDate)) {
                    pubDate = textOf(child);
                } else if (name.equals(JSONKeys.description)) {
                    description = textOf(child);
                } else if (name.equals(JSONKeys.contentEncoded)) {
                    content = textOf(child);
                }
            }
            // Without a time in pubDate the whole string is the date and the time is "". For
            // example, "11 Dec 2026" gives the date "11 Dec 2026" and the time "".
            String date = pubDate, time = "";
            Matcher dateAndTime = DATE_AND_TIME.matcher(pubDate);
            if (dateAndTime.find()) {
                date = dateAndTime.group(1);
                time = dateAndTime.group(2);
            }
            Matcher image = IMAGE.matcher(content);
            // The image URL is null when the content has no matching img tag.
            newsUpdates.add(new NewsUpdate(title, date, time, description, image.find() ? image.group(1) : null));
        }
        return newsUpdates;
    }

    /**
     * Returns the trimmed value of the first child named JSONKeys.textName, or "" when the element
     * has no such child, as with an empty element.
     */
    private static String textOf(Node element) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeName().equals(JSONKeys.textName)) {
                return child.getNodeValue().trim();
            }
        }
        return "";
    }
}
