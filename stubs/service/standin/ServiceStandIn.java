/*
 * Stand-in for the app's SOAP service (an outside .asmx web service on *.example hosts, not reachable here).
 * An HTTP server on this machine: SOAP 1.1 POSTs at any path, dispatched on the body element's name, answered as
 * <OpResponse><OpResult>…</OpResult></OpResponse> from an in-memory H2 database built at start from schema.sql and
 * seed.sql (next to this file). Flat answers hold one value per child, table answers one <Table> per row; an empty
 * value is an empty element. An unknown operation answers a SOAP fault. GET …/sendingsms.aspx (the SMS gateway, reached
 * through http.proxyHost/http.proxyPort) records the message. The company account status is an expiry check:
 * "Expired" unless a test's own call to activateCompany marks the company active.
 * Start: java service.standin.ServiceStandIn [port] — the app reaches it with -Dcrmapp.service.url=<printed URL>.
 */
package service.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.h2.tools.RunScript;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ServiceStandIn {
    public static final String NAMESPACE = "http://tempuri.org/";
    private static final AtomicInteger DATABASES = new AtomicInteger();

    /** An operation: request elements by name → answer. */
    interface Op {
        Answer run(Map<String, String> p) throws SQLException;
    }

    /** A flat answer (one row of values) or a table (rows of values). */
    static final class Answer {
        final boolean table;
        final List<String> names;
        final List<List<Object>> rows;

        Answer(boolean table, List<String> names, List<List<Object>> rows) {
            this.table = table;
            this.names = names;
            this.rows = rows;
        }
    }

    private final Connection db;
    private final HttpServer http;
    private final Set<String> activeCompanies = ConcurrentHashMap.newKeySet();
    private final Map<String, Op> ops = new HashMap<>();

    private ServiceStandIn(int port) throws IOException, SQLException {
        db = new org.h2.Driver().connect("jdbc:h2:mem:standin" + DATABASES.incrementAndGet(), new Properties());
        for (String script : new String[] {"schema.sql", "seed.sql"}) {
            InputStream in = ServiceStandIn.class.getResourceAsStream(script);
            try (Reader reader = in != null ? new InputStreamReader(in, StandardCharsets.UTF_8)
                    : Files.newBufferedReader(Paths.get("stubs/service/standin", script))) {
                RunScript.execute(db, reader);
            }
        }
        register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in with the seed data on the given port of this machine (0: a free one). */
    public static ServiceStandIn start(int port) throws IOException, SQLException {
        return new ServiceStandIn(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to put in the system property crmapp.service.url. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points this JVM's app at the stand-in: crmapp.service.url, and the HTTP proxy for the SMS gateway calls. */
    public void pointAppHere() {
        System.setProperty("crmapp.service.url", url());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /** Marks a company's account active: GetCompanyDetailsInfo [9] answers "Active" instead of "Expired". */
    public void activateCompany(String companyId) {
        activeCompanies.add(companyId.trim());
    }

    public void activateCompany(int companyId) {
        activateCompany(String.valueOf(companyId));
    }

    /** Every SMS recorded so far, oldest first: {via (MsgApi or the gateway host), mobile, text}. */
    public synchronized List<String[]> sms() throws SQLException {
        List<String[]> list = new ArrayList<>();
        for (List<Object> row : query("SELECT via, mobile, text FROM sms_log ORDER BY id").rows) {
            list.add(new String[] {(String) row.get(0), (String) row.get(1), (String) row.get(2)});
        }
        return list;
    }

    /** Runs a query on the stand-in's data (for checks), values as the service would send them. */
    public synchronized List<List<String>> select(String sql, Object... args) throws SQLException {
        List<List<String>> rows = new ArrayList<>();
        for (List<Object> row : query(sql, args).rows) {
            List<String> texts = new ArrayList<>();
            for (Object value : row) {
                texts.add(text(value));
            }
            rows.add(texts);
        }
        return rows;
    }

    public void stop() {
        http.stop(0);
        try {
            db.close();
        } catch (SQLException ignored) {
            // closing an in-memory database
        }
    }

    public static void main(String[] args) throws Exception {
        ServiceStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("SOAP service stand-in at " + server.url());
        System.out.println("Point the app at it: -Dcrmapp.service.url=" + server.url()
                + " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.toLowerCase(Locale.ROOT).endsWith("sendingsms.aspx")) {
                Map<String, String> q = new HashMap<>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                String host = exchange.getRequestURI().getHost() != null ? exchange.getRequestURI().getHost()
                        : exchange.getRequestHeaders().getFirst("Host");
                synchronized (this) {
                    update("INSERT INTO sms_log (gateway_user, gateway_password, mobile, text, sent, via) VALUES (?, ?, ?, ?, LOCALTIMESTAMP, ?)",
                            q.get("userid"), q.get("pass"), q.get("phone"), q.get("msg"), host);
                }
                reply(exchange, 200, "text/plain", "Message Sent");
            } else if ("POST".equals(exchange.getRequestMethod())) {
                soap(exchange);
            } else {
                reply(exchange, 404, "text/plain", "Not found");
            }
        } catch (Exception e) {
            reply(exchange, 500, "text/xml; charset=utf-8", fault("soap:Server", e.toString()));
        }
    }

    private void soap(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = null;
        for (Element e : children(factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement())) {
            if ("Body".equals(e.getLocalName())) {
                body = e;
            }
        }
        if (body == null || children(body).isEmpty()) {
            reply(exchange, 500, "text/xml; charset=utf-8", fault("soap:Client", "No SOAP body"));
            return;
        }
        Element request = children(body).get(0);
        String op = request.getLocalName();
        Map<String, String> p = new HashMap<>();
        for (Element e : children(request)) {
            String name = p.containsKey(e.getLocalName()) ? e.getLocalName() + "#2" : e.getLocalName();
            boolean nil = "true".equals(e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "null"))
                    || "true".equals(e.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil"));
            p.put(name, nil ? null : e.getTextContent());
        }
        Op handler = ops.get(op);
        if (handler == null) {
            reply(exchange, 500, "text/xml; charset=utf-8", fault("soap:Client", "Unknown operation " + op));
            return;
        }
        Answer answer;
        synchronized (this) {
            answer = handler.run(p);
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"")
                .append("http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><").append(op).append("Response xmlns=\"")
                .append(NAMESPACE).append("\"><").append(op).append("Result>");
        if (answer.table) {
            for (List<Object> row : answer.rows) {
                xml.append("<Table>");
                values(xml, answer.names, row);
                xml.append("</Table>");
            }
        } else if (!answer.rows.isEmpty()) {
            values(xml, answer.names, answer.rows.get(0));
        }
        xml.append("</").append(op).append("Result></").append(op).append("Response></soap:Body></soap:Envelope>");
        reply(exchange, 200, "text/xml; charset=utf-8", xml.toString());
    }

    private static void values(StringBuilder xml, List<String> names, List<Object> row) {
        for (int k = 0; k < row.size(); k++) {
            String name = names.get(k);
            String value = text(row.get(k));
            if (value.isEmpty()) {
                xml.append('<').append(name).append(" />");
            } else {
                xml.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
            }
        }
    }

    /** A value as the service writes it: dates MM/dd/yyyy hh:mm:ss aa, integral amounts without a decimal point. */
    private static String text(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof java.util.Date) {
            return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).format((java.util.Date) value);
        }
        if (value instanceof BigDecimal) {
            BigDecimal d = ((BigDecimal) value).stripTrailingZeros();
            return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
        }
        return value.toString();
    }

    private static String fault(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- data

    private Answer query(String sql, Object... args) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int k = 0; k < args.length; k++) {
                st.setObject(k + 1, args[k]);
            }
            try (ResultSet rs = st.executeQuery()) {
                ResultSetMetaData meta = rs.getMetaData();
                List<String> names = new ArrayList<>();
                for (int c = 1; c <= meta.getColumnCount(); c++) {
                    String label = meta.getColumnLabel(c);
                    names.add(label.matches("[A-Za-z][A-Za-z0-9_]{0,30}") ? label : "Column" + c);
                }
                List<List<Object>> rows = new ArrayList<>();
                while (rs.next()) {
                    List<Object> row = new ArrayList<>();
                    for (int c = 1; c <= names.size(); c++) {
                        row.add(rs.getObject(c));
                    }
                    rows.add(row);
                }
                return new Answer(true, names, rows);
            }
        }
    }

    private int update(String sql, Object... args) throws SQLException {
        try (PreparedStatement st = db.prepareStatement(sql)) {
            for (int k = 0; k < args.length; k++) {
                st.setObject(k + 1, args[k]);
            }
            return st.executeUpdate();
        }
    }

    private static Answer flat(Answer a) {
        return new Answer(false, a.names, a.rows.isEmpty() ? a.rows : a.rows.subList(0, 1));
    }

    /** A flat answer of the given values. */
    private static Answer values(Object... values) {
        List<String> names = new ArrayList<>();
        for (int k = 0; k < values.length; k++) {
            names.add("string");
        }
        return new Answer(false, names, Collections.singletonList(Arrays.asList(values)));
    }

    /** The first row of the query; when there is none, n empty values with value at index (a "not found" flag). */
    private Answer flatOr(int n, int index, String value, String sql, Object... args) throws SQLException {
        Answer a = query(sql, args);
        if (!a.rows.isEmpty()) {
            return flat(a);
        }
        Object[] empty = new Object[n];
        empty[index] = value;
        return values(empty);
    }

    private Object[] args(Map<String, String> p, String... names) {
        Object[] args = new Object[names.length];
        for (int k = 0; k < names.length; k++) {
            args[k] = p.get(names[k]);
        }
        return args;
    }

    private void table(String op, String sql, String... params) {
        ops.put(op, p -> query(sql, args(p, params)));
    }

    private void flat(String op, String sql, String... params) {
        ops.put(op, p -> flat(query(sql, args(p, params))));
    }

    /** An acknowledgement: [0] = ok or no by the number of rows the statement changed. */
    private void ack(String op, String ok, String no, String sql, String... params) {
        ops.put(op, p -> values(update(sql, args(p, params)) > 0 ? ok : no));
    }

    /** SQL condition: the column's value is in the comma-separated id list bound at this place ("3, 5, 9"). */
    private static String inList(String column) {
        return "LOCATE(',' || CAST(" + column + " AS VARCHAR) || ',', ',' || REPLACE(?, ' ', '') || ',') > 0";
    }

    /** A date the client sent as MM/dd/yyyy hh:mm:ss (12-hour, no AM/PM: the half-day nearer now is taken); now if none. */
    private static Timestamp clientTime(String text) {
        long now = System.currentTimeMillis();
        if (text == null) {
            return new Timestamp(now);
        }
        try {
            long t = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH).parse(text.trim()).getTime();
            return new Timestamp(t);
        } catch (ParseException noMarker) {
            try {
                long t = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.ENGLISH).parse(text.trim()).getTime();
                long pm = t + 12 * 3600_000L;
                return new Timestamp(Math.abs(pm - now) < Math.abs(t - now) ? pm : t);
            } catch (ParseException e) {
                return new Timestamp(now);
            }
        }
    }

    // ---------------------------------------------------------------- operations

    private void register() {
        // login, company, device
        ops.put("getContact", p -> {
            Answer a = query("SELECT e.company_id, e.emp_id, e.emp_name, c.name, e.password, e.user_type, e.shown_name"
                    + " FROM employee e JOIN company c ON c.company_id = e.company_id WHERE e.login = ?", p.get("username"));
            if (a.rows.isEmpty() || !a.rows.get(0).get(4).equals(p.get("Password"))) {
                return values(null, null, null, null, "false", null, null);
            }
            List<Object> row = new ArrayList<>(a.rows.get(0));
            row.set(4, "true");
            return values(row.toArray());
        });
        ops.put("GetCompanyDetailsInfo", p -> {
            Answer a = flat(query("SELECT sms_user, sms_password, address1, phone, address2, city, contact_no, name, company_id,"
                    + " 'Expired' AS status, sms_sender_id, licence FROM company WHERE company_id = ?", p.get("CompanyId")));
            if (!a.rows.isEmpty() && p.get("CompanyId") != null && activeCompanies.contains(p.get("CompanyId").trim())) {
                List<Object> row = new ArrayList<>(a.rows.get(0));
                row.set(9, "Active");
                return values(row.toArray());
            }
            return a;
        });
        ack("UpdateDeviceId", "true", "false", "UPDATE employee SET device_id = ?, device_name = ?"
                + " WHERE company_id = ? AND login = ? AND password = ?", "DeviceId", "DeviceName", "CompanyId", "UserName", "Pass");
        ops.put("GetDeviceId", p -> flatOr(3, 2, "false", "SELECT device_id, device_name, 'true' FROM employee"
                + " WHERE company_id = ? AND login = ? AND password = ? AND device_id IS NOT NULL",
                args(p, "CompanyId", "UserName", "Pass")));
        flat("UnicodeDetails", "SELECT unicode_details FROM company WHERE company_id = ?", "CompanyId");
        flat("CompanyDeatils", "SELECT detail0, detail1, detail2, detail3, detail4, detail5 FROM company WHERE company_id = ?",
                "CompanyId");
        ack("UpdatePasswordMethod", "true", "false", "UPDATE employee SET password = ? WHERE emp_name = ? AND company_id = ?",
                "NewPass", "UserName", "CompanyId");
        String dashboard = "SELECT (SELECT COALESCE(SUM(balance), 0) FROM customer WHERE company_id = ?),"
                + " (SELECT COALESCE(SUM(paying_amount), 0) FROM payment WHERE company_id = ? AND %1$s),"
                + " (SELECT COUNT(*) FROM complaint WHERE company_id = ? AND ticket = 'Open' AND %2$s),"
                + " (SELECT COUNT(*) FROM complaint WHERE company_id = ? AND ticket = 'Closed' AND %2$s),"
                + " (SELECT COUNT(*) FROM customer WHERE company_id = ? AND status = 'Paid'),"
                + " (SELECT COUNT(*) FROM customer WHERE company_id = ? AND status = 'UnPaid'), 'True'";
        flat("DashBoardData", String.format(dashboard, "TRUE", "TRUE"),
                "CompanyId", "CompanyId", "CompanyId", "CompanyId", "CompanyId", "CompanyId");
        String range = "CAST(%s AS DATE) BETWEEN PARSEDATETIME(?, 'MM/dd/yyyy') AND PARSEDATETIME(?, 'MM/dd/yyyy')";
        flat("DashBoardDateDateWise", String.format(dashboard, String.format(range, "paid_on"), String.format(range, "created")),
                "CompanyId", "CompanyId", "FromDate", "ToDate", "CompanyId", "FromDate", "ToDate", "CompanyId", "FromDate",
                "ToDate", "CompanyId", "CompanyId");

        // lookup lists
        table("EmpDetails", "SELECT emp_name, emp_id, mobile FROM employee WHERE company_id = ? ORDER BY emp_id", "CompanyId");
        String empAreas = " FROM area a JOIN employee_area x ON x.area_id = a.area_id WHERE a.company_id = ? AND x.emp_id = ?"
                + " ORDER BY a.area_id";
        table("AreaListDetails", "SELECT a.area_id, a.area_name" + empAreas, "CompanyId", "EmpId");
        table("AreaIDs", "SELECT a.area_id" + empAreas, "CompanyID", "EmpId");
        table("AreaDetails", "SELECT area_name FROM area WHERE company_id = ? ORDER BY area_id", "CompanyId");
        table("AreaDetailsForEmployee", "SELECT area_name FROM area WHERE company_id = ? AND " + inList("area_id")
                + " ORDER BY area_id", "CompanyId", "AreaId");
        table("IssueDetails", "SELECT issue_name, issue_id FROM issue WHERE company_id = ? ORDER BY issue_id", "CompanyId");
        table("BoxDetailsDropDown", "SELECT box_id, box_name, price FROM box WHERE company_id = ? ORDER BY box_id", "CompanyId");
        // the box screens read a dropdown name as "Name(price)" (split on ( ) = , : [5] name, [6] price)
        table("PackageDropdown", "SELECT package_id, package_name || '(' || price || ')' FROM package WHERE company_id = ?"
                + " ORDER BY package_id", "CompanyId");
        table("ChannelCateDropdown", "SELECT category_id, category_name FROM channel_category WHERE company_id = ?"
                + " ORDER BY category_id", "CompanyId");
        table("ChannelDropdown", "SELECT channel_name || '(' || price || ')', channel_id FROM channel WHERE company_id = ?"
                + " AND category_id = ? ORDER BY channel_id", "CompanyId", "Channel_Cate_Id");
        table("PackageDetails", "SELECT package_id, package_name, price FROM package WHERE company_id = ? AND box_id = ?"
                + " ORDER BY package_id", "CompanyId", "BoxID");
        table("ChannelDetails", "SELECT channel_id, channel_name, price FROM channel WHERE company_id = ? AND box_id = ?"
                + " ORDER BY channel_id", "CompanyId", "BoxID");
        flat("PackagePrice", "SELECT SUM(price) FROM package WHERE company_id = ? AND (box_id = ? OR CAST(? AS VARCHAR) IS NULL)", "CompanyId", "BoxId", "BoxId");
        flat("ChannelPrice", "SELECT SUM(price) FROM channel WHERE company_id = ? AND (box_id = ? OR CAST(? AS VARCHAR) IS NULL)", "CompanyId", "BoxId", "BoxId");

        // collection reports: 16 operations, one row shape: scope × period; [10] the receipt's total due (the row's
        // AmntToPay, printed as "Total Due")
        String collection = "SELECT c.user_id, c.name, y.paying_amount, y.balance, e.emp_name, y.receipt_no, y.paid_on, c.mobile,"
                + " k.package_name, c.card_no, y.amount_to_pay FROM payment y JOIN customer c ON c.cust_reg_id = y.cust_reg_id"
                + " LEFT JOIN employee e ON e.emp_id = y.emp_id LEFT JOIN package k ON k.package_id = c.package_id"
                + " WHERE y.company_id = ? AND ";
        String[] periods = {"Today", "Yesterday", "ThisMonth", "LastMonth"};
        String[] periodSql = {"CAST(y.paid_on AS DATE) = CURRENT_DATE",
                "CAST(y.paid_on AS DATE) = DATEADD('DAY', -1, CURRENT_DATE)",
                "y.paid_on >= DATE_TRUNC('MONTH', CURRENT_DATE)",
                "y.paid_on >= DATEADD('MONTH', -1, DATE_TRUNC('MONTH', CURRENT_DATE)) AND y.paid_on < DATE_TRUNC('MONTH', CURRENT_DATE)"};
        for (int k = 0; k < periods.length; k++) {
            String sql = collection + periodSql[k];
            table("AllCustomerDetails" + periods[k], sql + " ORDER BY y.paid_on", "CompanyID");
            table("AllCustomerDetailsEmp" + periods[k], sql + " AND y.emp_id = ? ORDER BY y.paid_on", "CompanyID", "EmpId");
            for (String scope : new String[] {"Area", "OnlyEmpArea"}) {
                // the LastMonth callers of OnlyEmpArea send the EmpId as a second AreaId
                ops.put("AllCustomerDetails" + scope + periods[k], p -> query(sql + " AND " + inList("c.area_id")
                        + " AND y.emp_id = ? ORDER BY y.paid_on", p.get("CompanyID"), p.get("AreaId"),
                        p.containsKey("EmpId") ? p.get("EmpId") : p.get("AreaId#2")));
            }
        }

        // customer record: 40 values, [25] "true" when found, [26] card no (the dialogs' username1, copied as the card),
        // [39] "True" when an invoice (a receipt) exists
        String record = "SELECT c.user_id, c.name, c.address, c.mobile, c.mobile2, c.email, c.balance, c.package_id,"
                + " c.activation_date, c.expiry_date, c.extra_conn, c.charges_per_conn, c.connection_type, c.pay_by, c.cust_reg_id,"
                + " c.install_charges, c.pay_by, k.price, c.company_id, c.billing_cycle, c.connection_type, c.route_code,"
                + " c.route_name, c.status, c.remarks, 'true', c.card_no, c.last_paid_date, c.box_no, c.last_paid_date,"
                + " c.last_paid_amount, c.status, a.area_name, k.package_name, c.area_id, c.gst_applicable, c.gst_applicable,"
                + " c.remarks, c.email, CASE WHEN EXISTS (SELECT 1 FROM payment y WHERE y.cust_reg_id = c.cust_reg_id)"
                + " THEN 'True' ELSE 'False' END FROM customer c LEFT JOIN area a ON a.area_id = c.area_id"
                + " LEFT JOIN package k ON k.package_id = c.package_id WHERE c.company_id = ? AND ";
        ops.put("GetUserDeatils", p -> flatOr(40, 25, "false", record + "c.user_id = ?", args(p, "CompanyId", "USerid")));
        ops.put("GetUserDeatilsForEmployee", p -> flatOr(40, 25, "false", record + "c.user_id = ? AND " + inList("c.area_id"),
                args(p, "CompanyId", "USerid", "AreaId")));
        ops.put("GetUserDeatilsByName", p -> flatOr(40, 25, "false", record + "LOWER(c.name) = LOWER(?) ORDER BY c.cust_reg_id",
                args(p, "CompanyId", "Name")));

        // customer lists: 14 columns in the slots every list passes to CustomerRecord (rows 0,1,3,2,4,5,7,6,8,9,11,10,12,13):
        // [2] balance, [3] package, [6] area, [7] address, [9] mobile (the list's mobile search), [12] expiry date, [13] last paid date
        String list = "SELECT c.user_id, c.name, c.balance, k.package_name, c.status, c.card_no, a.area_name, c.address, c.box_no,"
                + " c.mobile, c.gst_applicable, c.last_paid_amount, c.expiry_date, COALESCE(c.last_paid_date, c.activation_date)"
                + " FROM customer c LEFT JOIN area a ON a.area_id = c.area_id LEFT JOIN package k ON k.package_id = c.package_id"
                + " WHERE c.company_id = ?";
        // AccountExpiry (the admin All tab's calendar, "yyyy-M-d"; empty or absent: every customer): expiring that day
        table("CustomerDetailsAdmin", list + " AND (NULLIF(?, '') IS NULL OR CAST(c.expiry_date AS DATE)"
                + " = CAST(PARSEDATETIME(NULLIF(?, ''), 'yyyy-M-d') AS DATE)) ORDER BY c.cust_reg_id",
                "CompanyID", "AccountExpiry", "AccountExpiry");
        table("CustomerDetailsAdminPaid", list + " AND c.status = 'Paid' ORDER BY c.cust_reg_id", "CompanyID");
        table("CustomerDetailsAdminUnPaid", list + " AND c.status = 'UnPaid' ORDER BY c.cust_reg_id", "CompanyID");
        table("CustomerDetailsAdminPartialPaid", list + " AND c.status = 'PartialPaid' ORDER BY c.cust_reg_id", "CompanyID");
        table("CustomerDetailsAdminDisconnected", list + " AND c.status = 'Disconnected' ORDER BY c.cust_reg_id", "CompanyID");
        // the same AccountExpiry choice on the employee All tab (CustomerListFragment's calendar; Billing sends none)
        table("CustomerDetailsEmployee", list + " AND " + inList("c.area_id") + " AND (NULLIF(?, '') IS NULL"
                + " OR CAST(c.expiry_date AS DATE) = CAST(PARSEDATETIME(NULLIF(?, ''), 'yyyy-M-d') AS DATE)) ORDER BY c.cust_reg_id",
                "CompanyID", "AreaIds", "AccountExpiry", "AccountExpiry");
        for (String status : new String[] {"Paid", "PartialPaid", "UnPaid", "Disconnected"}) {
            table("CustomerDetailsEmployee" + status, list + " AND c.status = '" + status + "' AND " + inList("c.area_id")
                    + " ORDER BY c.cust_reg_id", "CompanyID", "AreaIds");
        }

        // transaction history: the last 5 payments; [2] paid amount and [7] receipt no (printed as "Inv No  PA  Date")
        String history = "SELECT c.user_id, c.name, y.paying_amount, y.paid_on, y.paying_amount, c.mobile, y.balance, y.receipt_no"
                + " FROM payment y JOIN customer c ON c.cust_reg_id = y.cust_reg_id WHERE y.company_id = ? AND c.user_id = ?";
        table("CustomerDetails", history + " ORDER BY y.paid_on DESC LIMIT 5", "CompanyID", "UserID");
        table("CustomerDetailsEmpWise", history + " AND " + inList("c.area_id") + " ORDER BY y.paid_on DESC LIMIT 5",
                "CompanyID", "UserID", "AreaIds");

        // paid / unpaid list: [0] the user id a row tap looks up (RecordItem.getName), [4] status
        String paidUnpaid = "SELECT c.user_id, c.name, c.mobile, c.balance, c.status, c.card_no, c.address, a.area_name, c.box_no"
                + " FROM customer c LEFT JOIN area a ON a.area_id = c.area_id WHERE c.company_id = ? AND c.status = ?";
        table("PaidUnpaidDetails", paidUnpaid + " ORDER BY c.cust_reg_id", "CompanyID", "status");
        table("PaidUnpaidDetailsEmpWise", paidUnpaid + " AND " + inList("c.area_id") + " ORDER BY c.cust_reg_id",
                "CompanyID", "status", "AreaIds");

        // payments and SMS
        String template = " FROM message WHERE company_id = ? AND kind = '%s' ORDER BY message_id";
        // no values while the company's payment SMS is off: the callers then leave out GetMessageDescForPayment and MsgApi
        flat("MessageCheckForReceivePayment", "SELECT message_id, 'True' FROM message WHERE company_id = ? AND kind = 'PAYMENT'"
                + " AND enabled ORDER BY message_id", "CompanyId");
        flat("GetMessageDescForPayment", "SELECT text, CASE WHEN enabled THEN 'True' ELSE 'False' END"
                + String.format(template, "PAYMENT"), "CompanyId");
        ops.put("InsertDetailsPayment", p -> payment(p, false));
        ops.put("InsertDetailsPaymentOffline", p -> payment(p, true));
        ops.put("InsertPaymentHistoryDetails", p -> {
            update("INSERT INTO payment_history (name, emp_name, taken_amount, balance, longitude, latitude, date_time,"
                    + " company_id, emp_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", args(p, "Name", "EmpName", "TakenAmnt", "Balance",
                    "longitute", "latitude", "DateTime", "CompanyId", "EmpId"));
            return values("True");
        });
        ops.put("MsgApi", p -> {
            update("INSERT INTO sms_log (sender_id, gateway_password, gateway_user, mobile, text, company_id, sent, via)"
                    + " VALUES (?, ?, ?, ?, ?, ?, LOCALTIMESTAMP, 'MsgApi')",
                    args(p, "SenderId", "Password", "UserName", "mobno", "Msg", "CompanyRegId"));
            return values("Sent");
        });
        // Uid: the customer's user id, or the user name of GetUserDeatils [26] (the card no) that some update dialogs send
        ack("CustomerUpdateDetails", "true", "false", "UPDATE customer SET mobile = ? WHERE company_id = ? AND ? IN (user_id, card_no)",
                "mobno", "CompanyId", "Uid");
        ack("Disconnect_User", "True", "False", "UPDATE customer SET status = 'Disconnected' WHERE user_id = ? AND company_id = ?",
                "UserId", "Company_Id");
        ops.put("Save_Box_Details", p -> {
            update("INSERT INTO customer_box (company_id, user_id, package_ids, channel_ids, box_id, box_amount, total_amount,"
                    + " activation, expiry, postpaid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, FALSE)", args(p, "CompanyId", "UserId",
                    "PackageIds", "ChannelIds", "BoxId", "BoxAmount", "TotalAmount", "Activation", "Expiry"));
            return values("true");
        });
        ops.put("Save_Box_DetailsPostPaid", p -> {
            update("INSERT INTO customer_box (company_id, user_id, package_ids, channel_ids, box_id, box_amount, total_amount,"
                    + " postpaid) VALUES (?, ?, ?, ?, ?, ?, ?, TRUE)", args(p, "CompanyId", "UserId", "PackageIds", "ChannelIds",
                    "BoxId", "BoxAmount", "TotalAmount"));
            return values("true");
        });
        // [6] the names of the box row's own packages (its package_ids)
        table("GetSubscribedDetails", "SELECT c.box_no, c.name, b.box_name, a.area_name, c.mobile, c.email,"
                + " (SELECT LISTAGG(k.package_name, ', ') WITHIN GROUP (ORDER BY k.package_id) FROM package k"
                + " WHERE k.company_id = x.company_id AND LOCATE(',' || CAST(k.package_id AS VARCHAR) || ',',"
                + " ',' || REPLACE(x.package_ids, ' ', '') || ',') > 0) AS package_name,"
                + " x.channel_ids, x.total_amount, c.status FROM customer_box x JOIN customer c ON c.user_id = x.user_id"
                + " AND c.company_id = x.company_id LEFT JOIN box b ON b.box_id = x.box_id LEFT JOIN area a ON a.area_id = c.area_id"
                + " WHERE x.company_id = ? AND x.user_id = ? ORDER BY x.id",
                "CompanyID", "UserId");

        // complaints: [0] customer, [1] ticket Open/Closed, [2] priority, [3] subject, [4] ComplaintId, [5] date, [6] by
        String complaints = "SELECT m.user_id || ' ' || COALESCE(c.name, ''), m.ticket, m.priority, COALESCE(i.issue_name, '')"
                + " || ': ' || m.comment, m.complaint_id, m.created, m.created_by FROM complaint m"
                + " LEFT JOIN customer c ON c.cust_reg_id = m.cust_reg_id LEFT JOIN issue i ON i.issue_id = m.issue_id"
                + " WHERE m.company_id = ?";
        table("AllUserComplaintDetails", complaints + " ORDER BY m.complaint_id DESC", "CompanyID");
        table("AllUserComplaintDetailsEmpWise", complaints + " AND m.emp_id = ? ORDER BY m.complaint_id DESC", "CompanyID", "EmpId");
        ops.put("InsertDetailsComplaints", p -> {
            update("INSERT INTO complaint (cust_reg_id, user_id, comment, ticket, area_id, issue_id, emp_id, company_id, created,"
                    + " priority, created_by) VALUES (?, ?, ?, ?, ?, ?, ?, ?, LOCALTIMESTAMP, 'Normal',"
                    + " (SELECT emp_name FROM employee WHERE emp_id = ?))", args(p, "CustRegId", "UserId", "Comment", "Ticket",
                    "AreaId", "IssueId", "EmpId", "CompanyId", "EmpId"));
            return values("True");
        });
        ack("UpdateDetailsComplaints", "True", "False", "UPDATE complaint SET ticket = ? WHERE complaint_id = ? AND company_id = ?",
                "Ticket", "ComplaintId", "CompanyId");
        String check = "SELECT text, CASE WHEN enabled THEN 'True' ELSE 'False' END, message_id";
        flat("GetMessageCheckForComplaintOpen", check + String.format(template, "COMPLAINT_CUSTOMER"), "CompanyId");
        flat("GetMessageCheckForComplaintOpenEmployee", check + String.format(template, "COMPLAINT_EMPLOYEE"), "CompanyId");
        String desc = "SELECT text, CASE WHEN enabled THEN 'True' ELSE 'False' END FROM message WHERE company_id = ? AND message_id = ?";
        flat("GetMessageDescComplaintOpen", desc, "CompanyId", "MessageId");
        flat("GetMessageDescComplaintOpenEmployee", desc, "CompanyId", "MessageId");

        // visits; not found: an empty answer, as the callers take a record only from more than one value
        String visit = "SELECT name, balance, 'true', mobile, user_id, address FROM customer WHERE company_id = ? AND user_id = ?";
        flat("VisitDetails", visit, "CompanyId", "UserId");
        flat("VisitDetailsForEmployee", visit + " AND " + inList("area_id"), "CompanyId", "UserId", "AreaId");
        ops.put("VisitDate", p -> {
            update("INSERT INTO visit (visit_date, user_id, company_id) VALUES (PARSEDATETIME(LEFT(?, 10), 'MM/dd/yyyy'), ?, ?)",
                    args(p, "Date", "UserId", "CompanyId"));
            return values("true");
        });
        table("SearchDetails", "SELECT c.user_id, c.name, c.balance FROM visit v JOIN customer c ON c.user_id = v.user_id"
                + " AND c.company_id = v.company_id JOIN area a ON a.area_id = c.area_id"
                + " WHERE v.visit_date = PARSEDATETIME(LEFT(?, 10), 'MM/dd/yyyy') AND v.company_id = ? AND a.area_name = ?"
                + " ORDER BY v.id", "Date", "CompanyId", "AreaNAme");

        // offline download; the offline screens and receipts show UserDetails column 4 (row [5]) as the
        // address and column 5 (row [6]) as the status, so those come in that order
        table("OfflineAndroid", "SELECT c.name, c.user_id, c.balance, c.name, c.mobile, c.address, c.status, c.area_id,"
                + " c.last_paid_date, c.expiry_date FROM customer c"
                + " WHERE c.company_id = ? AND " + inList("c.area_id") + " ORDER BY c.cust_reg_id", "CompanyId", "AreaId");
        // [14] the last paid amount the offline screens show; [19] ExpiryDateForSlip: the expiry date the offline receipt is uploaded with
        table("OfflineAndroidForEmp", "SELECT c.cust_reg_id, c.user_id, c.activation_date, c.expiry_date, c.package_id,"
                + " c.extra_conn, c.install_charges, c.charges_per_conn, c.pay_by, NULL, NULL, NULL, 0, c.balance, c.last_paid_amount,"
                + " NULL, c.balance,"
                + " c.last_paid_date, c.company_id, c.expiry_date, NULL FROM customer c WHERE c.company_id = ? AND " + inList("c.area_id")
                + " ORDER BY c.cust_reg_id", "CompanyId", "AreaId");
    }

    /**
     * InsertDetailsPayment / InsertDetailsPaymentOffline: stores the receipt and the customer's new balance (Paid when
     * nothing is left, else PartialPaid) and answers the receipt as the receipt screens read it: [0] "true", [1] and [3]
     * receipt no, [4] user id, [5] customer name, [6] mobile, [7] amount to pay, [8] paid amount, [9] balance, [12]/[13] SMS
     * gateway user/password, [15]/[16] last paid amount/date (this payment), [17] card no, [18] package, [19] SMS sender
     * id, [20] the description (remark; empty when none was given).
     */
    private Answer payment(Map<String, String> p, boolean offline) throws SQLException {
        if (query("SELECT 1 FROM customer WHERE company_id = ? AND cust_reg_id = ?", args(p, "CompanyId", "CustRegId")).rows.isEmpty()) {
            return values("false");
        }
        Timestamp at = clientTime(p.containsKey("dates") ? p.get("dates") : p.get("LastPaidDate"));
        BigDecimal balance = new BigDecimal(p.get("Balance").trim());
        try (PreparedStatement st = db.prepareStatement("INSERT INTO payment (cust_reg_id, user_id, activation_date, old_exp_date,"
                + " package_id, extra_conn, install_charges, charges_per_conn, pay_by, amount_to_pay, paying_amount, emp_id, balance,"
                + " company_id, expiry_date_for_slip, gst_applicable, description, paid_on, offline)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
            Object[] values = args(p, "CustRegId", "UserId", "ActivationDate", "OldExpDate", "PackageId", "NoofExtraConn",
                    "InstallCharges", "ChargesPerConn", "PayBy", "AmountToPay", "PayingAmount", "EmpId", "Balance", "CompanyId",
                    "ExpiryDateForSlip", "GstApplicable", "Description");
            for (int k = 0; k < values.length; k++) {
                st.setObject(k + 1, values[k]);
            }
            st.setTimestamp(values.length + 1, at);
            st.setBoolean(values.length + 2, offline);
            st.executeUpdate();
            try (ResultSet keys = st.getGeneratedKeys()) {
                keys.next();
                int receipt = keys.getInt(1);
                update("UPDATE customer SET balance = ?, status = ?, last_paid_date = ?, last_paid_amount = ? WHERE cust_reg_id = ?",
                        balance, balance.signum() > 0 ? "PartialPaid" : "Paid", at, p.get("PayingAmount"), p.get("CustRegId"));
                return flat(query("SELECT 'true', y.receipt_no, y.paid_on, y.receipt_no, c.user_id, c.name, c.mobile, y.amount_to_pay,"
                        + " y.paying_amount, y.balance, o.address1, o.city, o.sms_user, o.sms_password, y.pay_by, c.last_paid_amount,"
                        + " c.last_paid_date, c.card_no, k.package_name, o.sms_sender_id, y.description FROM payment y"
                        + " JOIN customer c ON c.cust_reg_id = y.cust_reg_id JOIN company o ON o.company_id = y.company_id"
                        + " LEFT JOIN employee e ON e.emp_id = y.emp_id LEFT JOIN package k ON k.package_id = c.package_id"
                        + " WHERE y.receipt_no = ?", receipt));
            }
        }
    }
}
