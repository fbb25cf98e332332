/*
 * Stores the seven strings given to the constructor and never changes them, since there are no
 * setters. Every getter returns one of those fields, and some fields are exposed under two names.
 */
package midator.activity.collection;

/**
 * One complaint of AllUserComplaintDetails(EmpWise). The list rows and the detail dialog of
 * ComplaintsClose read the same fields under two sets of names.
 */
public class ComplaintItem {
    private String accountNo;
    private String status;
    private String date;
    private String complaintType;
    private String complaintId;
    private String name;
    private String employeeName;

    public ComplaintItem(String accountNo, String status, String date, String complaintType,
                         String complaintId, String name, String employeeName) {
        this.accountNo = accountNo;
        this.status = status;
        this.date = date;
        this.complaintType = complaintType;
        this.complaintId = complaintId;
        this.name = name;
        this.employeeName = employeeName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    /**
     * The second set of names reads the same fields: title is the account number, comment the
     * date, priority the complaint type, subject the name and assignee the employee name.
     */
    public String getTitle() {
        return accountNo;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getComment() {
        return date;
    }

    public String getComplaintType() {
        return complaintType;
    }

    public String getPriority() {
        return complaintType;
    }

    public String getComplaintId() {
        return complaintId;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return name;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getAssignee() {
        return employeeName;
    }
}
