/*
 * Holds the fourteen strings of one customer row, set once by the constructor. Readers that know a
 * column by different names each get a getter that returns that column's field. The fields are
 * package-private with no setters, so they change only if code in this package writes them.
 * lastAmount and gstApplicable are stored but have no getter.
 */
package midator.activity.collection;

/**
 * One row of the customer lists (CustomerDetailsAdmin / CustomerDetailsEmployee* replies).
 * The lists pass the 14 columns in the same order and bind them to the paymentlistitems row:
 * a, b, d, c, Status, Cno, address, area, BoxNo, textview189, -, -, Expiry_date, LP_Date.
 * The lists name the same column differently, so each column has every getter its readers call.
 */
public class CustomerRecord {

    String accountNo;
    String name;
    String packageName;
    String balance;
    String status;
    String cardNo;
    String address;
    String area;
    String boxNo;
    String mobile;
    String lastAmount;
    String gstApplicable;
    String expiryDate;
    String lastPaymentDate;

    public CustomerRecord(String accountNo, String name, String packageName, String balance, String status, String cardNo, String address, String area, String boxNo, String mobile, String lastAmount, String gstApplicable, String expiryDate, String lastPaymentDate) {

        this.accountNo = accountNo;
        this.name = name;
        this.packageName = packageName;
        this.balance = balance;
        this.status = status;
        this.cardNo = cardNo;
        this.address = address;
        this.area = area;
        this.boxNo = boxNo;
        this.mobile = mobile;
        this.lastAmount = lastAmount;
        this.gstApplicable = gstApplicable;
        this.expiryDate = expiryDate;
        this.lastPaymentDate = lastPaymentDate;
    }

    public String getAccountNo() {
        return accountNo;
    }
    /**
     * getAccount, getAccountCode, getUserId and getCustomerId all return the first column, the
     * same as getAccountNo.
     */
    public String getAccount() {
        return accountNo;
    }
    public String getAccountCode() {
        return accountNo;
    }
    public String getUserId() {
        return accountNo;
    }
    public String getCustomerId() {
        return accountNo;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
    /**
     * getPackage, getPhone, getColumnD, getDetail and getLocation all return the third constructor
     * value, the one bound to d.
     */
    public String getPackage() {
        return packageName;
    }
    public String getPhone() {
        return packageName;
    }
    public String getColumnD() {
        return packageName;
    }
    public String getDetail() {
        return packageName;
    }
    public String getLocation() {
        return packageName;
    }

    public String getBalance() {
        return balance;
    }
    /**
     * getContactNo, getColumnC, getReference and getPhoneNo all return the fourth constructor
     * value, the balance field bound to c.
     */
    public String getContactNo() {
        return balance;
    }
    public String getColumnC() {
        return balance;
    }
    public String getReference() {
        return balance;
    }
    public String getPhoneNo() {
        return balance;
    }

    public String getStatus() {
        return status;
    }
    public String getCardNo() {
        return cardNo;
    }
    public String getAddress() {
        return address;
    }
    public String getArea() {
        return area;
    }
    public String getBoxNo() {
        return boxNo;
    }

    public String getMobile() {
        return mobile;
    }
    /**
     * Returns the same tenth column as getMobile.
     */
    public String getMobileNo() {
        return mobile;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }
    /**
     * getLastPaidDate and getLpDate return the last column, the same as getLastPaymentDate.
     */
    public String getLastPaidDate() {
        return lastPaymentDate;
    }
    public String getLpDate() {
        return lastPaymentDate;
    }
}
