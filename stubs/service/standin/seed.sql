-- Seed data of the SOAP service stand-in: one company, a login of each user type, three areas, customers in every
-- status in each area, payments today / yesterday / earlier this month / last month (dates relative to the start).
-- Logins (login / password / user type): admin/admin123/4, field/field123/6, staff/staff123/7, offline/offline123/8.
-- No row here makes the company's account active: GetCompanyDetailsInfo answers "Expired" until activateCompany.

INSERT INTO company VALUES (1, 'Star Cable Network', '12 Main Street', '0471-2345678', 'Near Bus Stand', 'Trivandrum',
  '9847000001', 'LIC-2024-001', 'starsms', 'smspass', 'STARCB', 'en',
  'Star Cable Network', '12 Main Street', 'Trivandrum', 'star@cable.example', '-', '32ABCDE1234F1Z5');

INSERT INTO message (company_id, kind, text, enabled) VALUES
  (1, 'PAYMENT', 'Dear *, we received Rs _ . Balance Rs ? . Thank you - Star Cable', TRUE),
  (1, 'COMPLAINT_CUSTOMER', 'Dear *, your complaint # is registered. Call + for help - Star Cable', TRUE),
  (1, 'COMPLAINT_EMPLOYEE', 'New complaint # from * (@) phone +', TRUE);

INSERT INTO area VALUES (1, 1, 'North Ward'), (2, 1, 'Market Road'), (3, 1, 'River Side');

INSERT INTO employee (emp_id, company_id, login, password, emp_name, shown_name, user_type, mobile) VALUES
  (1, 1, 'admin', 'admin123', 'Anil Kumar', 'Anil Kumar', '4', '9847000011'),
  (2, 1, 'field', 'field123', 'Biju Thomas', 'Biju Thomas', '6', '9847000012'),
  (3, 1, 'staff', 'staff123', 'Cini Joseph', 'Cini Joseph', '7', '9847000013'),
  (4, 1, 'offline', 'offline123', 'Dileep Nair', 'Dileep Nair', '8', '9847000014');

INSERT INTO employee_area VALUES (1, 1), (1, 2), (1, 3), (2, 1), (2, 2), (4, 2), (4, 3);

INSERT INTO box VALUES (1, 1, 'SD Box', 1500), (2, 1, 'HD Box', 2500);
INSERT INTO package VALUES (1, 1, 1, 'Basic Pack', 250), (2, 1, 1, 'Family Pack', 350), (3, 1, 2, 'HD Gold', 450);
INSERT INTO channel_category VALUES (1, 1, 'Sports'), (2, 1, 'Movies'), (3, 1, 'News');
INSERT INTO channel VALUES (1, 1, 1, 1, 'Sports One', 20), (2, 1, 2, 1, 'Cinema Max', 25), (3, 1, 3, 2, 'News 24', 5),
  (4, 1, 1, 2, 'Sports HD', 30);

