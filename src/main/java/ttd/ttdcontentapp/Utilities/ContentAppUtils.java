/*
 * Static helpers that format dates as text, several of them adding an English ordinal suffix
 * ("st", "nd", "rd", "th") to the day of the month, plus helpers that compare drawables, open an
 * app or a store page, and read a stream into a string. The methods hold no shared state. Each
 * date method builds its own SimpleDateFormat on every call, using the device's default locale and
 * time zone.
 */
package ttd.ttdcontentapp.Utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ttd.ttdcontentapp.R;

public class ContentAppUtils {

    public static Date getCurrentDate() {
        return new Date();
    }

    /**
     * Only the four patterns in the switch are accepted. Any other pattern leaves dateFormat null,
     * so format throws a NullPointerException, which is caught and makes the method return null. A
     * null pattern throws from the switch itself, outside the try.
     */
    public static String getCurrentDateInCustomFormat(String aDateFormat) {
        SimpleDateFormat dateFormat = null;
        switch (aDateFormat){
            case "E d MMM":
                dateFormat =  new SimpleDateFormat("E d MMM");
                break;
            case "MMM dd":
                dateFormat =  new SimpleDateFormat("MMM dd");
                break;
            case "dd-MMM-yyyy":
                dateFormat =  new SimpleDateFormat("dd-MMM-yyyy");
                break;
            case "dd-MM-yyyy":
                dateFormat =  new SimpleDateFormat("dd-MM-yyyy");
                break;
        }
        String currentDate = null;
        try{

            // getTime() gives epoch milliseconds, and SimpleDateFormat.format accepts a Number as
            // that instant.
            currentDate  =  dateFormat.format(getCurrentDate().getTime());

        } catch( NullPointerException aNPE) {
            // unknown format: return null
        }

        return currentDate;
    }

    /**
     * This works like getCurrentDateInCustomFormat but formats the given date. A null aDate also
     * fails inside the try and returns null.
     */
    public static String getDateInCustomFormat(Date aDate, String aDateFormat) {
        SimpleDateFormat dateFormat = null;
        switch (aDateFormat){
            case "E d MMM":
                dateFormat =  new SimpleDateFormat("E d MMM");
                break;
            case "MMM dd":
                dateFormat =  new SimpleDateFormat("MMM dd");
                break;
            case "dd-MMM-yyyy":
                dateFormat =  new SimpleDateFormat("dd-MMM-yyyy");
                break;
            case "dd-MM-yyyy":
                dateFormat =  new SimpleDateFormat("dd-MM-yyyy");
                break;
        }
        String currentDate = null;
        try{

            currentDate  =  dateFormat.format(aDate.getTime());

        } catch( NullPointerException aNPE) {
            // unknown format or null date: return null
        }

        return currentDate;
    }

    public static boolean isDrawablesEquals(Drawable aFirstDrawable, Drawable aSecondDrawable) {
        // The drawables count as equal only when they share the same ConstantState object. A null
        // argument throws a NullPointerException.
        return aFirstDrawable.getConstantState() == aSecondDrawable.getConstantState();
    }

    public static void openTTDAppInPlayStore(Context context) {

        final String appPackageName = context.getResources().getString(R.string.PACKAGE_NAME);
        try {
            // A non-null launch intent means the package is installed and has a launchable
            // activity.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            if (launchIntent != null) {
                // The new-task flag lets startActivity work when context is not an Activity.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.installed_govind_link) + appPackageName)));
            }
        }
        catch (ActivityNotFoundException anfe) {
            // This runs when no activity can handle the first URI. The store link plus the package
            // name forms the target.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.playstore_link) + appPackageName)));
        }

    }

    public static String convertStreamToString(InputStream is)
    {
        // InputStreamReader decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, ends with '\n', and "\r\n" endings become '\n'.
                // An empty stream returns "".
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            // On a read failure, the text read so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();

    }
    public static String changeDateFormate(String str){
        // This expects "year-month-day", optionally followed by "T" and a time; only the part
        // before the first 'T' is used.
        String[] data = str.split("T")[0].split("-");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, Integer.parseInt(data[0]));
        // The input month is 1-based, while Calendar.MONTH is 0-based, hence the -1.
        c.set(Calendar.MONTH, Integer.parseInt(data[1])-1);
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(data[2]));
        String prefix = "th";
        // The suffix is chosen from the day text: "21" and "01" get "st", "11" gets "th", "22"
        // gets "nd", and "13" gets "rd"... only when it is not the teen form, so "13" gets "th".
        if(data[2].endsWith("1") && !data[2].equalsIgnoreCase("11"))
            prefix = "st";
        else if(data[2].endsWith("2") && !data[2].equalsIgnoreCase("12"))
            prefix = "nd";
        else if(data[2].endsWith("3") && !data[2].equalsIgnoreCase("13"))
            prefix = "rd";
        // The result has the form "MMM dd" plus the suffix, a space, and the four-digit year.
        String result = new SimpleDateFormat("MMM dd").format(c.getTime())+prefix +" "+c.get(Calendar.YEAR);
        return result;
    }


    public static String changeDateFormate(Date aDate){
        Calendar cal = Calendar.getInstance();
        cal.setTime(aDate);
        int dayofMonth = cal.get(Calendar.DAY_OF_MONTH);
        String prefix = "th";
        // The suffix comes from the last digit, with 11, 12 and 13 as exceptions: 22 % 10 = 2
        // gives "nd", while 12 gives "th".
        if(dayofMonth%10 ==1 && dayofMonth != 11)
            prefix = "st";
        else if(dayofMonth%10 ==2 && dayofMonth != 12)
            prefix = "nd";
        else if(dayofMonth%10 ==3 && dayofMonth != 13)
            prefix = "rd";
        String result = new SimpleDateFormat("E MMM d").format(cal.getTime())+prefix;

        return result;
    }

    public static String sevaDateFormate(String str){
        // This expects "day-month-year", the reverse of the order in changeDateFormate(String).
        String[] data = str.split("-");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH,Integer.parseInt(data[0]));
        c.set(Calendar.MONTH,Integer.parseInt(data[1])-1);
        c.set(Calendar.YEAR,Integer.parseInt(data[2]));
        // The day is read back from the calendar, so the suffix matches the day that is actually
        // printed.
        int dayofMonth = c.get(Calendar.DAY_OF_MONTH);
        String prefix = "th";
        if(dayofMonth%10 ==1 && dayofMonth != 11)
            prefix = "st";
        else if(dayofMonth%10 ==2 && dayofMonth != 12)
          prefix = "nd";
        else if(dayofMonth%10 ==3 && dayofMonth != 13)
            prefix = "rd";
        String result = new SimpleDateFormat("E MMM d").format(c.getTime())+prefix;
        return result;
         }

    /**
     * This takes the same "day-month-year" input as sevaDateFormate but returns "dd-MMM-yyyy" with
     * no suffix.
     */
    public static  String sevaAvailDateFormate(String str){
        String[] data = str.split("-");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH,Integer.parseInt(data[0]));
        c.set(Calendar.MONTH,Integer.parseInt(data[1])-1);
        c.set(Calendar.YEAR,Integer.parseInt(data[2]));
        String result = new SimpleDateFormat("dd-MMM-yyyy").format(c.getTime());
        return result;
    }
}
