/*
 * Holds the three values fixed at construction and returns them unchanged. The price stays a
 * string, so any arithmetic must parse it first.
 */
package midator.activity;

/**
 * One bouquet or a-la-carte row of a box: id, name and price as the service sends them.
 */
class PackageItem {
    private final String id;
    private final String name;
    private final String price;

    PackageItem(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