-- customers: in each area one Paid, one UnPaid, one PartialPaid, one Disconnected
INSERT INTO customer (cust_reg_id, user_id, company_id, name, address, mobile, mobile2, email, area_id, status, balance,
  package_id, activation_date, expiry_date, extra_conn, charges_per_conn, install_charges, card_no, box_no, gst_applicable,
  last_paid_date, last_paid_amount, pay_by, billing_cycle, connection_type, route_code, route_name, remarks) VALUES
  (101, 'C101', 1, 'Ravi Menon', '1 North Ward', '9895000101', '9895100101', 'ravi@mail.example', 1, 'Paid', 0,
   1, DATEADD('MONTH', -6, LOCALTIMESTAMP), DATEADD('DAY', 25, LOCALTIMESTAMP), 0, 50, 500, 'CARD101', 'BOX101', 'No',
   LOCALTIMESTAMP, 250, 'CASH', 'Monthly', 'Single', 'R1', 'North Route', 'Regular'),
  (102, 'C102', 1, 'Sita Pillai', '2 North Ward', '9895000102', NULL, 'sita@mail.example', 1, 'UnPaid', 300,
   2, DATEADD('MONTH', -8, LOCALTIMESTAMP), DATEADD('DAY', -5, LOCALTIMESTAMP), 1, 50, 500, 'CARD102', 'BOX102', 'Yes',
   DATEADD('MONTH', -1, LOCALTIMESTAMP), 350, 'UPI', 'Monthly', 'Multi', 'R1', 'North Route', NULL),
  (103, 'C103', 1, 'Joy Varghese', '3 North Ward', '9895000103', NULL, NULL, 1, 'PartialPaid', 150,
   1, DATEADD('MONTH', -3, LOCALTIMESTAMP), DATEADD('DAY', 10, LOCALTIMESTAMP), 0, 50, 500, 'CARD103', 'BOX103', 'No',
   DATEADD('DAY', -1, LOCALTIMESTAMP), 100, 'CASH', 'Monthly', 'Single', 'R1', 'North Route', NULL),
  (104, 'C104', 1, 'Latha Das', '4 North Ward', '9895000104', NULL, NULL, 1, 'Disconnected', 600,
   1, DATEADD('YEAR', -1, LOCALTIMESTAMP), DATEADD('MONTH', -2, LOCALTIMESTAMP), 0, 50, 500, 'CARD104', 'BOX104', 'No',
   DATEADD('MONTH', -3, LOCALTIMESTAMP), 250, 'CASH', 'Monthly', 'Single', 'R1', 'North Route', 'Box returned'),
  (105, 'C105', 1, 'Mohan Lal', '5 Market Road', '9895000105', NULL, NULL, 2, 'Paid', 0,
   3, DATEADD('MONTH', -6, LOCALTIMESTAMP), DATEADD('DAY', 28, LOCALTIMESTAMP), 0, 50, 500, 'CARD105', 'BOX105', 'Yes',
   LOCALTIMESTAMP, 450, 'PAYTM', 'Monthly', 'Single', 'R2', 'Market Route', NULL),
  (106, 'C106', 1, 'Nisha Rani', '6 Market Road', '9895000106', NULL, NULL, 2, 'UnPaid', 250,
   1, DATEADD('MONTH', -5, LOCALTIMESTAMP), DATEADD('DAY', -3, LOCALTIMESTAMP), 0, 50, 500, 'CARD106', 'BOX106', 'No',
   DATEADD('MONTH', -1, LOCALTIMESTAMP), 250, 'CASH', 'Monthly', 'Single', 'R2', 'Market Route', NULL),
  (107, 'C107', 1, 'Omana Raj', '7 Market Road', '9895000107', NULL, NULL, 2, 'PartialPaid', 200,
   2, DATEADD('MONTH', -4, LOCALTIMESTAMP), DATEADD('DAY', 12, LOCALTIMESTAMP), 0, 50, 500, 'CARD107', 'BOX107', 'No',
   DATE_TRUNC('MONTH', LOCALTIMESTAMP), 150, 'G Pay', 'Monthly', 'Single', 'R2', 'Market Route', NULL),
  (108, 'C108', 1, 'Prakash Iyer', '8 Market Road', '9895000108', NULL, NULL, 2, 'Disconnected', 700,
   2, DATEADD('YEAR', -2, LOCALTIMESTAMP), DATEADD('MONTH', -4, LOCALTIMESTAMP), 0, 50, 500, 'CARD108', 'BOX108', 'No',
   DATEADD('MONTH', -5, LOCALTIMESTAMP), 350, 'CASH', 'Monthly', 'Single', 'R2', 'Market Route', NULL),
  (109, 'C109', 1, 'Rema Krishnan', '9 River Side', '9895000109', NULL, NULL, 3, 'Paid', 0,
   1, DATEADD('MONTH', -6, LOCALTIMESTAMP), DATEADD('DAY', 20, LOCALTIMESTAMP), 0, 50, 500, 'CARD109', 'BOX109', 'No',
   DATEADD('DAY', -1, LOCALTIMESTAMP), 250, 'CASH', 'Monthly', 'Single', 'R3', 'River Route', NULL),
  (110, 'C110', 1, 'Suresh Babu', '10 River Side', '9895000110', NULL, NULL, 3, 'UnPaid', 350,
   2, DATEADD('MONTH', -7, LOCALTIMESTAMP), DATEADD('DAY', -8, LOCALTIMESTAMP), 0, 50, 500, 'CARD110', 'BOX110', 'No',
   DATEADD('MONTH', -1, LOCALTIMESTAMP), 350, 'CASH', 'Monthly', 'Single', 'R3', 'River Route', NULL),
  (111, 'C111', 1, 'Thomas Kurian', '11 River Side', '9895000111', NULL, NULL, 3, 'PartialPaid', 100,
   3, DATEADD('MONTH', -2, LOCALTIMESTAMP), DATEADD('DAY', 15, LOCALTIMESTAMP), 0, 50, 500, 'CARD111', 'BOX111', 'Yes',
   LOCALTIMESTAMP, 350, 'PhonePe', 'Monthly', 'Single', 'R3', 'River Route', NULL),
  (112, 'C112', 1, 'Usha Devi', '12 River Side', '9895000112', NULL, NULL, 3, 'Disconnected', 500,
   1, DATEADD('YEAR', -1, LOCALTIMESTAMP), DATEADD('MONTH', -1, LOCALTIMESTAMP), 0, 50, 500, 'CARD112', 'BOX112', 'No',
   DATEADD('MONTH', -2, LOCALTIMESTAMP), 250, 'CASH', 'Monthly', 'Single', 'R3', 'River Route', NULL);

