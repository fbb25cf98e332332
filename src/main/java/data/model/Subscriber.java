/*
 * Stores the box id, name, pack name and pack rate out of the nine values the constructor takes;
 * network, location, mobile, email and status are not kept. The four getters return the stored
 * values unchanged, and there are no setters.
 */
package data.model;

/**
 * One row of GetSubscribedDetails, as SubscriberList shows it.
 */
public class Subscriber {
    private String boxId;
    private String name;
    private String packName;
    private String packRate;

    public Subscriber(String boxId, String name, String network, String location, String mobile,
                      String email, String packName, String packRate, String status) {
        this.boxId = boxId;
        this.name = name;
        this.packName = packName;
        this.packRate = packRate;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getName() {
        return name;
    }

    public String getPackName() {
        return packName;
    }

    public String getPackRate() {
        return packRate;
    }
}
