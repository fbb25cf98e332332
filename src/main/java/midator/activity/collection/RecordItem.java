/*
 * Holds one row of nine text values for the record list, which RecordListAdapter reads back
 * through the getters when it fills and filters its rows. Although the class is a HashMap, the
 * values live in plain fields, and the constructor puts nothing into the map, so map lookups never
 * see them.
 */
package midator.activity.collection;

import java.util.HashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

public class RecordItem extends HashMap<String,String> {

    String name;
    String number;
    String category;
    String type;
    String status;
    String cno;

    String address;
    String area;
    String boxNo;


    /**
     * Stores every argument as given, null included; RecordListAdapter's filter calls toLowerCase
     * on getter results, so a null field can throw once filtering reaches it.
     */
    public RecordItem(String name, String number, String category, String type, String status, String cno, String address, String area, String boxNo){

        this.name = name;
        this.number = number;
        this.category = category;
        this.type = type;
        this.status = status;
        this.cno = cno;
        this.address = address;
        this.area = area;
        this.boxNo = boxNo;

    }

    /**
     * Getters return the stored field, never a map entry.
     */
    public String getAddress() {
        return address;
    }

    @Override
    public String getOrDefault(Object key, String defaultValue) {
        return null;
    }

    @Override
    public String putIfAbsent(String key, String value) {
        return null;
    }

    @Override
    public String merge(String key, String value, BiFunction<? super String, ? super String, ? extends String> remappingFunction) {
        return null;
    }

    @Override
    public String compute(String key, BiFunction<? super String, ? super String, ? extends String> remappingFunction) {
        return null;
    }

    @Override
    public String computeIfAbsent(String key, Function<? super String, ? extends String> mappingFunction) {
        return null;
    }

    public String getArea() {
        return area;
    }

    @Override
    public String replace(String key, String value) {
        return null;
    }

    @Override
    public String computeIfPresent(String key, BiFunction<? super String, ? super String, ? extends String> remappingFunction) {
        return null;
    }

    public String getCategory() {
        return category;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public String getCno() {
        return cno;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {return status;}

    @Override
    public boolean remove(Object key, Object value) {
        return false;
    }
}
