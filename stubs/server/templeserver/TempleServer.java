/*
 * Stand-in for the temple's servers, which can't be had here: the seva service, the content service
 * (calendar, panchangam, day schedule, albums, feedback), the news feed and the album images, on one
 * local port. The app keeps its own addresses and reaches this server through the HTTP proxy
 * setting (useAsProxy), so requests arrive with absolute URIs and are told apart by their path.
 * Every answer is computed from the data it holds (temple-data.json beside it, or what a test hands
 * it) and from the request.
 */
package templeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TempleServer {
    public static final File FOLDER = new File("stubs/server");
    private static final Pattern SEVA_AVAIL = Pattern.compile("/sevaavail/([^/]+)/([^/]+)$");
    private static final String IMAGES = "http://images.example/images/";

    /** What it serves; a test may change it before the app asks. */
    public final JsonObject data;
    /** The feedback it has kept, one map of form fields each. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    /** How many requests it has answered. */
    public final AtomicInteger answered = new AtomicInteger();
    private final HttpServer server;

    public TempleServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves temple-data.json. */
    public static TempleServer withDefaultData() throws IOException {
        return new TempleServer(parse(new String(Files.readAllBytes(new File(FOLDER, "temple-data.json").toPath()), StandardCharsets.UTF_8)));
    }

    public static JsonObject parse(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /** Points the JVM's HTTP proxy setting, which the app's clients honour, at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        byte[] body;
        Matcher sevaAvail = SEVA_AVAIL.matcher(path);
        if (path.endsWith("/getAllSevas")) {
            body = json(allSevas());
        } else if (sevaAvail.find()) {
            JsonObject seva = seva(sevaAvail.group(2));
            status = seva == null ? 404 : 200;
            body = json(seva == null ? new JsonArray() : sevaAvail(seva, sevaAvail.group(1)));
        } else if (path.endsWith("/TempleCalendar/GetTempleCalendarData")) {
            body = json(wrap("TEMPLECALENDARDETAILS", "TEMPLECALENDARDATA", upcomingEvents()));
        } else if (path.endsWith("/Panchangam/GetPanchangamData")) {
            body = json(panchangam());
        } else if (path.endsWith("/DaySchedule/GetDaySchedule")) {
            JsonElement today = data.getAsJsonObject("daySchedules").get(LocalDate.now().getDayOfWeek().name());
            body = json(wrap("EVENTDETAILS", "EVENTDATA", today == null ? new JsonArray() : today));
        } else if (path.endsWith("/TempleAlbum/GetTempleAlbum")) {
            body = json(wrap("MASTERDETAILS", "MASTERDATA", albums()));
        } else if (path.endsWith("/Feedback/GetFeedbackDropdown")) {
            body = json(wrap("MASTERDETAILS", "MASTERDATA", data.get("feedbackCategories")));
        } else if (path.endsWith("/Feedback/SaveFeedbackData")) {
            body = json(saveFeedback(form(exchange.getRequestBody())));
        } else if (path.endsWith("/rss")) {
            type = "application/rss+xml";
            body = rss().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/images/") && new File(FOLDER, path).isFile()) {
            type = "image/png";
            body = Files.readAllBytes(new File(FOLDER, path).toPath());
        } else {
            status = 404;
            body = json(status("1", "Unknown request " + path));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    private JsonObject allSevas() {
        JsonArray sevaList = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("sevas")) {
            JsonObject seva = new JsonObject();
            for (String key : new String[]{"sevaId", "sevaName", "maxPersons", "noOfTkts", "sevaDipOrder"}) {
                seva.add(key, element.getAsJsonObject().get(key));
            }
            sevaList.add(seva);
        }
        JsonObject response = new JsonObject();
        response.add("sevaList", sevaList);
        return response;
    }

    private JsonObject seva(String sevaId) {
        for (JsonElement seva : data.getAsJsonArray("sevas")) {
            if (seva.getAsJsonObject().get("sevaId").getAsString().equals(sevaId)) {
                return seva.getAsJsonObject();
            }
        }
        return null;
    }

    /** The seva's slot on the date (dd-MMM-yyyy), or none when it is not held on that weekday. */
    private JsonArray sevaAvail(JsonObject seva, String date) {
        LocalDate day = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.US));
        JsonElement tickets = seva.getAsJsonObject("tickets").get(day.getDayOfWeek().name());
        JsonArray slots = new JsonArray();
        if (tickets != null) {
            JsonObject slot = new JsonObject();
            slot.addProperty("sevaDate", day.toString());
            slot.add("sevaId", seva.get("sevaId"));
            slot.add("sevaPrice", seva.get("sevaPrice"));
            slot.add("sevaName", seva.get("sevaName"));
            slot.addProperty("channelTypeId", 1);
            slot.add("maxNoOfPersons", seva.get("maxPersons"));
            slot.addProperty("minNoOfPersons", 1);
            slot.add("noOfTicketsAvailable", tickets);
            slot.add("sevaFromTime", seva.get("sevaFromTime"));
            slot.add("sevaToTime", seva.get("sevaToTime"));
            slot.add("reportingTime", seva.get("reportingTime"));
            slot.add("couple", seva.get("couple"));
            slots.add(slot);
        }
        return slots;
    }

    private JsonArray upcomingEvents() {
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement event : data.getAsJsonArray("calendar")) {
            if (!dateOf(event.getAsJsonObject(), "DATE").isBefore(LocalDate.now())) {
                events.add(event.getAsJsonObject());
            }
        }
        events.sort(Comparator.comparing(event -> event.get("DATE").getAsString()));
        JsonArray upcoming = new JsonArray();
        events.forEach(upcoming::add);
        return upcoming;
    }

    /** Today's entry, else the latest before today. */
    private JsonObject panchangam() {
        JsonObject chosen = null;
        for (JsonElement element : data.getAsJsonArray("panchangam")) {
            LocalDate day = dateOf(element.getAsJsonObject(), "PDate");
            if (!day.isAfter(LocalDate.now()) && (chosen == null || day.isAfter(dateOf(chosen, "PDate")))) {
                chosen = element.getAsJsonObject();
            }
        }
        if (chosen == null) {
            return status("1", "No panchangam up to today").getAsJsonObject("Status");
        }
        JsonObject answer = chosen.deepCopy();
        answer.addProperty("StatusCode", "0");
        answer.addProperty("StatusDescription", "Success");
        return answer;
    }

    private JsonArray albums() {
        JsonArray albums = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("albums")) {
            JsonObject album = new JsonObject();
            album.add("MainAlbum", element.getAsJsonObject().get("MainAlbum"));
            album.add("SubAlbum", element.getAsJsonObject().get("SubAlbum"));
            album.addProperty("MainImgPath", IMAGES + element.getAsJsonObject().get("image").getAsString());
            albums.add(album);
        }
        return albums;
    }

    private JsonObject saveFeedback(Map<String, String> form) {
        for (String required : new String[]{"Name", "Mobile", "FeedBack"}) {
            if (form.getOrDefault(required, "").trim().isEmpty()) {
                return status("1", required + " is missing");
            }
        }
        for (JsonElement category : data.getAsJsonArray("feedbackCategories")) {
            if (category.getAsJsonObject().get("Category_Id").getAsString().equals(form.get("Category"))) {
                feedback.add(form);
                return status("0", "Feedback saved");
            }
        }
        return status("1", "Unknown category " + form.get("Category"));
    }

    /** RSS 2.0 of the news items, newest first; an item's image goes in its content. */
    private String rss() {
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray("news").forEach(item -> items.add(item.getAsJsonObject()));
        items.sort(Comparator.comparing((JsonObject item) -> ZonedDateTime.parse(item.get("pubDate").getAsString(), DateTimeFormatter.RFC_1123_DATE_TIME)).reversed());
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"><channel><title>News</title>\n");
        for (JsonObject item : items) {
            String description = item.get("description").getAsString();
            String content = (item.has("image") ? "<p><img src=\"" + IMAGES + item.get("image").getAsString() + "\"/></p>" : "") + "<p>" + description + "</p>";
            rss.append("<item><title>").append(escape(item.get("title").getAsString()))
                    .append("</title><pubDate>").append(item.get("pubDate").getAsString())
                    .append("</pubDate><description>").append(escape(description))
                    .append("</description><content:encoded><![CDATA[").append(content)
                    .append("]]></content:encoded></item>\n");
        }
        return rss.append("</channel></rss>\n").toString();
    }

    private static JsonObject wrap(String details, String list, JsonElement items) {
        JsonObject inner = new JsonObject();
        inner.add(list, items);
        JsonObject outer = new JsonObject();
        outer.add(details, inner);
        JsonObject response = status("0", "Success");
        response.add("Data", outer);
        return response;
    }

    private static JsonObject status(String code, String description) {
        JsonObject status = new JsonObject();
        status.addProperty("StatusCode", code);
        status.addProperty("StatusDescription", description);
        JsonObject response = new JsonObject();
        response.add("Data", new JsonObject());
        response.add("Status", status);
        return response;
    }

    private static LocalDate dateOf(JsonObject object, String key) {
        return LocalDateTime.parse(object.get(key).getAsString()).toLocalDate();
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] json(JsonElement element) {
        return new Gson().toJson(element).getBytes(StandardCharsets.UTF_8);
    }
}
