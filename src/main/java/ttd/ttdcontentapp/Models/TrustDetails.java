/*
 * Mutable holder for one trust's name, domain, description and contact details, all stored as
 * plain strings given to the constructor and changeable through setters. No field is checked or
 * formatted, so values come back exactly as supplied.
 */
package ttd.ttdcontentapp.Models;

public class TrustDetails {
    private String trustName;
    private String trustDomain;
    private String trustDesc;
    private String contactDetails;

    public String getTrustName() {
        return trustName;
    }

    /**
     * The four arguments are name, domain, description and contact details, in that order. All are
     * strings, so a swapped pair compiles and is stored without any error.
     */
    public TrustDetails(String trustName, String trustDomain, String trustDesc, String contactDetails) {
        this.trustName = trustName;
        this.trustDomain = trustDomain;
        this.trustDesc = trustDesc;
        this.contactDetails = contactDetails;
    }

    public void setTrustName(String trustName) {
        this.trustName = trustName;
    }

    public String getTrustDomain() {
        return trustDomain;
    }

    public void setTrustDomain(String trustDomain) {
        this.trustDomain = trustDomain;
    }

    public String getTrustDesc() {
        return trustDesc;
    }

    public void setTrustDesc(String trustDesc) {
        this.trustDesc = trustDesc;
    }

    public String getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(String contactDetails) {
        this.contactDetails = contactDetails;
    }
}
