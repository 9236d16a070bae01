package ttd.ttdcontentapp.Models;

/**
 * A guest house with its description, phone number and room tariff, which may be empty.
 */
public class GuestHouse {
    private String name;
    private String description;
    private String phoneNumber;
    /**
     * Values are stored as given, so an empty roomTariff stays an empty string. No field is
     * checked for null.
     */
    private String roomTariff;

    public GuestHouse(String name, String description, String phoneNumber, String roomTariff) {
        this.name = name;
        this.description = description;
        this.phoneNumber = phoneNumber;
        this.roomTariff = roomTariff;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRoomTariff() {
        return roomTariff;
    }
}
