/*
 * Plain mutable holder for one programme: a name, a time string, a tag line, a Date, and strings
 * for the time before and after the seva. All are set in the constructor and can be replaced
 * through setters, and none is checked, so any of them may be null.
 */
package ttd.ttdcontentapp.Models;

import java.util.Date;

public class LiveSevaProgram {
    private String name;
    private String time;
    private String tagLine;
    /**
     * Only this field is a Date, and the object is stored and returned as the same reference, so
     * changing it elsewhere also changes this programme. The time, before and after values stay
     * free-form strings that are never parsed here.
     */
    private Date date;
    private String timeBeforeSeva;
    private String timeAfterSeva;

    public LiveSevaProgram(String name, String time, String tagLine, Date date, String timeBeforeSeva, String timeAfterSeva) {
        this.name = name;
        this.time = time;
        this.tagLine = tagLine;
        this.date = date;
        this.timeBeforeSeva = timeBeforeSeva;
        this.timeAfterSeva = timeAfterSeva;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getTimeBeforeSeva() {
        return timeBeforeSeva;
    }

    public void setTimeBeforeSeva(String timeBeforeSeva) {
        this.timeBeforeSeva = timeBeforeSeva;
    }

    public String getTimeAfterSeva() {
        return timeAfterSeva;
    }

    public void setTimeAfterSeva(String timeAfterSeva) {
        this.timeAfterSeva = timeAfterSeva;
    }
}
