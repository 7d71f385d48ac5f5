/*
 * STAND-IN for the estate's server (the app's Api.headHttp). The real server commands the barriers, IU readers, LPR
 * cameras and cameras of an estate and can't be had here, so this plain in-process server takes its place for runs and
 * tests. It serves exactly the requests of sg.elrazo.commonmodule.net.IApi on 127.0.0.1 (a free port), answering
 * {"code":..,"msg":..,"data":..} (paged lists as {"code":..,"msg":..,"total":..,"rows":..}) with HTTP status 200; a
 * failure is a non-2xx "code" with a message. Every answer is computed from its state and the request: opening a
 * barrier adds the entry or exit to the parking record (and so to the access history) and takes the vehicle off the
 * waiting list. The starting state is stubs/server/estate-data.json, read as the class-path resource /estate-data.json
 * by start(). Uses the JDK's com.sun.net.httpserver and Gson only.
 *
 *   EstateServer server = EstateServer.start();   // server.baseUrl() is "http://127.0.0.1:PORT/"
 *   ...
 *   server.stop();
 */
package estateserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EstateServer implements AutoCloseable {

    // ---- the data file's shape (field names as in estate-data.json) ----

    static final class Data {
        List<Condo> condos = new ArrayList<>();
        List<Account> accounts = new ArrayList<>();
        List<Barrier> barriers = new ArrayList<>();
        List<VehicleType> vehicleTypes = new ArrayList<>();
        List<Block> blocks = new ArrayList<>();
        List<Reason> reasons = new ArrayList<>();
        List<Invitation> invitations = new ArrayList<>();
        List<Registration> registrations = new ArrayList<>();
        List<Record> parkingRecords = new ArrayList<>();
        List<Waiting> waiting = new ArrayList<>();
    }

    static final class Condo { int condoId; String condoName; boolean isIU; }

    static final class Account { String email; String password; int condoId; }

    static final class Barrier { int deviceId; int condoId; String name; int vehicleAccess; List<Device> devices; }

    static final class Device { String deviceType; String onlineType; }

    /** Fields exactly as the app's VehicleTypeModel reads them. */
    static final class VehicleType {
        String vehicleTypeName; int vehicleTypeId;
        int phoneNoWriteType; int driverNameWriteType; int pictureWriteType; int unitNoWriteType;
        int iconType; int condoId; String delayTime; int residenceTime; int eventType;
    }

    static final class Block { int blockId; int condoId; String name; List<Floor> floors; }

    static final class Floor { String name; List<Unit> units; }

    static final class Unit { int unitId; String name; List<Integer> permittedTypeIds; }

    static final class Reason { int reasonId; int condoId; String reason; }

    static final class Invitation {
        int invitationId; int condoId; String qrCode; int unitId; String visitorName; int visitorCount;
        String contactNumber; String carPlateNo; int vehicleTypeId; String startTime; String endTime;
        transient long startAt, endAt;
    }

    static final class Registration {
        int condoId; String carPlateNo; int vehicleTypeId; int unitId; String contactNumber;
        String startTime; String endTime;
        transient long startAt, endAt;
    }

    /** One vehicle's stay: entry (deviceIdIn, createTime) and exit (deviceIdOut, sortTime). */
    static final class Record {
        int vehicleId; int condoId; String carPlateNo; int vehicleTypeId;
        Integer deviceIdIn; String createTime; Integer deviceIdOut; String sortTime;
        Integer unitId; String phoneNo; String driverName; String picture; Integer invitationId; String remarks;
        String createBy; String updateBy;
        transient Long inAt, outAt;
    }

    /** A vehicle the LPR saw waiting at a barrier. */
    static final class Waiting {
        int vehicleId; String carPlateNo; int deviceId; String accessTime;
        transient long at;
    }

    // ---- state ----

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-])(?:(\\d+)d)?(?:(\\d+)h)?(?:(\\d+)m)?)?");

    private final Data data;
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextVehicleId;
    private HttpServer http;

    private EstateServer(Data data) {
        this.data = data;
        long now = System.currentTimeMillis();
        int maxId = 0;
        for (Invitation i : data.invitations) { i.startAt = time(i.startTime, now); i.endAt = time(i.endTime, now); }
        for (Registration r : data.registrations) { r.startAt = time(r.startTime, now); r.endAt = time(r.endTime, now); }
        for (Record r : data.parkingRecords) {
            checkBarrier(r.deviceIdIn, r.condoId, 0);
            checkBarrier(r.deviceIdOut, r.condoId, 1);
            if (type(r.condoId, r.vehicleTypeId) == null)
                throw new IllegalStateException("record " + r.vehicleId + " has an unknown vehicle type");
            r.inAt = r.createTime == null ? null : time(r.createTime, now);
            r.outAt = r.sortTime == null ? null : time(r.sortTime, now);
            maxId = Math.max(maxId, r.vehicleId);
        }
        for (Waiting w : data.waiting) {
            w.at = time(w.accessTime, now);
            maxId = Math.max(maxId, w.vehicleId);
            Barrier b = barrier(w.deviceId);
            if (b == null) throw new IllegalStateException("waiting vehicle at unknown barrier " + w.deviceId);
            Record r = record(b.condoId, w.vehicleId);
            if (b.vehicleAccess == 1 && (r == null || r.outAt != null || !r.carPlateNo.equalsIgnoreCase(w.carPlateNo)))
                throw new IllegalStateException("vehicle waiting at an exit has no open record: " + w.vehicleId);
            if (b.vehicleAccess == 0 && r != null)
                throw new IllegalStateException("vehicle waiting at an entry already has a record: " + w.vehicleId);
        }
        nextVehicleId = maxId + 1;
    }

    private void checkBarrier(Integer deviceId, int condoId, int vehicleAccess) {
        if (deviceId == null) return;
        Barrier b = barrier(deviceId);
        if (b == null || b.condoId != condoId || b.vehicleAccess != vehicleAccess)
            throw new IllegalStateException("record uses barrier " + deviceId + " of another condo or direction");
    }

    /** Starts a server on 127.0.0.1 with a free port, from the class-path resource /estate-data.json. */
    public static EstateServer start() throws IOException {
        return start(0);
    }

    /** The same on the given port (0: a free one), so a test can start the server afresh where the app points. */
    public static EstateServer start(int port) throws IOException {
        InputStream in = EstateServer.class.getResourceAsStream("/estate-data.json");
        if (in == null) throw new IOException("class-path resource /estate-data.json not found");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return start(reader, port);
        }
    }

    private static EstateServer start(Reader dataJson, int port) throws IOException {
        EstateServer server = new EstateServer(GSON.fromJson(dataJson, Data.class));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void close() {
        stop();
    }

    // ---- light reads of the state for tests (all condos, in the form the API answers) ----

    /** The vehicles waiting at barriers, as pendingList answers them. */
    public synchronized List<JsonObject> waitingList() {
        List<JsonObject> out = new ArrayList<>();
        for (Waiting w : data.waiting) out.add(waitingJson(w, System.currentTimeMillis()));
        return out;
    }

    /** The parking records, as vehicle/details answers them. */
    public synchronized List<JsonObject> parkingRecords() {
        List<JsonObject> out = new ArrayList<>();
        for (Record r : data.parkingRecords) out.add(recordJson(r, System.currentTimeMillis()));
        return out;
    }

    /** The entry and exit events, newest first, as accessList answers them. */
    public synchronized List<JsonObject> accessRecords() {
        return accessEvents(null);
    }

    /** The bytes of a file stored by common/upload, or null. */
    public synchronized byte[] uploadedFile(String fileName) {
        return uploads.get(fileName);
    }

    /** Whether the token is that of a logged-in account. */
    public synchronized boolean isTokenActive(String token) {
        return tokens.containsKey(token);
    }

    // ---- HTTP ----

    private static final List<String> PATHS = List.of("/app/login", "/app/logout", "/app/resetPwd",
            "/app/access/accessList", "/app/access/pendingList", "/app/vehicle/recordsList", "/app/device/user",
            "/app/invitation/search", "/app/vehicle/typeList", "/app/choice/unit", "/app/common/upload",
            "/app/device/opendoor", "/app/vehicle/details", "/app/device/remarks", "/app/invitation/scanCode");
    private static final String REASONS = "/web/system/reason/listReason/";

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                answer = route(ex, body);
            }
        } catch (RuntimeException e) {
            answer = fail(500, "Server error: " + e);
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(HttpExchange ex, byte[] body) {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        boolean reasons = path.startsWith(REASONS);
        if (!reasons && !PATHS.contains(path)) return fail(404, "Not found: " + path);
        String wanted = reasons ? "GET" : path.equals("/app/resetPwd") ? "PUT" : "POST";
        if (!wanted.equals(method)) return fail(405, "Method " + method + " not allowed for " + path);

        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/");
        JsonObject req;
        if (multipart || body.length == 0) {
            req = new JsonObject();
        } else {
            try {
                JsonElement parsed = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                req = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return fail(400, "The request body is not JSON");
            }
        }

        if (path.equals("/app/login")) return login(req);

        Account me = null;
        List<String> auth = ex.getRequestHeaders().get("Authorization");
        if (auth != null) for (String t : auth) if (tokens.containsKey(t.trim())) me = tokens.get(t.trim());
        if (me == null) return fail(401, "Please log in again");

        long now = System.currentTimeMillis();
        if (reasons) return reasonList(me, path.substring(REASONS.length()));
        switch (path) {
            case "/app/logout": return logout(me);
            case "/app/resetPwd": return resetPwd(me, req);
            case "/app/access/accessList": return paged(accessEvents(me.condoId), req);
            case "/app/access/pendingList": return pendingList(me, now);
            case "/app/vehicle/recordsList": return recordsList(me, req, now);
            case "/app/device/user": return deviceList(me);
            case "/app/invitation/search": return search(me, req, now);
            case "/app/vehicle/typeList": return typeList(me);
            case "/app/choice/unit": return unitList(me, req);
            case "/app/common/upload": return upload(contentType, body);
            case "/app/device/opendoor": return openDoor(me, req, now);
            case "/app/vehicle/details": return details(me, req, now);
            case "/app/device/remarks": return remarks(me, req);
            case "/app/invitation/scanCode": return scanCode(me, req, now);
            default: return fail(404, "Not found: " + path);
        }
    }

    // ---- the requests ----

    private JsonObject login(JsonObject req) {
        String email = str(req, "email");
        String password = str(req, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty())
            return fail(500, "Please enter the email and the password");
        Account account = null;
        for (Account a : data.accounts) if (a.email.equalsIgnoreCase(email.trim())) account = a;
        if (account == null || !account.password.equals(password)) return fail(500, "Incorrect email or password");
        // One session per account: a new login ends the account's earlier tokens.
        final Account logged = account;
        tokens.values().removeIf(a -> a == logged);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);

        Condo condo = condo(account.condoId);
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("condoName", condo.condoName);
        d.addProperty("condoId", condo.condoId);
        d.addProperty("isIU", condo.isIU);
        JsonArray devices = new JsonArray();
        for (Barrier b : data.barriers) {
            if (b.condoId != condo.condoId) continue;
            JsonObject device = new JsonObject();
            device.addProperty("name", b.name);
            device.addProperty("vehicleAccess", b.vehicleAccess);
            JsonObject item = new JsonObject();
            item.addProperty("deviceId", b.deviceId);
            item.add("device", device);
            devices.add(item);
        }
        d.add("deviceList", devices);
        return ok("Login successful", d);
    }

    private JsonObject logout(Account me) {
        tokens.values().removeIf(a -> a == me);
        return ok("Logged out", JsonNull.INSTANCE);
    }

    private JsonObject resetPwd(Account me, JsonObject req) {
        String oldPwd = str(req, "oldPassword");
        String newPwd = str(req, "newPassword");
        String confirm = str(req, "confirmPassword");
        if (oldPwd == null || !oldPwd.equals(me.password)) return fail(500, "The old password is incorrect");
        if (newPwd == null || !newPwd.equals(confirm)) return fail(500, "The new passwords do not match");
        if (newPwd.length() < 6 || newPwd.matches("\\d+") || newPwd.matches("[A-Za-z]+"))
            return fail(500, "The new password must have 6 or more characters, mixing letters and digits");
        me.password = newPwd;
        return ok("Password changed", JsonNull.INSTANCE);
    }

    private JsonObject deviceList(Account me) {
        JsonArray list = new JsonArray();
        for (Barrier b : data.barriers) {
            if (b.condoId != me.condoId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", b.deviceId);
            o.addProperty("name", b.name);
            o.addProperty("vehicleAccess", b.vehicleAccess);
            o.add("devices", GSON.toJsonTree(b.devices == null ? Collections.emptyList() : b.devices));
            list.add(o);
        }
        return ok("Query successful", list);
    }

    private JsonObject pendingList(Account me, long now) {
        List<Waiting> mine = new ArrayList<>();
        for (Waiting w : data.waiting) if (barrier(w.deviceId).condoId == me.condoId) mine.add(w);
        mine.sort(Comparator.comparingLong((Waiting w) -> w.at).reversed());
        JsonArray list = new JsonArray();
        for (Waiting w : mine) list.add(waitingJson(w, now));
        return ok("Query successful", list);
    }

    private JsonObject recordsList(Account me, JsonObject req, long now) {
        String plate = str(req, "carPlateNo");
        String filter = plate == null ? "" : plate.trim().toUpperCase(Locale.ROOT);
        List<Record> mine = new ArrayList<>();
        for (Record r : data.parkingRecords)
            if (r.condoId == me.condoId && r.carPlateNo.toUpperCase(Locale.ROOT).contains(filter)) mine.add(r);
        // Newest first, by the record's latest event (its exit, else its entry).
        mine.sort(Comparator.comparingLong(EstateServer::lastEvent).reversed()
                .thenComparing(Comparator.comparingInt((Record r) -> r.vehicleId).reversed()));
        List<JsonObject> rows = new ArrayList<>();
        for (Record r : mine) rows.add(recordJson(r, now));
        return paged(rows, req);
    }

    private JsonObject details(Account me, JsonObject req, long now) {
        Integer id = integer(req, "vehicleId");
        Record r = id == null ? null : record(me.condoId, id);
        if (r == null) return fail(500, "No parking record for vehicle " + id);
        return ok("Query successful", recordJson(r, now));
    }

    private JsonObject search(Account me, JsonObject req, long now) {
        String plate = str(req, "carPlateNo");
        if (plate == null || plate.trim().isEmpty()) return fail(500, "Please enter the vehicle plate");
        plate = plate.trim().toUpperCase(Locale.ROOT);
        for (Registration r : data.registrations) {
            if (r.condoId == me.condoId && r.carPlateNo.equalsIgnoreCase(plate) && r.startAt <= now && now <= r.endAt) {
                return ok("Registered vehicle found",
                        found(plate, r.startAt, r.endAt, r.condoId, r.vehicleTypeId, r.unitId, r.contactNumber));
            }
        }
        Invitation i = validInvitationFor(me.condoId, plate, now);
        if (i != null) {
            JsonObject d = found(plate, i.startAt, i.endAt, i.condoId, i.vehicleTypeId, i.unitId, i.contactNumber);
            d.addProperty("invitationId", i.invitationId);
            return ok("Invitation found", d);
        }
        return ok("No registration or invitation for " + plate, JsonNull.INSTANCE);
    }

    /** A registration or invitation as invitation/search answers it. */
    private JsonObject found(String plate, long startAt, long endAt, int condoId, int typeId, int unitId, String contact) {
        JsonObject d = new JsonObject();
        d.addProperty("carPlateNo", plate);
        d.addProperty("startTime", format(startAt));
        d.addProperty("endTime", format(endAt));
        d.addProperty("vehicleTypeId", typeId);
        d.addProperty("vehicleTypeName", typeName(condoId, typeId));
        d.addProperty("unitId", unitId);
        d.addProperty("unitNo", unitNo(unitId));
        d.addProperty("contactNumber", contact);
        return d;
    }

    private JsonObject scanCode(Account me, JsonObject req, long now) {
        String code = str(req, "qrCode");
        Invitation found = null;
        if (code != null) for (Invitation i : data.invitations)
            if (i.condoId == me.condoId && i.qrCode.equals(code.trim())) found = i;
        if (found == null) return fail(500, "This QR code is not an invitation of this estate");
        if (found.endAt < now) return answer(227, "This invitation expired on " + format(found.endAt), JsonNull.INSTANCE);
        JsonObject d = new JsonObject();
        d.addProperty("invitationId", found.invitationId);
        d.addProperty("unitNo", unitNo(found.unitId));
        d.addProperty("startTime", format(found.startAt));
        d.addProperty("endTime", format(found.endAt));
        d.addProperty("visitorName", found.visitorName);
        d.addProperty("visitorCount", found.visitorCount);
        d.addProperty("contactNumber", found.contactNumber);
        d.addProperty("carPlateNo", found.carPlateNo);
        return ok("Query successful", d);
    }

    private JsonObject typeList(Account me) {
        JsonArray list = new JsonArray();
        for (VehicleType t : data.vehicleTypes) if (t.condoId == me.condoId) list.add(GSON.toJsonTree(t));
        return ok("Query successful", list);
    }

    private JsonObject unitList(Account me, JsonObject req) {
        Integer typeId = integer(req, "vehicleTypeId");
        VehicleType type = null;
        if (typeId != null) {
            type = type(me.condoId, typeId);
            if (type == null) return fail(500, "No vehicle type " + typeId);
        }
        // Types of eventType 1 may only visit the units that list them in permittedTypeIds.
        boolean filtered = type != null && type.eventType == 1;
        JsonArray blocks = new JsonArray();
        for (Block b : data.blocks) {
            if (b.condoId != me.condoId) continue;
            JsonArray floors = new JsonArray();
            for (Floor f : b.floors == null ? Collections.<Floor>emptyList() : b.floors) {
                JsonArray units = new JsonArray();
                for (Unit u : f.units == null ? Collections.<Unit>emptyList() : f.units) {
                    if (filtered && (u.permittedTypeIds == null || !u.permittedTypeIds.contains(typeId))) continue;
                    JsonObject uo = new JsonObject();
                    uo.addProperty("unitId", u.unitId);
                    uo.addProperty("name", u.name);
                    units.add(uo);
                }
                if (units.size() == 0) continue;
                JsonObject fo = new JsonObject();
                fo.addProperty("name", f.name);
                fo.add("units", units);
                floors.add(fo);
            }
            if (floors.size() == 0) continue;
            JsonObject bo = new JsonObject();
            bo.addProperty("blockId", b.blockId);
            bo.addProperty("name", b.name);
            bo.add("floors", floors);
            blocks.add(bo);
        }
        return ok("Query successful", blocks);
    }

    private JsonObject reasonList(Account me, String condoIdText) {
        int condoId;
        try {
            condoId = Integer.parseInt(condoIdText);
        } catch (NumberFormatException e) {
            return fail(500, "Bad condo id: " + condoIdText);
        }
        // Not 403: the app logs the guard out on 401/403.
        if (condoId != me.condoId) return fail(500, "No access to condo " + condoId);
        JsonArray list = new JsonArray();
        for (Reason r : data.reasons) {
            if (r.condoId != condoId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("reasonId", r.reasonId);
            o.addProperty("reason", r.reason);
            list.add(o);
        }
        return ok("Query successful", list);
    }

    private JsonObject upload(String contentType, byte[] body) {
        Matcher m = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (m == null || !m.find()) return fail(500, "Please upload a file (multipart/form-data)");
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)content-disposition:[^\r\n]*filename=\"([^\"]*)\"").matcher(headers);
            if (name.find() && name.group(1).equals("file")) {
                byte[] bytes = new byte[next - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, bytes, 0, bytes.length);
                if (bytes.length == 0) return fail(500, "The uploaded file is empty");
                String original = file.find() ? file.group(1) : "file";
                original = original.replaceAll("[^A-Za-z0-9._-]", "_");
                String fileName = "upload_" + (uploads.size() + 1) + "_" + original;
                uploads.put(fileName, bytes);
                JsonObject d = new JsonObject();
                d.addProperty("fileName", fileName);
                d.addProperty("url", baseUrl() + "uploads/" + fileName);
                return ok("Upload successful", d);
            }
            pos = next + 2;
        }
        return fail(500, "Please upload a file in the part named 'file'");
    }

    private JsonObject openDoor(Account me, JsonObject req, long now) {
        Integer deviceId = integer(req, "deviceId");
        Integer status = integer(req, "status");
        String plate = str(req, "carPlateNo");
        Integer typeId = integer(req, "vehicleTypeId");
        Integer vehicleId = integer(req, "vehicleId");
        Barrier b = deviceId == null ? null : barrier(deviceId);
        if (b == null || b.condoId != me.condoId) return fail(500, "No barrier " + deviceId);
        if (status == null || (status != 1 && status != 2)) return fail(500, "Status must be 1 (entry) or 2 (exit)");
        if (status == 1 && b.vehicleAccess != 0) return fail(500, b.name + " is not an entry barrier");
        if (status == 2 && b.vehicleAccess != 1) return fail(500, b.name + " is not an exit barrier");
        if (plate == null || plate.trim().isEmpty()) return fail(500, "Please give the vehicle plate");
        plate = plate.trim().toUpperCase(Locale.ROOT);
        if (typeId == null || type(me.condoId, typeId) == null) return fail(500, "No vehicle type " + typeId);
        Integer unitId = integer(req, "unitId");
        if (unitId != null && unitNo(unitId) == null) return fail(500, "No unit " + unitId);
        Integer invitationId = integer(req, "invitationId");
        if (invitationId != null) {
            Invitation inv = invitation(me.condoId, invitationId);
            if (inv == null) return fail(500, "No invitation " + invitationId);
            if (inv.endAt < now) return fail(500, "The invitation has expired");
        }
        String picture = str(req, "picture");
        if (picture != null && !picture.isEmpty())
            for (String p : picture.split(",")) if (!uploads.containsKey(p.trim())) return fail(500, "No uploaded picture " + p);

        Record r;
        if (status == 1) {
            for (Record open : data.parkingRecords)
                if (open.condoId == me.condoId && open.outAt == null && open.inAt != null && open.carPlateNo.equals(plate))
                    return fail(500, plate + " is already inside");
            Waiting waiting = null;
            for (Waiting w : data.waiting) {
                Barrier at = barrier(w.deviceId);
                if (at.condoId != me.condoId || at.vehicleAccess != 0) continue;
                if (vehicleId != null ? w.vehicleId == vehicleId : w.carPlateNo.equalsIgnoreCase(plate)) waiting = w;
            }
            if (vehicleId != null && waiting == null) return fail(500, "No vehicle " + vehicleId + " waiting at an entry");
            r = new Record();
            r.vehicleId = waiting != null ? waiting.vehicleId : nextVehicleId++;
            r.condoId = me.condoId;
            r.deviceIdIn = b.deviceId;
            r.inAt = now;
            data.parkingRecords.add(r);
        } else {
            r = null;
            if (vehicleId != null) {
                r = record(me.condoId, vehicleId);
                if (r == null) return fail(500, "No parking record for vehicle " + vehicleId);
            } else {
                for (Record open : data.parkingRecords)
                    if (open.condoId == me.condoId && open.outAt == null && open.carPlateNo.equals(plate)) r = open;
            }
            if (r != null && r.outAt != null) return fail(500, r.carPlateNo + " has already left");
            if (r == null) { // an exit with no entry on record
                r = new Record();
                r.vehicleId = nextVehicleId++;
                r.condoId = me.condoId;
                data.parkingRecords.add(r);
            }
            r.deviceIdOut = b.deviceId;
            r.outAt = now;
        }
        r.carPlateNo = plate;
        r.vehicleTypeId = typeId;
        if (unitId != null) r.unitId = unitId;
        if (str(req, "phoneNo") != null) r.phoneNo = str(req, "phoneNo");
        if (str(req, "driverName") != null) r.driverName = str(req, "driverName");
        if (picture != null) r.picture = picture;
        if (invitationId != null) r.invitationId = invitationId;
        if (str(req, "remarks") != null) r.remarks = str(req, "remarks");
        if (r.createBy == null && str(req, "createBy") != null) r.createBy = str(req, "createBy");
        if (str(req, "updateBy") != null) r.updateBy = str(req, "updateBy");

        // The vehicle leaves the waiting list: its waiting entry at barriers of that direction.
        for (Iterator<Waiting> it = data.waiting.iterator(); it.hasNext(); ) {
            Waiting w = it.next();
            Barrier at = barrier(w.deviceId);
            if (at.condoId != me.condoId || at.vehicleAccess != b.vehicleAccess) continue;
            if (w.vehicleId == r.vehicleId || w.carPlateNo.equalsIgnoreCase(plate)) it.remove();
        }
        return ok(b.name + " opened", recordJson(r, now));
    }

    private JsonObject remarks(Account me, JsonObject req) {
        Integer id = integer(req, "vehicleId");
        String text = str(req, "remarks");
        Record r = id == null ? null : record(me.condoId, id);
        if (r == null) return fail(500, "No parking record for vehicle " + id);
        if (text == null || text.trim().isEmpty()) return fail(500, "Please give a reason");
        r.remarks = text.trim();
        return ok("Remarks saved", JsonNull.INSTANCE);
    }

    // ---- views of the state ----

    private JsonObject waitingJson(Waiting w, long now) {
        Barrier b = barrier(w.deviceId);
        Record r = b.vehicleAccess == 1 ? record(b.condoId, w.vehicleId) : null;
        JsonObject o = new JsonObject();
        o.addProperty("carPlateNo", w.carPlateNo);
        String typeName;
        if (r != null) {
            typeName = typeName(r.condoId, r.vehicleTypeId);
        } else {
            // At an entry: the type of its registration or invitation, else Unauthorised.
            typeName = "Unauthorised";
            for (Registration g : data.registrations)
                if (g.condoId == b.condoId && g.carPlateNo.equalsIgnoreCase(w.carPlateNo) && g.startAt <= now && now <= g.endAt)
                    typeName = typeName(g.condoId, g.vehicleTypeId);
            Invitation i = typeName.equals("Unauthorised") ? validInvitationFor(b.condoId, w.carPlateNo, now) : null;
            if (i != null) typeName = typeName(i.condoId, i.vehicleTypeId);
        }
        o.addProperty("vehicleTypeName", typeName);
        o.addProperty("deviceName", b.name);
        o.addProperty("deviceId", b.deviceId);
        o.addProperty("accessTime", format(w.at));
        o.addProperty("status", b.vehicleAccess == 0 ? 1 : 2);
        o.addProperty("overdueType", r != null ? overdueType(r, now) : 0);
        o.addProperty("vehicleId", w.vehicleId);
        return o;
    }

    private JsonObject recordJson(Record r, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("vehicleId", r.vehicleId);
        o.addProperty("condoId", r.condoId);
        o.addProperty("carPlateNo", r.carPlateNo);
        o.addProperty("vehicleTypeId", r.vehicleTypeId);
        o.addProperty("vehicleTypeName", typeName(r.condoId, r.vehicleTypeId));
        o.addProperty("deviceNameIn", r.deviceIdIn == null ? null : barrier(r.deviceIdIn).name);
        o.addProperty("deviceNameOut", r.deviceIdOut == null ? null : barrier(r.deviceIdOut).name);
        o.addProperty("createTime", r.inAt == null ? null : format(r.inAt));
        o.addProperty("sortTime", r.outAt == null ? null : format(r.outAt));
        o.addProperty("duration", r.inAt == null || r.outAt == null ? null : duration(r.outAt - r.inAt));
        o.addProperty("overdueType", overdueType(r, now));
        o.addProperty("remarks", r.remarks);
        o.addProperty("unitId", r.unitId);
        o.addProperty("phoneNo", r.phoneNo);
        o.addProperty("driverName", r.driverName);
        o.addProperty("picture", r.picture);
        o.addProperty("invitationId", r.invitationId);
        return o;
    }

    /** Entry and exit events of the parking records (of one condo, or all), newest first. */
    private List<JsonObject> accessEvents(Integer condoId) {
        List<Object[]> events = new ArrayList<>(); // {time, record, status}
        for (Record r : data.parkingRecords) {
            if (condoId != null && r.condoId != condoId) continue;
            if (r.inAt != null) events.add(new Object[]{r.inAt, r, 1});
            if (r.outAt != null) events.add(new Object[]{r.outAt, r, 2});
        }
        events.sort(Comparator.comparingLong((Object[] e) -> (Long) e[0]).reversed()
                .thenComparing(Comparator.comparingInt((Object[] e) -> (Integer) e[2]).reversed())
                .thenComparing(Comparator.comparingInt((Object[] e) -> ((Record) e[1]).vehicleId).reversed()));
        List<JsonObject> out = new ArrayList<>();
        for (Object[] e : events) {
            Record r = (Record) e[1];
            int status = (Integer) e[2];
            JsonObject o = new JsonObject();
            o.addProperty("carPlateNo", r.carPlateNo);
            o.addProperty("vehicleTypeName", typeName(r.condoId, r.vehicleTypeId));
            o.addProperty("deviceName", barrier(status == 1 ? r.deviceIdIn : r.deviceIdOut).name);
            o.addProperty("accessTime", format((Long) e[0]));
            o.addProperty("status", status);
            o.addProperty("vehicleId", r.vehicleId);
            out.add(o);
        }
        return out;
    }

    /** 1 when the stay (until the exit, or until now) is longer than the type's residence time. */
    private int overdueType(Record r, long now) {
        VehicleType t = type(r.condoId, r.vehicleTypeId);
        if (t == null || t.residenceTime <= 0 || r.inAt == null) return 0;
        long end = r.outAt != null ? r.outAt : now;
        return end - r.inAt > t.residenceTime * 60_000L ? 1 : 0;
    }

    private static long lastEvent(Record r) {
        return r.outAt != null ? r.outAt : r.inAt != null ? r.inAt : 0L;
    }

    private static JsonObject paged(List<JsonObject> all, JsonObject req) {
        Integer num = integer(req, "pageNum");
        Integer size = integer(req, "pageSize");
        int pageNum = num == null || num < 1 ? 1 : num;
        int pageSize = size == null || size < 1 ? 10 : size;
        JsonArray rows = new JsonArray();
        long from = (long) (pageNum - 1) * pageSize;
        for (long i = from; i < Math.min(all.size(), from + pageSize); i++) rows.add(all.get((int) i));
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "Query successful");
        o.addProperty("total", all.size());
        o.add("rows", rows);
        return o;
    }

    // ---- lookups ----

    private Condo condo(int id) {
        for (Condo c : data.condos) if (c.condoId == id) return c;
        throw new IllegalStateException("no condo " + id);
    }

    private Barrier barrier(int deviceId) {
        for (Barrier b : data.barriers) if (b.deviceId == deviceId) return b;
        return null;
    }

    private VehicleType type(int condoId, int typeId) {
        for (VehicleType t : data.vehicleTypes) if (t.condoId == condoId && t.vehicleTypeId == typeId) return t;
        return null;
    }

    private String typeName(int condoId, int typeId) {
        VehicleType t = type(condoId, typeId);
        return t == null ? "Unauthorised" : t.vehicleTypeName;
    }

    private Record record(int condoId, int vehicleId) {
        for (Record r : data.parkingRecords) if (r.condoId == condoId && r.vehicleId == vehicleId) return r;
        return null;
    }

    private Invitation invitation(int condoId, int invitationId) {
        for (Invitation i : data.invitations) if (i.condoId == condoId && i.invitationId == invitationId) return i;
        return null;
    }

    private Invitation validInvitationFor(int condoId, String plate, long now) {
        for (Invitation i : data.invitations) {
            if (i.condoId != condoId || i.startAt > now || i.endAt < now) continue;
            for (String p : i.carPlateNo.split(",")) if (p.trim().equalsIgnoreCase(plate.trim())) return i;
        }
        return null;
    }

    /** "Block 10 #02-01", or null for an unknown unit. */
    private String unitNo(int unitId) {
        for (Block b : data.blocks)
            for (Floor f : b.floors == null ? Collections.<Floor>emptyList() : b.floors)
                for (Unit u : f.units == null ? Collections.<Unit>emptyList() : f.units)
                    if (u.unitId == unitId) return b.name + " " + u.name;
        return null;
    }

    // ---- helpers ----

    private static JsonObject ok(String msg, JsonElement data) {
        return answer(200, msg, data);
    }

    private static JsonObject fail(int code, String msg) {
        return answer(code, msg, JsonNull.INSTANCE);
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // No data is left out: the app's Gson refuses a JSON null where it reads a JsonObject.
        if (data != null && !data.isJsonNull()) o.add("data", data);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A number, or a string holding one; null when absent or not a whole number. */
    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        try {
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) ? (int) d : null;
            }
            return p.isString() ? Integer.valueOf(p.getAsString().trim()) : null;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** "now", "now-2d3h10m", "now+1d", or "yyyy-MM-dd HH:mm:ss" (local time). */
    private static long time(String text, long now) {
        Matcher m = RELATIVE.matcher(text.trim());
        if (m.matches()) {
            if (m.group(1) == null) return now;
            long minutes = 0;
            if (m.group(2) != null) minutes += Long.parseLong(m.group(2)) * 24 * 60;
            if (m.group(3) != null) minutes += Long.parseLong(m.group(3)) * 60;
            if (m.group(4) != null) minutes += Long.parseLong(m.group(4));
            return now + (m.group(1).equals("-") ? -1 : 1) * minutes * 60_000L;
        }
        return LocalDateTime.parse(text.trim(), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String format(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }

    /** "2h 5min", "1d 3h 0min", "12min". */
    private static String duration(long millis) {
        long minutes = Math.max(0, millis) / 60_000L;
        long d = minutes / (24 * 60), h = minutes / 60 % 24, m = minutes % 60;
        if (d > 0) return d + "d " + h + "h " + m + "min";
        if (h > 0) return h + "h " + m + "min";
        return m + "min";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
