-- Schema of the SOAP service stand-in (service.standin.ServiceStandIn), for the whole data model the app's
-- operations read and write. Loaded into an in-memory H2 database at start.
-- The company account status is not stored: it is an expiry check answered by the server ("Expired" unless
-- a test's own call activates the company).

CREATE TABLE company (
  company_id INT PRIMARY KEY, name VARCHAR(100), address1 VARCHAR(200), phone VARCHAR(30), address2 VARCHAR(200),
  city VARCHAR(60), contact_no VARCHAR(30), licence VARCHAR(60),
  sms_user VARCHAR(60), sms_password VARCHAR(60), sms_sender_id VARCHAR(20), unicode_details VARCHAR(60),
  -- the six CompanyDeatils strings (index 4 is never read)
  detail0 VARCHAR(100), detail1 VARCHAR(100), detail2 VARCHAR(100), detail3 VARCHAR(100), detail4 VARCHAR(100), detail5 VARCHAR(100)
);

-- SMS templates: kind PAYMENT (placeholders _ amount, * name, ? balance), COMPLAINT_CUSTOMER, COMPLAINT_EMPLOYEE
CREATE TABLE message (
  message_id INT AUTO_INCREMENT PRIMARY KEY, company_id INT NOT NULL, kind VARCHAR(30) NOT NULL, text VARCHAR(500), enabled BOOLEAN
);

CREATE TABLE area (area_id INT PRIMARY KEY, company_id INT NOT NULL, area_name VARCHAR(60));

-- user_type: 4 admin, 6 area employee, 7 employee without areas, 8 offline employee
CREATE TABLE employee (
  emp_id INT PRIMARY KEY, company_id INT NOT NULL, login VARCHAR(60) NOT NULL, password VARCHAR(60) NOT NULL,
  emp_name VARCHAR(60), shown_name VARCHAR(60), user_type VARCHAR(2), mobile VARCHAR(20),
  device_id VARCHAR(100), device_name VARCHAR(100)
);

CREATE TABLE employee_area (emp_id INT NOT NULL, area_id INT NOT NULL, PRIMARY KEY (emp_id, area_id));

CREATE TABLE box (box_id INT PRIMARY KEY, company_id INT NOT NULL, box_name VARCHAR(60), price DECIMAL(12,2));
CREATE TABLE package (package_id INT PRIMARY KEY, company_id INT NOT NULL, box_id INT, package_name VARCHAR(60), price DECIMAL(12,2));
CREATE TABLE channel_category (category_id INT PRIMARY KEY, company_id INT NOT NULL, category_name VARCHAR(60));
CREATE TABLE channel (
  channel_id INT PRIMARY KEY, company_id INT NOT NULL, category_id INT, box_id INT, channel_name VARCHAR(60), price DECIMAL(12,2)
);

-- status: Paid, UnPaid, PartialPaid, Disconnected
CREATE TABLE customer (
  cust_reg_id INT PRIMARY KEY, user_id VARCHAR(30) NOT NULL, company_id INT NOT NULL, name VARCHAR(60), address VARCHAR(200),
  mobile VARCHAR(20), mobile2 VARCHAR(20), email VARCHAR(60), area_id INT, status VARCHAR(20), balance DECIMAL(12,2),
  package_id INT, activation_date TIMESTAMP, expiry_date TIMESTAMP, extra_conn INT, charges_per_conn DECIMAL(12,2),
  install_charges DECIMAL(12,2), card_no VARCHAR(30), box_no VARCHAR(30), gst_applicable VARCHAR(10),
  last_paid_date TIMESTAMP, last_paid_amount DECIMAL(12,2), pay_by VARCHAR(20), billing_cycle VARCHAR(20),
  connection_type VARCHAR(20), route_code VARCHAR(20), route_name VARCHAR(60), remarks VARCHAR(200)
);

CREATE TABLE customer_box (
  id INT AUTO_INCREMENT PRIMARY KEY, company_id INT NOT NULL, user_id VARCHAR(30), box_id INT, package_ids VARCHAR(200),
  channel_ids VARCHAR(200), box_amount VARCHAR(30), total_amount VARCHAR(30), activation VARCHAR(30), expiry VARCHAR(30),
  postpaid BOOLEAN
);

CREATE TABLE payment (
  receipt_no INT AUTO_INCREMENT PRIMARY KEY, company_id INT NOT NULL, cust_reg_id INT, user_id VARCHAR(30), emp_id INT,
  paid_on TIMESTAMP, amount_to_pay DECIMAL(12,2), paying_amount DECIMAL(12,2), balance DECIMAL(12,2), pay_by VARCHAR(20),
  activation_date VARCHAR(30), old_exp_date VARCHAR(30), expiry_date_for_slip VARCHAR(30), package_id VARCHAR(20),
  extra_conn VARCHAR(10), install_charges VARCHAR(20), charges_per_conn VARCHAR(20), gst_applicable VARCHAR(10),
  description VARCHAR(200), offline BOOLEAN DEFAULT FALSE
);

-- collector's GPS log of each payment taken
CREATE TABLE payment_history (
  id INT AUTO_INCREMENT PRIMARY KEY, company_id INT, emp_id INT, name VARCHAR(100), emp_name VARCHAR(60),
  taken_amount VARCHAR(20), balance VARCHAR(20), longitude VARCHAR(30), latitude VARCHAR(30), date_time VARCHAR(30)
);

CREATE TABLE issue (issue_id INT PRIMARY KEY, company_id INT NOT NULL, issue_name VARCHAR(60));

-- ticket: Open, Closed
CREATE TABLE complaint (
  complaint_id INT AUTO_INCREMENT PRIMARY KEY, company_id INT NOT NULL, cust_reg_id INT, user_id VARCHAR(30),
  comment VARCHAR(500), ticket VARCHAR(20), area_id INT, issue_id INT, emp_id INT, created TIMESTAMP,
  priority VARCHAR(20), created_by VARCHAR(60)
);

CREATE TABLE visit (id INT AUTO_INCREMENT PRIMARY KEY, company_id INT NOT NULL, user_id VARCHAR(30), visit_date DATE);

-- every SMS the service relays (MsgApi) or the gateway receives (GET .../sendingsms.aspx)
CREATE TABLE sms_log (
  id INT AUTO_INCREMENT PRIMARY KEY, company_id VARCHAR(20), sender_id VARCHAR(20), gateway_user VARCHAR(60),
  gateway_password VARCHAR(60), mobile VARCHAR(20), text VARCHAR(1000), sent TIMESTAMP, via VARCHAR(40)
);
