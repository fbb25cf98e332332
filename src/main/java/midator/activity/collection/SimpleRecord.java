/*
 * Carries seven text values for one row of SimpleRecordAdapter's list; they are set once through
 * the constructor and read through getters, with no setters.
 */
package midator.activity.collection;

public class SimpleRecord {

    String name;
    String code;
    String phone;
    String amount;
    String date;



    String status;
    String remarks;

    /**
     * Leaves every field null, and SimpleRecordAdapter passes those values on unchanged.
     */
    public SimpleRecord(){

    }
    public SimpleRecord(String name, String code, String phone, String amount, String date, String status, String remarks){

        this.name = name;
        this.code = code;
        this.phone = phone;
        this.amount = amount;
        this.date = date;

        this.status = status;
        this.remarks = remarks;
    }

    public String getPhone() {
        return phone;
    }
    public String getStatus() {
        return status;
    }
    public String getRemarks() {
        return remarks;
    }
    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
