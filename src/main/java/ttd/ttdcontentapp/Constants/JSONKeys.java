/*
 * Holds string constants shared across the app: JSON field names for the content services, tab
 * keys for the gallery albums, argument keys, news field names and HTTP request values. Each value
 * is the literal text that gets looked up or sent, so its spelling and case, which vary from key
 * to key here, must stay as written.
 */
package ttd.ttdcontentapp.Constants;

public class JSONKeys {
    // Common
    public static final String Data = "Data";
    /**
     * The value is upper-case, unlike the name, as are EventData and the calendar container keys
     * below.
     */
    public static final String Date = "DATE";
    public static final String AmruthaGadiyalu = "AmruthaGadiyalu";
    public static final String MainImgPath = "MainImgPath";
    public static final String EventTime = "EventTime";
    public static final String MainAlbum = "MainAlbum";
    public static final String EventName = "EventName";
    public static final String SubAlbum = "SubAlbum";
    public static final String EventData = "EVENTDATA";
    /**
     * GalleryHomeFragment passes these three as the tapped tab's type, and GalleryFragment
     * switches on them; switch labels need compile-time constants, so these must stay final.
     */
    public static final String NEWS = "NEWS";
    public static final String PASTPRESENT = "PASTPRESENT";
    public static final String UNIQUE = "UNIQUE";

    // Temple Calender
    public static final String TempleCalenderData = "TEMPLECALENDARDATA";
    public static final String TempleCalenderDetails = "TEMPLECALENDARDETAILS";
    public static final String PDate = "PDate";
    public static final String Week_Day = "WEEK_DAY";
    public static final String Thidi = "Thidi";
    public static final String Masam = "Masam";
    public static final String Sanvatsaram = "Sanvatsaram";
    public static final String Paksham = "Paksham";
    public static final String Nakshatram = "Nakshatram";
    public static final String Sunrise = "Sunrise";
    public static final String Sunset = "Sunset";
    public static final String Varjyam = "Varjyam";
    public static final String Yogam = "Yogam";
    public static final String Karanam = "Karanam";

    // Festival Calender
    public static final String MasterData = "MASTERDATA";
    public static final String MasterDetails = "MASTERDETAILS";
    public static final String Festival = "Festival";

    // TTD UPDATE
    public static final String Category_Id = "Category_Id";
    public static final String Category_Name = "Category_Name";

    // Selected TTD Update Item
    public static final String selectedTTDUpdateObj = "SelectedTTDUpdateObj";
    public static final String selectedExploreTheAreaObj = "SelectedExploreTheAreaObj";
    public static final String selectedTempleEventObj = "SelectedTemplEventObj";

    // Feedback
    public static final String FeedbackCategoriesArrayList = "FeedbackCategoriesArrayList";
    public static final String FeedbackCategoriesServiceFilter = "FeedbackCategoriesServiceFilter";

    // News
    public static final String NewsUpdateArrayList = "NewsUpdateArrayList";
    public static final String NewsUpdateServiceFilter = "NewsUpdateServiceFilter";

    // NEWS UPDATE
    public static String title = "title";
    public static String pubDate = "pubDate";
    public static String description = "description";
    /**
     * The value keeps the content: prefix, so it matches only a prefixed element name.
     */
    public static String contentEncoded = "content:encoded";
    /**
     * "#text" is the node name the standard DOM reports for text nodes.
     */
    public static final String textName = "#text";

    // STATUS DESCRIPTION
    public static final String StatusDescription = "StatusDescription";
    public static final String StatusCode = "StatusCode";
    public static final String Status = "Status";

    // REQUEST METHODS
    public static final String post = "POST";
    public static final String contentType = "Content-Type";
    public static final String applicationJSON = "application/json";
    public static final String UTF_8 = "UTF-8";
}
