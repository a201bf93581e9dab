/*
 * Stand-in for the company server behind AppConfig.BASE_URL of the customer-service app.
 * This is NOT the real server: it is a small local replacement written from the calls the app
 * makes (apiInterface/ApiCalls.java), keeping all state in memory and reading reference data
 * (app version, zones, companies, machines, natures, one demo account) from data.txt.
 *
 * Start (JDK 17, from the repository root):
 *     java stubs/backend/BackendServer.java [port] [data file]
 * Port defaults to 8080, the data file to stubs/backend/data.txt. It binds 127.0.0.1 and prints
 * the base URL to use, http://127.0.0.1:PORT/service/index.php/ (AppConfig reads BASE_URL from the
 * system property app.base.url). OTPs, the stand-in for the SMS, are printed on the console.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    private static final String CONTEXT = "/service/index.php/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern UID_IN_TOKEN = Pattern.compile("\"uid\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))");

    /** One answer: HTTP status plus the four envelope keys the app's JacksonParser requires. */
    private record Answer(int http, int code, String title, String desc, Object data) { }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();

    // reference data from the data file
    private String currentVersion = "1.0";
    private final List<Map<String, String>> zones = new ArrayList<>();
    private final List<Map<String, String>> companies = new ArrayList<>();
    private final List<Map<String, String>> machines = new ArrayList<>();
    private final List<Map<String, String>> models = new ArrayList<>();
    private final List<Map<String, String>> natures = new ArrayList<>();

    // state, changed by the calls
    private final List<Map<String, String>> customers = new ArrayList<>();
    private final List<Map<String, String>> complaints = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> notifications = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final Map<String, String> pendingOtp = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextUid = 1;
    private int nextComplaint = 1001;
    private int nextNotification = 1;
    private int nextUpload = 1;

    private BackendServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port, Path dataFile) {
        try {
            BackendServer backend = new BackendServer(port, dataFile);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP made for that mobile, or null. */
    public synchronized String otpFor(String mobile) {
        return lastOtp.get(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of("stubs", "backend", "data.txt");
        BackendServer backend = start(port, data);
        System.out.println("Stand-in backend running. Base URL: http://127.0.0.1:" + backend.port() + CONTEXT);
    }

    // ---------------------------------------------------------------- data file

    private void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            for (int i = 0; i < f.length; i++) {
                f[i] = f[i].trim();
            }
            try {
                record(f);
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                throw new IOException("Bad record in " + file + ": " + line);
            }
        }
    }

    private void record(String[] f) {
        switch (f[0]) {
            case "version" -> currentVersion = f[1];
            case "zone" -> zones.add(rec("zid", f[1], "zonecode", f[2], "zonename", f[3]));
            case "company" -> companies.add(rec("cid", f[1], "name", f[2], "zid", f[3], "address", f[4], "email", f[5]));
            case "machine" -> machines.add(rec("machineid", f[1], "machinename", f[2]));
            case "model" -> models.add(rec("mid", f[1], "machineid", f[2], "model", f[3], "serialno", f[4], "cid", f[5]));
            case "nature" -> natures.add(rec("nid", f[1], "nature", f[2]));
            case "customer" -> {
                customers.add(rec("uid", f[1], "username", f[2], "password", f[3], "customername", f[4],
                        "mobile", f[5], "emailid", f[6], "designation", f[7], "cid", f[8], "pushid", ""));
                nextUid = Math.max(nextUid, number(f[1]) + 1);
            }
            case "complaint" -> {
                complaints.add(complaint(f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12]));
                nextComplaint = Math.max(nextComplaint, number(f[1]) + 1);
            }
            default -> throw new IllegalArgumentException(f[0]);
        }
    }

    private static Map<String, String> complaint(String id, String uid, String cid, String zoneid, String machine,
                                                 String model, String serial, String nature, String description,
                                                 String status, String created, String empname) {
        return rec("complaint_id", id, "cmp_id", cid, "uid", uid, "zoneid", zoneid, "machinename", machine,
                "machinemodel", model, "machine_serialno", serial, "nature_of_complaint", nature,
                "description", description, "status", status, "status_name", capitalize(status), "sub_status", "",
                "created_time", created, "call_receivedtime", created, "accepted_date", "", "empname", empname,
                "empemail", "", "app_customer_feedback", "", "executive_rating", "", "company_rating", "");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        byte[] out;
        try {
            String full = ex.getRequestURI().getPath();
            String path = full.startsWith(CONTEXT) ? full.substring(CONTEXT.length()) : full;
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            synchronized (this) { // the answer may hold live records, so it is written out here too
                answer = full.startsWith(CONTEXT) ? route(path, form, ex, type, body)
                        : new Answer(404, 0, "Failed", "Unknown path: " + path, "");
                out = envelope(answer);
            }
        } catch (RuntimeException e) {
            answer = new Answer(500, 0, "Failed", "Server error: " + e, "");
            out = envelope(answer);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(answer.http(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(Answer answer) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("data_statuscode", answer.code());
        envelope.put("data_statustitle", answer.title());
        envelope.put("data_statusdesc", answer.desc());
        envelope.put("data", answer.data());
        StringBuilder json = new StringBuilder();
        json(json, envelope);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private Answer route(String path, Map<String, String> f, HttpExchange ex, String type, byte[] body) {
        if (path.startsWith("customer/get_all_complaints/")) {
            return ok("Complaints", complaintsOf(path.substring("customer/get_all_complaints/".length()), ""));
        }
        return switch (path) {
            case "common/app_update_status" -> appVersion(f);
            case "customer/send_mobile" -> sendOtp(f);
            case "superadmin/customer_login" -> register(f);
            case "customer" -> login(f);
            case "customer/update_customer_pushid" -> pushId(f);
            case "customer/update_password" -> updatePassword(f);
            case "common/forgot_password" -> forgotPassword(f);
            case "servicecoordinator/get_serial_info" -> serialInfo(f);
            case "customer/update_company" -> linkCompany(f);
            case "superadmin/get_all_zones" -> ok("Zones", zones);
            case "superadmin/get_all_customers" -> ok("Customers", companyList());
            case "superadmin/getall_machine" -> ok("Machines", machineList());
            case "superadmin/get_all_natureofcomplaints" -> ok("Natures of complaint", natureList());
            case "common/upload_file" -> upload(type, body);
            case "customer/add_new_complaint" -> saveComplaint(f);
            case "customer/search_complaint" -> ok("Complaints", complaintsOf(f.getOrDefault("uid", ""), f.getOrDefault("search", "")));
            case "customer/update_customer_feedback" -> feedback(f);
            case "app/notification/clist" -> notificationList(ex.getRequestHeaders().getFirst("x-access-token"));
            default -> new Answer(404, 0, "Failed", "Unknown path: " + path, "");
        };
    }

    // ---------------------------------------------------------------- calls

    private Answer appVersion(Map<String, String> f) {
        String version = f.getOrDefault("version", "");
        if (version.isBlank()) {
            return fail("Version is required");
        }
        if (compareVersions(version, currentVersion) < 0) {
            return new Answer(200, 3, "Update", "Version " + currentVersion + " is available",
                    Map.of("update_needed", true));
        }
        return ok("App is up to date", "");
    }

    private Answer sendOtp(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile", "").trim();
        if (!mobile.matches("\\+?\\d{6,15}")) {
            return fail("Invalid mobile number");
        }
        String otp = String.valueOf(1000 + random.nextInt(9000));
        lastOtp.put(mobile, otp);
        pendingOtp.put(mobile, otp);
        System.out.println("OTP for " + mobile + ": " + otp);
        return ok("OTP sent to " + mobile, "");
    }

    private Answer register(Map<String, String> f) {
        String missing = missing(f, "customername", "mobile", "username", "password", "otp");
        if (missing != null) {
            return fail("Missing field: " + missing);
        }
        String mobile = f.get("mobile").trim();
        if (!f.get("otp").trim().equals(pendingOtp.get(mobile))) {
            return fail("Invalid OTP");
        }
        if (find(customers, "username", f.get("username")) != null) {
            return fail("Username already exists");
        }
        pendingOtp.remove(mobile);
        String uid = String.valueOf(nextUid++);
        customers.add(rec("uid", uid, "username", f.get("username").trim(), "password", f.get("password"),
                "customername", f.get("customername"), "mobile", mobile, "emailid", f.getOrDefault("email", ""),
                "designation", f.getOrDefault("designation", ""), "cid", "", "pushid", ""));
        return ok("Registration successful", List.of(rec("lid", uid, "customername", f.get("customername"))));
    }

    private Answer login(Map<String, String> f) {
        Map<String, String> c = find(customers, "username", f.get("username"));
        if (c == null || !c.get("password").equals(f.get("password"))) {
            return fail("Invalid username or password");
        }
        if (f.containsKey("pushid")) {
            c.put("pushid", f.get("pushid"));
        }
        return ok("Login successful", customerView(c));
    }

    private Answer pushId(Map<String, String> f) {
        Map<String, String> c = find(customers, "uid", f.get("uid"));
        if (c == null) {
            return fail("Unknown customer");
        }
        c.put("pushid", f.getOrDefault("pushid", ""));
        return ok("Push id updated", "");
    }

    private Answer updatePassword(Map<String, String> f) {
        Map<String, String> c = find(customers, "uid", f.get("uid"));
        if (c == null) {
            return fail("Unknown customer");
        }
        if (!c.get("password").equals(f.get("oldpassword"))) {
            return fail("Old password is incorrect");
        }
        String newPassword = f.getOrDefault("newpassword", "");
        if (newPassword.isEmpty()) {
            return fail("New password is required");
        }
        c.put("password", newPassword);
        return ok("Password updated", "");
    }

    private Answer forgotPassword(Map<String, String> f) {
        String email = f.getOrDefault("email", "").trim();
        if (email.isEmpty()) {
            return fail("Email is required");
        }
        if (find(customers, "emailid", email) == null) {
            return fail("No customer is registered with this email");
        }
        return ok("A password reset mail was sent to " + email, "");
    }

    private Answer serialInfo(Map<String, String> f) {
        Map<String, String> m = find(models, "serialno", f.get("serialno"));
        if (m == null) {
            return fail("Invalid serial number");
        }
        return ok("Serial number found", List.of(rec("machinename", machineName(m.get("machineid")),
                "machinemodel", m.get("model"), "customerame", companyName(m.get("cid")))));
    }

    private Answer linkCompany(Map<String, String> f) {
        Map<String, String> m = find(models, "serialno", f.get("serialno"));
        if (m == null) {
            return fail("Invalid serial number");
        }
        Map<String, String> c = find(customers, "uid", f.get("uid"));
        if (c == null) {
            return fail("Unknown customer");
        }
        c.put("cid", m.get("cid"));
        return ok("Linked to " + companyName(m.get("cid")), List.of());
    }

    private Answer upload(String type, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !bm.find()) {
            return fail("Expected multipart/form-data");
        }
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (fm.find()) {
                int from = headersEnd + headerEnd.length;
                int to = Math.max(from, next - 2); // the CRLF before the delimiter belongs to it
                byte[] content = Arrays.copyOfRange(body, from, to);
                String original = fm.group(1);
                int dot = original.lastIndexOf('.');
                String ext = dot >= 0 ? original.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
                String name = "upload_" + System.currentTimeMillis() + "_" + (nextUpload++) + ext;
                uploads.put(name, content);
                return ok("File uploaded", name);
            }
            at = next;
        }
        return fail("No file in upload");
    }

    private Answer saveComplaint(Map<String, String> f) {
        Map<String, String> c = find(customers, "uid", f.get("uid"));
        if (c == null) {
            return fail("Unknown customer");
        }
        String missing = missing(f, "machinename", "serialno", "model", "nature");
        if (missing != null) {
            return fail("Missing field: " + missing);
        }
        Map<String, String> known = find(natures, "nid", f.get("nature"));
        String nature = known != null ? known.get("nature") : f.get("nature").trim();
        String cid = f.getOrDefault("customerid", "").isBlank() ? c.get("cid") : f.get("customerid").trim();
        String id = "CMP" + (nextComplaint++);
        Map<String, String> record = complaint(id, c.get("uid"), cid, f.getOrDefault("zoneid", ""),
                f.get("machinename").trim(), f.get("model").trim(), f.get("serialno").trim(), nature,
                f.getOrDefault("description", ""), "open", LocalDateTime.now().format(TIME), "");
        record.put("location", f.getOrDefault("location", ""));
        record.put("site", f.getOrDefault("site", ""));
        record.put("images", f.getOrDefault("images", ""));
        complaints.add(record);
        notifications.computeIfAbsent(c.get("uid"), k -> new ArrayList<>()).add(rec(
                "_id", "N" + (nextNotification++), "title", "Complaint registered",
                "body", "Your complaint " + id + " for " + record.get("machinename") + " " + record.get("machinemodel")
                        + " (" + record.get("machine_serialno") + ") is registered.",
                "jobId", id, "status", "open"));
        return ok("Complaint " + id + " registered", id);
    }

    private Answer feedback(Map<String, String> f) {
        Map<String, String> cmp = find(complaints, "complaint_id", f.get("complaint_id"));
        if (cmp == null) {
            return fail("Unknown complaint");
        }
        cmp.put("app_customer_feedback", f.getOrDefault("comments", ""));
        cmp.put("executive_rating", f.getOrDefault("executive_rating", ""));
        cmp.put("company_rating", f.getOrDefault("company_rating", ""));
        return ok("Feedback saved", "");
    }

    private Answer notificationList(String token) {
        Matcher m = UID_IN_TOKEN.matcher(token == null ? "" : token);
        if (!m.find()) {
            return new Answer(200, 0, "Failed", "Missing or invalid x-access-token", List.of());
        }
        String uid = m.group(1) != null ? m.group(1) : m.group(2);
        if (find(customers, "uid", uid) == null) {
            return new Answer(200, 0, "Failed", "Unknown customer", List.of());
        }
        return ok("Notifications", notifications.getOrDefault(uid, List.of()));
    }

    // ---------------------------------------------------------------- views and lookups

    private Map<String, String> customerView(Map<String, String> c) {
        String company = companyName(c.get("cid"));
        return rec("uid", c.get("uid"), "cid", c.get("cid"), "username", c.get("username"),
                "customername", c.get("customername"), "mobile", c.get("mobile"), "emailid", c.get("emailid"),
                "designation", c.get("designation"), "companyname", company, "customerame", company);
    }

    private List<Map<String, String>> companyList() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> co : companies) {
            list.add(rec("cid", co.get("cid"), "customerame", co.get("name"), "customername", co.get("name"),
                    "companyname", co.get("name"), "customeradress", co.get("address"), "emailid", co.get("email"),
                    "zoneid", co.get("zid")));
        }
        return list;
    }

    private List<Map<String, Object>> machineList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> ma : machines) {
            List<Map<String, String>> own = new ArrayList<>();
            for (Map<String, String> mo : models) {
                if (mo.get("machineid").equals(ma.get("machineid"))) {
                    own.add(rec("mid", mo.get("mid"), "model", mo.get("model"), "machinemodel", mo.get("model"),
                            "machinename", ma.get("machinename"), "serialno", mo.get("serialno"),
                            "pid", ma.get("machineid")));
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("machineid", ma.get("machineid"));
            entry.put("machinename", ma.get("machinename"));
            entry.put("machine_name", ma.get("machinename"));
            entry.put("model", own);
            list.add(entry);
        }
        return list;
    }

    private List<Map<String, String>> natureList() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> n : natures) {
            list.add(rec("nid", n.get("nid"), "nature_of_complaints", n.get("nature")));
        }
        return list;
    }

    /** The uid's complaints whose id, serial number, model or nature contains the text (any case). */
    private List<Map<String, String>> complaintsOf(String uid, String search) {
        String text = search.trim().toLowerCase(Locale.ROOT);
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> cmp : complaints) {
            if (!cmp.get("uid").equals(uid.trim())) {
                continue;
            }
            for (String key : new String[] {"complaint_id", "machine_serialno", "machinemodel", "nature_of_complaint"}) {
                if (cmp.get(key).toLowerCase(Locale.ROOT).contains(text)) {
                    list.add(cmp);
                    break;
                }
            }
        }
        return list;
    }

    private String machineName(String machineId) {
        Map<String, String> m = find(machines, "machineid", machineId);
        return m == null ? "" : m.get("machinename");
    }

    private String companyName(String cid) {
        Map<String, String> co = find(companies, "cid", cid);
        return co == null ? "" : co.get("name");
    }

    /** The first record whose key equals the (trimmed) value, ignoring case; null if none. */
    private static Map<String, String> find(List<Map<String, String>> records, String key, String value) {
        for (Map<String, String> r : records) {
            if (value != null && !value.isBlank() && r.get(key).equalsIgnoreCase(value.trim())) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static Answer ok(String desc, Object data) {
        return new Answer(200, 1, "Success", desc, data);
    }

    private static Answer fail(String desc) {
        return new Answer(200, 0, "Failed", desc, "");
    }

    private static String missing(Map<String, String> f, String... names) {
        for (String name : names) {
            if (f.getOrDefault(name, "").isBlank()) {
                return name;
            }
        }
        return null;
    }

    private static Map<String, String> rec(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static int number(String text) {
        String digits = text.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : digits.length() > 9 ? Integer.MAX_VALUE : Integer.parseInt(digits);
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    /** Compares dotted versions part by part as numbers; missing parts count as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Writes null, strings, numbers, booleans, maps and lists as JSON. */
    private static void json(StringBuilder sb, Object value) {
        if (value == null) {
            sb.append("null");
        } else if (value instanceof Number || value instanceof Boolean) {
            sb.append(value);
        } else if (value instanceof Map<?, ?> map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : map.entrySet()) {
                sb.append(sep);
                json(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof List<?> list) {
            sb.append('[');
            for (int i = 0; i < list.size(); i++) {
                sb.append(i == 0 ? "" : ",");
                json(sb, list.get(i));
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char ch : value.toString().toCharArray()) {
                switch (ch) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    default -> sb.append(ch < 0x20 || ch == '\u2028' || ch == '\u2029'
                            ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
                }
            }
            sb.append('"');
        }
    }
}
