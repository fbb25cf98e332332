/*
 * Holds eleven receipt strings fixed by the constructor and returns each through its own getter,
 * with no conversion. There are no setters, but the fields are package-private, so code in this
 * package can change them.
 */
package midator.activity.collection;

/**
 * One collected receipt of the collection reports (a row of the AllCustomerDetails* results).
 * The tasks pass the SOAP row's values 0,1,4,5,6,7,8,2,3,10,9 in this constructor's order: customer id, name, employee,
 * receipt no, date, mobile, package, paid, balance, total due, card no (DailyA's TodayCollectionTask4 names them so).
 */
public class CollectionAdapter {

	String cid, name, empName, invNo, invDate, amountToPay, mobNo, paid, due, packageName, cardNo;

	public CollectionAdapter(String cid, String name, String empName, String invNo, String invDate,
			String mobNo, String packageName, String paid, String due, String amountToPay, String cardNo) {
		this.cid = cid;
		this.name = name;
		this.empName = empName;
		this.invNo = invNo;
		this.invDate = invDate;
		// Arguments are matched by position and all are strings, so swapping two compiles and
		// silently swaps columns. For example, getAmountToPay returns the tenth argument, which is
		// row value 10.
		this.amountToPay = amountToPay;
		this.mobNo = mobNo;
		this.paid = paid;
		this.due = due;
		this.packageName = packageName;
		this.cardNo = cardNo;
	}

	public String getCid() {
		return cid;
	}

	public String getName() {
		return name;
	}

	public String getEmpName() {
		return empName;
	}

	public String getInvNo() {
		return invNo;
	}

	public String getInvDate() {
		return invDate;
	}

	public String getAmountToPay() {
		return amountToPay;
	}

	public String getMobNo() {
		return mobNo;
	}

	public String getPaid() {
		return paid;
	}

	public String getDue() {
		return due;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getCardNo() {
		return cardNo;
	}
}
