/*
 * A mutable bean filled one setter at a time; there is no constructor taking values. Each field
 * stays null until its setter runs, and no getter or setter checks or changes what it is given.
 */
package ttd.ttdcontentapp.Models;

/**
 * The feedback a pilgrim sends; category holds the chosen category's id.
 */
public class Feedback {
    private String reporterName;
    private String phoneNumber;
    private String emailAddress;
    /**
     * Holds the category's id rather than its display name.
     */
    private String category;
    private String type;
    private String detailedFeedback;
    /**
     * Date and time are kept as free text, with no format checked here.
     */
    private String dateTime;
    private String location;

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetailedFeedback() {
        return detailedFeedback;
    }

    public void setDetailedFeedback(String detailedFeedback) {
        this.detailedFeedback = detailedFeedback;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