INSERT INTO customer_box (company_id, user_id, box_id, package_ids, channel_ids, box_amount, total_amount, activation, expiry,
  postpaid) VALUES
  (1, 'C101', 1, '1', '1', '1500', '1770', '2024-01-01', '2025-01-01', FALSE),
  (1, 'C105', 2, '3', '3,4', '2500', '2985', NULL, NULL, TRUE);

-- payments (receipt numbers 1..): today, yesterday, first of this month, last month
INSERT INTO payment (company_id, cust_reg_id, user_id, emp_id, paid_on, amount_to_pay, paying_amount, balance, pay_by,
  package_id, extra_conn, install_charges, charges_per_conn, gst_applicable) VALUES
  (1, 101, 'C101', 2, LOCALTIMESTAMP, 250, 250, 0, 'CASH', '1', '0', '500', '50', 'No'),
  (1, 105, 'C105', 2, LOCALTIMESTAMP, 450, 450, 0, 'PAYTM', '3', '0', '500', '50', 'Yes'),
  (1, 111, 'C111', 4, LOCALTIMESTAMP, 450, 350, 100, 'PhonePe', '3', '0', '500', '50', 'Yes'),
  (1, 103, 'C103', 2, DATEADD('DAY', -1, LOCALTIMESTAMP), 250, 100, 150, 'CASH', '1', '0', '500', '50', 'No'),
  (1, 109, 'C109', 4, DATEADD('DAY', -1, LOCALTIMESTAMP), 250, 250, 0, 'CASH', '1', '0', '500', '50', 'No'),
  (1, 107, 'C107', 2, DATE_TRUNC('MONTH', LOCALTIMESTAMP), 350, 150, 200, 'G Pay', '2', '0', '500', '50', 'No'),
  (1, 102, 'C102', 2, DATEADD('MONTH', -1, LOCALTIMESTAMP), 350, 350, 0, 'UPI', '2', '1', '500', '50', 'Yes'),
  (1, 106, 'C106', 2, DATEADD('MONTH', -1, LOCALTIMESTAMP), 250, 250, 0, 'CASH', '1', '0', '500', '50', 'No'),
  (1, 110, 'C110', 4, DATEADD('MONTH', -1, LOCALTIMESTAMP), 350, 350, 0, 'CASH', '2', '0', '500', '50', 'No');

INSERT INTO payment_history (company_id, emp_id, name, emp_name, taken_amount, balance, longitude, latitude, date_time) VALUES
  (1, 2, 'Ravi Menon', 'Biju Thomas', '250', '0.0', '76.9366', '8.5241', '01/01/2024 10:00:00');

INSERT INTO issue VALUES (1, 1, 'No Signal'), (2, 1, 'Billing Query'), (3, 1, 'Box Fault');

INSERT INTO complaint (company_id, cust_reg_id, user_id, comment, ticket, area_id, issue_id, emp_id, created, priority,
  created_by) VALUES
  (1, 102, 'C102', 'No signal since morning', 'Open', 1, 1, 2, DATEADD('DAY', -1, LOCALTIMESTAMP), 'High', 'Anil Kumar');

INSERT INTO visit (company_id, user_id, visit_date) VALUES (1, 'C106', CURRENT_DATE);

-- a closed complaint assigned to another employee (offline), ten days old
INSERT INTO complaint (complaint_id, company_id, cust_reg_id, user_id, comment, ticket, area_id, issue_id, emp_id, created,
  priority, created_by) VALUES
  (1801, 1, 109, 'C109', 'Bill shows old balance', 'Closed', 3, 2, 4, DATEADD('DAY', -10, LOCALTIMESTAMP), 'Normal', 'Anil Kumar');

-- next visits in Market Road yesterday and tomorrow (today's is C106 above)
INSERT INTO visit (id, company_id, user_id, visit_date) VALUES (1901, 1, 'C105', DATEADD('DAY', -1, CURRENT_DATE)),
  (1902, 1, 'C107', DATEADD('DAY', 1, CURRENT_DATE));
