// Stand-in for the app's server (not to be had): everything it holds, in memory, and the one
// dispatch of its endpoints. Rows are plain maps whose keys are the JSON keys the app reads.
package com.velritra.jianao.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Store {
    /** Business error codes, as the app's req_base_code texts name them. */
    public static final int ERR_PARAM = 1000;
    public static final int ERR_PHONE_TAKEN = 1001;
    public static final int ERR_LOGIN_EXPIRED = 1002;
    public static final int ERR_NO_PERMISSION = 1003;
    public static final int ERR_NOT_FOUND = 1004;
    public static final int ERR_EXISTS = 1005;
    public static final int ERR_ACCOUNT = 1022;
    public static final int ERR_CODE = 1024;
    public static final int ERR_DEVICE_BOUND = 1527;
    public static final int ERR_DEVICE_UNKNOWN = 1528;

    /** A file part of a multipart request. */
    public static final class Part {
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String fileName, String contentType, byte[] data) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One answer: an envelope (code, message, result) or raw bytes. */
    static final class Reply {
        String code = "200";
        String message = "ok";
        Object result;
        int status = 200;
        String contentType;
        byte[] raw;
    }

    private static final class Failure extends RuntimeException {
        final String code;
        final int errCode;

        Failure(String code, int errCode, String message) {
            super(message);
            this.code = code;
            this.errCode = errCode;
        }
    }

    /** What a caller without a session may ask: codes, log-in, a new WeChat account's phone, the version check and the links. */
    private static final List<String> PUBLIC = Arrays.asList("health/sms/send", "health/mail/send", "health/sms/phone/area/code",
            "health/phone/login", "health/mail/login", "health/wechat/login", "health/user/bind/phone",
            "render/google/login", "render/google/bind", "health/app/version/check", "health/static/content");

    final String baseUrl;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private int nextId = 100;

    /**
     * Accounts live only in this list for the life of the JVM, and nothing is written anywhere
     * else, so each new JVM starts with no users, unlike the app's server, which keeps its
     * accounts.
     */
    private final List<Map<String, Object>> users = new ArrayList<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final List<Map<String, Object>> measurements = new ArrayList<>();
    private final List<Map<String, Object>> catalogue = new ArrayList<>();
    private final List<Map<String, Object>> indices = new ArrayList<>();
    private final Map<String, Integer> serials = new LinkedHashMap<>();
    private final List<Map<String, Object>> userDevices = new ArrayList<>();
    private final List<Map<String, Object>> cards = new ArrayList<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final List<Map<String, Object>> readings = new ArrayList<>();
    private final List<Map<String, Object>> t31Files = new ArrayList<>();
    private final List<Map<String, Object>> shares = new ArrayList<>();
    private final List<Map<String, Object>> permissions = new ArrayList<>();
    private final Map<String, Map<String, Object>> shareCodes = new LinkedHashMap<>();
    private final List<Map<String, Object>> follows = new ArrayList<>();
    private final List<Map<String, Object>> followIndices = new ArrayList<>();
    private final List<Map<String, Object>> notifications = new ArrayList<>();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> pushIds = new ArrayList<>();
    private final Map<String, Part> files = new LinkedHashMap<>();
    private String latestVersion = "1,1.0.0";
    private int updateFlag = 0;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        // Indices per scene: 1 target, 2 sports, 3 breathing, 4 sleep (ids as the app's IndexEnum).
        index(2, "Body temperature (patch)", 1);
        index(3, "Blood pressure", 1);
        index(5, "Blood oxygen", 1);
        index(8, "Body temperature", 1);
        index(17, "Heart rate", 1);
        index(32, "Steps", 2);
        index(15, "Running", 2);
        index(12, "Deep breathing", 3);
        index(14, "Ventilation", 3);
        index(35, "Deep sleep", 4);
        // Device models (types as the app's DeviceTypeEnum), each measuring one index.
        model(1, "T31", "Thermometer patch T31", 2, "Thermometer");
        model(2, "T28", "Thermometer T28", 8, "Thermometer");
        model(3, "bluetooth DT", "Thermometer T28 V3.5", 8, "Thermometer");
        model(4, "GT-722C", "Blood pressure monitor", 3, "Blood pressure monitor");
        model(5, "bluetooth BP", "Blood pressure monitor V3.0", 3, "Blood pressure monitor");
        model(6, "GX01", "Pulse oximeter", 5, "Oximeter");
        model(7, "Bluetooth-01", "Ventilator", 14, "Ventilator");
        model(8, "Genial watch", "Watch", 17, "Watch");
        products.add(row("productId", "1", "productName", "Cloud storage, 1 month", "productPrice", "9.90",
                "description", "Keeps the history of one index for a month", "storageCycleTimeUnitName", "month"));
        products.add(row("productId", "2", "productName", "Cloud storage, 1 year", "productPrice", "99.00",
                "description", "Keeps the history of one index for a year", "storageCycleTimeUnitName", "year"));
    }

    // ---- what tests read and arrange ----

    /** The code last issued to a phone number or e-mail address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** The account with this phone, or null. */
    public synchronized Map<String, Object> userByPhone(String phone) {
        return find(users, u -> phone.equals(u.get("phone")));
    }

    /** The measurement results uploaded for a user's cards, oldest first. */
    public synchronized List<Map<String, Object>> uploads(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            if (Integer.valueOf(userId).equals(r.get("ownerId"))) {
                out.add(new LinkedHashMap<>(r));
            }
        }
        return out;
    }

    /** The T31 reading files uploaded (uniKey, userMeasurementId, type, lines "val|epochSec"). */
    public synchronized List<Map<String, Object>> t31Files() {
        return new ArrayList<>(t31Files);
    }

    /** The readings the live socket took. */
    public synchronized List<Map<String, Object>> socketReadings() {
        return new ArrayList<>(readings);
    }

    /** The devices bound by a user. */
    public synchronized List<Map<String, Object>> userDevices(int userId) {
        return filter(userDevices, d -> Integer.valueOf(userId).equals(d.get("userId")));
    }

    /** The feedback sent. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The orders placed; none is paid unless a test pays it with {@link #payOrder}. */
    public synchronized List<Map<String, Object>> orders() {
        return new ArrayList<>(orders);
    }

    /** Marks an order paid (tests only: billing is a stand-in and pays nothing itself). */
    public synchronized void payOrder(String orderNo) {
        Map<String, Object> order = find(orders, o -> orderNo.equals(o.get("orderNo")));
        if (order != null) {
            order.put("payStatus", 2);
        }
    }

    /** Makes a device serial (MAC without colons, upper case) known as a model of this type. */
    public synchronized void addSerial(String serial, String deviceType) {
        Map<String, Object> model = find(catalogue, m -> deviceType.equals(m.get("deviceType")));
        if (model == null) {
            throw new IllegalArgumentException("no model " + deviceType);
        }
        serials.put(serialOf(serial), (Integer) model.get("deviceId"));
    }

    /** Sets the newest app version ("code,name", as the app reads it) and whether the check asks for an update (1) or not (0). */
    public synchronized void setLatestVersion(String version, int isUpdate) {
        latestVersion = version;
        updateFlag = isUpdate;
    }

    /** The stored bytes of an uploaded file (path as in the URL the server gave), or null. */
    public synchronized Part file(String url) {
        return files.get(url.startsWith(baseUrl) ? url.substring(baseUrl.length() - 1) : url);
    }

    /** The push ids reported. */
    public synchronized List<Map<String, Object>> pushIds() {
        return new ArrayList<>(pushIds);
    }

    // ---- the live socket ----

    synchronized void socketReading(String type, String uniKey, String val, String userMeasurementId) {
        readings.add(row("type", type, "uniKey", uniKey, "val", val, "userMeasurementId", toInt(userMeasurementId),
                "timeStamp", System.currentTimeMillis(), "timeValue", now(), "remark", ""));
    }

    synchronized void endCheck(String userMeasurementId) {
        readings.add(row("type", "T31", "uniKey", "CHECK_END", "val", "0", "userMeasurementId", toInt(userMeasurementId),
                "timeStamp", System.currentTimeMillis(), "timeValue", now(), "remark", "CHECK_END"));
    }

    // ---- dispatch ----

    synchronized Reply call(String path, JsonObject p, JsonElement json, Map<String, Part> parts, String token) {
        Reply reply = new Reply();
        try {
            if (path.startsWith("/files/")) {
                Part part = files.get(path);
                if (part == null) {
                    reply.status = 404;
                    reply.contentType = "text/plain";
                    reply.raw = new byte[0];
                } else {
                    reply.contentType = part.contentType;
                    reply.raw = part.data;
                }
                return reply;
            }
            if (path.startsWith("/health/h5/") || path.startsWith("/render/google/page")) {
                reply.contentType = "text/html; charset=utf-8";
                reply.raw = page(path, p).getBytes(StandardCharsets.UTF_8);
                return reply;
            }
            String endpoint = path.startsWith("/") ? path.substring(1) : path;
            if (!PUBLIC.contains(endpoint)) {
                session(p, token);
            }
            Map<String, Object> result = dispatch(endpoint, p, json, parts, token);
            if (!result.containsKey("errCode")) {
                result.put("errCode", 0);
            }
            reply.result = result.containsKey("_list") ? result.get("_list") : result;
        } catch (Failure f) {
            reply.status = "401".equals(f.code) ? 401 : 200;
            reply.code = f.code;
            reply.message = f.getMessage();
            reply.result = row("errCode", f.errCode, "errMsg", f.getMessage());
        }
        return reply;
    }

    private Map<String, Object> dispatch(String path, JsonObject p, JsonElement json, Map<String, Part> parts, String token) {
        switch (path) {
            // ---- account ----
            case "health/sms/send":
                return issueCode(req(p, "phone"));
            case "health/mail/send":
                return issueCode(req(p, "email"));
            case "health/sms/phone/area/code":
                return row("phoneAreaCodeEntities", Arrays.asList(
                        row("id", "1", "areaCode", "86", "continent", "Asia", "country", "中国", "countryEn", "China"),
                        row("id", "2", "areaCode", "852", "continent", "Asia", "country", "中国香港", "countryEn", "Hong Kong"),
                        row("id", "3", "areaCode", "1", "continent", "North America", "country", "美国", "countryEn", "United States"),
                        row("id", "4", "areaCode", "44", "continent", "Europe", "country", "英国", "countryEn", "United Kingdom")));
            case "health/phone/login": {
                String phone = req(p, "phone");
                checkCode(phone, str(p, "code"));
                Map<String, Object> user = userByPhone(phone);
                if (user == null) {
                    user = newUser();
                    user.put("phone", phone);
                    user.put("username", phone);
                }
                return login(user);
            }
            case "health/mail/login": {
                String email = req(p, "email");
                checkCode(email, str(p, "code"));
                Map<String, Object> user = find(users, u -> email.equals(u.get("email")));
                if (user == null) {
                    user = newUser();
                    user.put("username", email);
                }
                user.put("email", email);
                return login(user);
            }
            case "health/wechat/login": {
                // The openid is built from the authorization code itself ("wx-" plus the code),
                // and WeChat is never asked; in a real WeChat login, the code is traded with
                // WeChat for the account's openid. Here, the same code always reaches the same
                // account, and any non-empty code is accepted.
                String openid = "wx-" + req(p, "code");
                Map<String, Object> user = find(users, u -> openid.equals(u.get("openid")));
                if (user == null) {
                    user = newUser();
                    user.put("openid", openid);
                    user.put("username", "WeChat user");
                    user.put("wechatNickname", "WeChat user");
                }
                return login(user);
            }
            case "health/user/bind/phone": {
                String phone = req(p, "phone");
                checkCode(phone, str(p, "code"));
                JsonObject wechat = obj(p, "wechatUserinfo");
                String openid = wechat == null ? null : str(wechat, "openid");
                Map<String, Object> wechatUser = openid == null ? find(users, u -> token != null && token.equals(u.get("accessToken")))
                        : find(users, u -> openid.equals(u.get("openid")));
                if (wechatUser == null) {
                    throw fail(ERR_ACCOUNT, "account not found");
                }
                Map<String, Object> phoneUser = userByPhone(phone);
                if (phoneUser != null && phoneUser != wechatUser) {
                    // The phone has its own account: the WeChat account joins it.
                    phoneUser.put("openid", wechatUser.get("openid"));
                    phoneUser.put("wechatNickname", wechatUser.get("wechatNickname"));
                    users.remove(wechatUser);
                    measurements.removeIf(m -> wechatUser.get("userId").equals(m.get("userId")));
                    return login(phoneUser);
                }
                wechatUser.put("phone", phone);
                return login(wechatUser);
            }
            case "render/google/login":
            case "render/google/bind":
                // The authorize URL points at this server's own page rather than at Google's
                // sign-in, so no Google account is involved.
                return row("authorizeUrl", baseUrl + "render/google/page?mode=" + (path.endsWith("bind") ? "bind" : "login"));
            case "health/app/version/check": {
                String name = latestVersion.substring(latestVersion.indexOf(',') + 1); // appVersion is "code,name"
                return row("appVersion", row("appVersion", latestVersion, "verisonName", name, "isUpdate", updateFlag,
                        "isAlert", updateFlag, "isGoogleLogin", 1, "isWechatLogin", 1, "url", baseUrl + "health/h5/download.html",
                        "alertContent", "Version " + name));
            }
            case "health/static/content":
                return h5Links(str(p, "type"));
            case "health/user/info":
                return row("userInfo", userJson(session(p, token)));
            case "health/user/update/username": {
                Map<String, Object> user = session(p, token);
                user.put("username", req(p, "newUsername"));
                return ok();
            }
            case "health/user/avatar/upload": {
                Map<String, Object> user = session(p, token);
                String url = keep(parts.get("file"), "avatar");
                user.put("avatarUrl", url);
                return row("avatarUrl", url);
            }
            case "health/user/change/mail": {
                Map<String, Object> user = session(p, token);
                String mail = req(p, "newMail");
                checkCode(mail, str(p, "code"));
                user.put("email", mail);
                return ok();
            }
            case "health/user/check/phone":
                return row("registered", userByPhone(req(p, "newPhone")) != null);
            case "health/user/change/phone": {
                Map<String, Object> user = session(p, token);
                String phone = req(p, "newPhone");
                checkCode(phone, str(p, "code"));
                if (userByPhone(phone) != null) {
                    throw fail(ERR_PHONE_TAKEN, "phone already registered");
                }
                user.put("phone", phone);
                return ok();
            }
            case "health/user/bind/wechat": {
                Map<String, Object> user = session(p, token);
                // As in the WeChat login case, the openid is made from the code with no call to
                // WeChat, so binding depends only on the text of the code.
                String openid = "wx-" + req(p, "code");
                if (find(users, u -> u != user && openid.equals(u.get("openid"))) != null) {
                    throw fail(ERR_EXISTS, "WeChat account already bound");
                }
                user.put("openid", openid);
                user.put("wechatNickname", "WeChat user");
                return row("wechatNickname", "WeChat user");
            }
            case "health/user/unbind/wechat":
                session(p, token).remove("openid");
                return ok();
            case "health/user/bind/google": {
                Map<String, Object> user = session(p, token);
                user.put("uuid", req(p, "uuid"));
                user.put("googleNickname", str(p, "nickname"));
                return ok();
            }
            case "health/user/unbind/google":
                session(p, token).remove("uuid");
                return ok();
            case "health/user/cancel-account": {
                Map<String, Object> user = session(p, token);
                users.remove(user);
                return ok();
            }
            case "jay/info/userIdAPPs":
                return ok();
            case "health/user/deviceId/upload":
                pushIds.add(row("userId", session(p, token).get("userId"), "deviceId", str(p, "deviceId"),
                        "type", str(p, "type"), "status", str(p, "status")));
                return ok();
            case "health/feedback/add":
                feedback.add(row("userId", session(p, token).get("userId"), "content", req(p, "content"), "time", now()));
                return ok();

            // ---- notifications ----
            case "health/user/notification/list": {
                Object uid = session(p, token).get("userId");
                List<Map<String, Object>> list = filter(notifications, n -> uid.equals(n.get("userId")));
                Collections.reverse(list);
                return row("userFollows", list);
            }
            case "health/user/notification/unread/total": {
                Object uid = session(p, token).get("userId");
                return row("total", filter(notifications, n -> uid.equals(n.get("userId")) && 0 == (int) n.get("isRead")).size());
            }
            case "health/user/notification/mark": {
                Object uid = session(p, token).get("userId");
                Integer id = integer(p, "userNotificationId");
                for (Map<String, Object> n : notifications) {
                    if (uid.equals(n.get("userId")) && (id == null || id.equals(n.get("userNotificationId")))) {
                        n.put("isRead", 1);
                    }
                }
                return ok();
            }
            case "health/user/notification/delete": {
                Object uid = session(p, token).get("userId");
                Integer id = integer(p, "userNotificationId");
                if (!notifications.removeIf(n -> uid.equals(n.get("userId")) && id != null && id.equals(n.get("userNotificationId")))) {
                    throw fail(ERR_NOT_FOUND, "notification not found");
                }
                return ok();
            }

            // ---- measured users ----
            case "health/user/measurement/list": {
                Object uid = session(p, token).get("userId");
                return row("userMeasurements", filter(measurements, m -> uid.equals(m.get("userId"))));
            }
            case "health/user/measurement/add": {
                Map<String, Object> user = session(p, token);
                Map<String, Object> m = measurement(user, str(p, "username"), str(p, "relation"));
                m.put("phone", str(p, "phone"));
                if (str(p, "avatarUrl") != null && !str(p, "avatarUrl").isEmpty()) {
                    m.put("avatarUrl", str(p, "avatarUrl"));
                }
                return row("userMeasurementId", m.get("userMeasurementId"));
            }
            case "health/user/measurement/update": {
                Map<String, Object> m = ownMeasurement(p, token);
                for (String k : new String[]{"username", "relation", "phone", "avatarUrl"}) {
                    if (p.has(k) && str(p, k) != null && !("avatarUrl".equals(k) && str(p, k).isEmpty())) {
                        m.put(k, str(p, k));
                    }
                }
                return ok();
            }
            case "health/user/measurement/delete":
            case "health/user/measurement/delete/new": {
                Map<String, Object> m = ownMeasurement(p, token);
                measurements.remove(m);
                cards.removeIf(c -> m.get("userMeasurementId").equals(c.get("userMeasurementId")));
                return ok();
            }
            case "health/user/measurement/avatar/upload": {
                Map<String, Object> user = session(p, token);
                String url = keep(parts.get("file"), "measurement");
                Integer id = integer(p, "userMeasurementId");
                Map<String, Object> m = id == null ? null
                        : find(measurements, x -> id.equals(x.get("userMeasurementId")) && user.get("userId").equals(x.get("userId")));
                if (m != null) {
                    m.put("avatarUrl", url);
                }
                return row("avatarUrl", url);
            }
            case "health/user/measurement/detail": {
                Map<String, Object> m = ownMeasurement(p, token);
                List<Map<String, Object>> types = new ArrayList<>();
                List<Map<String, Object>> mine = filter(cards, c -> m.get("userMeasurementId").equals(c.get("userMeasurementId")));
                List<String> names = new ArrayList<>();
                for (Map<String, Object> c : mine) {
                    String type = (String) model(c).get("productTypeName");
                    if (type != null && !names.contains(type)) {
                        names.add(type);
                    }
                }
                int allRecords = 0;
                for (String name : names) {
                    List<Map<String, Object>> ofType = filter(mine, c -> name.equals(model(c).get("productTypeName")));
                    int n = 0;
                    for (Map<String, Object> c : ofType) {
                        n += recordsOf(c).size();
                    }
                    allRecords += n;
                    types.add(row("proTypeName", name, "devices", ofType.size(), "recents", n, "days", consecutiveDays(ofType),
                            "userMeasurementId", m.get("userMeasurementId")));
                }
                return row("detailVo", row("userMeasurementId", m.get("userMeasurementId"), "username", m.get("username"),
                        "relation", m.get("relation"), "phone", m.get("phone"), "avatarUrl", m.get("avatarUrl"),
                        "devices", mine.size(), "recents", allRecords, "days", consecutiveDays(mine), "recordTypeVoList", types));
            }
            case "health/user/measurement/product/record": {
                Map<String, Object> m = ownMeasurement(p, token);
                String type = str(p, "proTypeName");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : cards) {
                    if (m.get("userMeasurementId").equals(c.get("userMeasurementId")) && type != null && type.equals(model(c).get("productTypeName"))) {
                        list.add(cardJson(c));
                    }
                }
                return row("userIndexList", list);
            }

            // ---- scenes, indices, devices, cards ----
            case "health/scene/list":
                return row("indices", Arrays.asList(row("sceneId", 1, "sceneName", "Targets"), row("sceneId", 2, "sceneName", "Sports"),
                        row("sceneId", 3, "sceneName", "Breathing"), row("sceneId", 4, "sceneName", "Sleep")));
            case "health/index/list": {
                Integer scene = integer(p, "sceneId");
                return row("indices", filter(indices, i -> scene == null || scene.equals(i.get("sceneId"))));
            }
            case "health/index/device/list": {
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map<String, Object> m : catalogue) {
                    String type = (String) m.get("productTypeName");
                    Map<String, Object> group = find(groups, g -> type.equals(g.get("productTypeName")));
                    if (group == null) {
                        group = row("productTypeName", type, "data", new ArrayList<>());
                        groups.add(group);
                    }
                    Map<String, Object> idx = index(Integer.valueOf((String) m.get("indexId")));
                    @SuppressWarnings("unchecked")
                    List<Object> data = (List<Object>) group.get("data");
                    data.add(row("deviceId", m.get("deviceId"), "deviceName", m.get("deviceName"), "deviceNameEn", m.get("deviceName"),
                            "deviceType", m.get("deviceType"), "deviceImgUrl", m.get("deviceImgUrl"), "iconUrl", idx.get("iconUrl"),
                            "indexId", m.get("indexId"), "indexName", idx.get("indexName"), "productTypeName", type,
                            "sceneId", idx.get("sceneId"), "sceneName", "Targets"));
                }
                return row("proMapObjList", groups);
            }
            case "health/device/text/detail": {
                Integer id = integer(p, "deviceId");
                Map<String, Object> m = find(catalogue, x -> x.get("deviceId").equals(id));
                if (m == null) {
                    throw fail(ERR_DEVICE_UNKNOWN, "device not found");
                }
                return row("device", new LinkedHashMap<>(m));
            }
            case "health/user/device/search": {
                String serial = serialOf(req(p, "deviceSerialNumber"));
                Integer modelId = serials.get(serial);
                if (modelId == null) {
                    throw fail(ERR_DEVICE_UNKNOWN, "device not found");
                }
                Map<String, Object> device = new LinkedHashMap<>(find(catalogue, x -> x.get("deviceId").equals(modelId)));
                device.put("mac", macOf(serial));
                Map<String, Object> bound = find(userDevices, d -> serial.equals(d.get("deviceSerialNumber")));
                if (bound != null) {
                    device.put("userDeviceId", bound.get("userDeviceId"));
                }
                return row("userDevice", device);
            }
            case "health/user/device/add": {
                Map<String, Object> user = session(p, token);
                Map<String, Object> d = bindDevice(user, integer(p, "deviceId"), req(p, "deviceSerialNumber"), str(p, "remark"));
                Integer cardId = integer(p, "userIndexId");
                Map<String, Object> card = cardId == null ? null : find(cards, c -> cardId.equals(c.get("userIndexId")));
                if (card != null) {
                    card.put("userDeviceId", d.get("userDeviceId"));
                }
                return row("userDeviceId", String.valueOf(d.get("userDeviceId")));
            }
            case "health/user/index/addNew": {
                Map<String, Object> user = session(p, token);
                Map<String, Object> d = bindDevice(user, integer(p, "deviceId"), req(p, "deviceSerialNumber"), str(p, "remark"));
                Map<String, Object> self = find(measurements, m -> user.get("userId").equals(m.get("userId")));
                Integer indexId = integer(p, "indexId");
                // The catalogue keeps a model's indexId as text, as the app's Device reads it.
                Integer modelIndexId = Integer.valueOf(String.valueOf(model(d).get("indexId")));
                addCard(user, (Integer) self.get("userMeasurementId"), indexId != null ? indexId : modelIndexId,
                        (Integer) d.get("userDeviceId"), (Integer) index(modelIndexId).get("sceneId"), 0);
                return ok();
            }
            case "health/user/device/list": {
                Object uid = session(p, token).get("userId");
                String type = str(p, "deviceType");
                Integer indexId = integer(p, "indexId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : userDevices) {
                    Map<String, Object> dj = deviceJson(d);
                    if (uid.equals(d.get("userId")) && (type == null || type.isEmpty() || type.equals(dj.get("deviceType")))
                            && (indexId == null || String.valueOf(indexId).equals(dj.get("indexId")))) {
                        list.add(dj);
                    }
                }
                return row("userDevices", list);
            }
            case "health/user/device/detail":
                return row("userDeviceDetail", deviceJson(ownDevice(p, token)));
            case "health/user/device/delete": {
                Map<String, Object> d = ownDevice(p, token);
                userDevices.remove(d);
                cards.removeIf(c -> d.get("userDeviceId").equals(c.get("userDeviceId")));
                return ok();
            }
            case "health/user/device/update/remark":
                ownDevice(p, token).put("remark", str(p, "remark"));
                return ok();
            case "health/user/device/connect": {
                Object uid = session(p, token).get("userId");
                if (json != null && json.isJsonArray()) {
                    for (JsonElement e : json.getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        Integer id = integer(o, "userDeviceId");
                        Map<String, Object> d = find(userDevices, x -> x.get("userDeviceId").equals(id) && uid.equals(x.get("userId")));
                        if (d != null) {
                            d.put("isOnline", integer(o, "isOnline"));
                            d.put("battery", integer(o, "battery"));
                        }
                    }
                }
                return ok();
            }
            case "health/user/index/list":
            case "health/user/index/list/new": {
                Object uid = session(p, token).get("userId");
                Integer scene = integer(p, "sceneId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : cards) {
                    if (uid.equals(c.get("userId")) && (scene == null || scene.equals(c.get("sceneId")))) {
                        list.add(cardJson(c));
                    }
                }
                return row("userIndices", list);
            }
            case "health/user/index/add": {
                Map<String, Object> user = session(p, token);
                Integer mid = integer(p, "userMeasurementId");
                ownMeasurement(user, mid);
                Integer group = integer(p, "userGroupId");
                Map<String, Object> c = addCard(user, mid, integer(p, "indexId"), integer(p, "userDeviceId"), integer(p, "sceneId"),
                        group == null ? 0 : group);
                return row("userIndex", cardJson(c));
            }
            case "health/user/index/update": {
                Map<String, Object> c = ownCard(p, token);
                if (p.has("userDeviceId")) {
                    c.put("userDeviceId", integer(p, "userDeviceId"));
                }
                if (p.has("userMeasurementId")) {
                    c.put("userMeasurementId", integer(p, "userMeasurementId"));
                }
                return ok();
            }
            case "health/user/index/delete": {
                Map<String, Object> c = ownCard(p, token);
                cards.remove(c);
                return ok();
            }

            // ---- measurements and history ----
            case "health/user/index/data/upload": {
                Map<String, Object> c = ownCard(p, token);
                addRecord(c, str(p, "userMeasurementResult"), str(p, "userMeasurementTime"), str(p, "uniKey"), str(p, "businessParams"));
                return ok();
            }
            case "health/user/index/data/batch/upload": {
                Map<String, Object> user = session(p, token);
                JsonArray list = p.has("list") && p.get("list").isJsonArray() ? p.getAsJsonArray("list") : new JsonArray();
                for (JsonElement e : list) {
                    JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
                    addRecord(ownCard(o, user), str(o, "userMeasurementResult"), str(o, "userMeasurementTime"), str(o, "key"), null);
                }
                return ok();
            }
            case "health/user/index/data/uploadNew": {
                Map<String, Object> user = session(p, token);
                if (json != null && json.isJsonArray()) {
                    for (JsonElement e : json.getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        if ("CHECK_END".equals(str(o, "status"))) {
                            continue; // ends a T31 check whose readings came before; it carries no result
                        }
                        if (str(o, "uniKey") != null) {
                            foldReading(ownCard(o, user), o); // only a T31 reading carries its check's uniKey
                            continue;
                        }
                        addRecord(ownCard(o, user), str(o, "userMeasurementResult"), str(o, "userMeasurementTime"), str(o, "uniKey"),
                                str(o, "businessParams"));
                    }
                }
                return ok();
            }
            case "health/t31/real-time/file-supplement": {
                Part file = parts.get("file");
                if (file == null) {
                    throw fail(ERR_PARAM, "file missing");
                }
                List<Map<String, Object>> lines = new ArrayList<>();
                for (String line : new String(file.data, StandardCharsets.UTF_8).split("\n")) {
                    String[] f = line.trim().split("\\|");
                    if (f.length == 2) {
                        lines.add(row("val", f[0], "timeStamp", Long.parseLong(f[1].trim())));
                    }
                }
                t31Files.add(row("uniKey", req(p, "uniKey"), "userMeasurementId", toInt(str(p, "userMeasurementId")),
                        "type", str(p, "type"), "fileName", file.fileName, "lines", lines));
                return ok();
            }
            case "health/user/index/data/detail": {
                Map<String, Object> c = visibleCard(p, token);
                return row("userIndices", Collections.singletonList(cardJson(c)), "userIndexMeasurementData", history(c, null, 1, Integer.MAX_VALUE));
            }
            case "health/user/index/data/detailNew": {
                Map<String, Object> c = visibleCard(p, token);
                return row("userIndexList", Collections.singletonList(cardJson(c)),
                        "userIndexMeasurementData", history(c, integer(p, "userMeasurementId"), page(p, "pageNum", 1), page(p, "pageSize", 20)));
            }
            case "health/user/index/data/record": {
                Integer id = integer(p, "userIndexMeasuredDataId");
                Map<String, Object> r = find(records, x -> x.get("userIndexMeasuredDataId").equals(id));
                if (r == null) {
                    throw fail(ERR_NOT_FOUND, "record not found");
                }
                Map<String, Object> report = recordJson(r);
                report.put("list", readingsOf((String) r.get("uniKey")));
                return row("record", report);
            }
            case "health/user/index/data/delete": {
                Object uid = session(p, token).get("userId");
                Integer id = integer(p, "userIndexMeasuredDataId");
                if (!records.removeIf(r -> r.get("userIndexMeasuredDataId").equals(id) && uid.equals(r.get("ownerId")))) {
                    throw fail(ERR_NOT_FOUND, "record not found");
                }
                return ok();
            }
            case "health/user/recent/record": {
                Object uid = session(p, token).get("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> r : records) {
                    if (uid.equals(r.get("ownerId")) && find(cards, c -> c.get("userIndexId").equals(r.get("userIndexId"))) != null) {
                        list.add(0, recordJson(r));
                    }
                }
                return row("userIndexMeasurementRecords", page(list, page(p, "pageNum", 1), page(p, "pageSize", 20)));
            }

            // ---- shares and follows ----
            case "health/user/share/add2": {
                Map<String, Object> user = session(p, token);
                Map<String, Object> code = shareCode(user, integer(p, "userMeasurementId"), integer(p, "sceneId"), null, integer(p, "indexId"));
                return row("indexId", integer(p, "indexId"), "userId", user.get("userId"), "userMeasurementId", integer(p, "userMeasurementId"),
                        "userShareId", 0, "url", baseUrl + "health/h5/share.html?code=" + code.get("psCode"));
            }
            case "health/user/share/new": {
                Map<String, Object> user = session(p, token);
                Map<String, Object> c = ownCard(p, token);
                Map<String, Object> code = shareCode(user, (Integer) c.get("userMeasurementId"), (Integer) c.get("sceneId"),
                        (Integer) c.get("userIndexId"), (Integer) c.get("indexId"));
                return row("psCode", code.get("psCode"), "qrCode", qrPng("psCode=" + code.get("psCode")));
            }
            case "health/user/follow/input": {
                Map<String, Object> user = session(p, token);
                // A bare code, or a scanned text that carries psCode=<code>.
                Matcher scanned = Pattern.compile("psCode=(\\w+)").matcher(req(p, "psCodeStr"));
                Map<String, Object> code = shareCodes.get(scanned.find() ? scanned.group(1) : req(p, "psCodeStr").trim());
                if (code == null) {
                    throw fail(ERR_NOT_FOUND, "share code not found");
                }
                follow(user, code);
                return ok();
            }
            case "health/user/follow": {
                // userId is the caller's own id (the classic relatives page sends it); the owner is
                // the one whose measured user the code names.
                Map<String, Object> user = session(p, token);
                Integer mid = integer(p, "userMeasurementId");
                Map<String, Object> m = find(measurements, x -> x.get("userMeasurementId").equals(mid));
                Object owner = m == null ? null : m.get("userId");
                Map<String, Object> code = row("userId", owner, "userMeasurementId", mid,
                        "sceneId", integer(p, "sceneId"), "indexId", integer(p, "indexId"), "userIndexId", null);
                follow(user, code);
                return ok();
            }
            case "health/user/share/list": {
                Object uid = session(p, token).get("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> s : shares) {
                    if (uid.equals(s.get("ownerId"))) {
                        Map<String, Object> follower = find(users, u -> u.get("userId").equals(s.get("followerId")));
                        list.add(row("userShareId", s.get("userShareId"), "userId", s.get("followerId"),
                                "username", follower == null ? null : follower.get("username"),
                                "avatarUrl", follower == null ? null : follower.get("avatarUrl"),
                                "userMeasurementId", s.get("userMeasurementId"), "createTime", s.get("createTime")));
                    }
                }
                return row("userShares", list);
            }
            case "health/user/share/cancel":
                unshare(ownShare(p, token).get("userShareId"));
                return ok();
            case "health/user/share/index/list":
            case "health/user/share/index/list/new": {
                Map<String, Object> s = ownShare(p, token);
                return row("userSharePermissions", filter(permissions, x -> s.get("userShareId").equals(x.get("userShareId"))));
            }
            case "health/user/share/index/permission/set": {
                Object uid = session(p, token).get("userId");
                Integer id = integer(p, "userSharePermissionId");
                Map<String, Object> perm = find(permissions, x -> x.get("userSharePermissionId").equals(id));
                Map<String, Object> s = perm == null ? null : find(shares, x -> x.get("userShareId").equals(perm.get("userShareId")));
                if (s == null || !uid.equals(s.get("ownerId"))) {
                    throw fail(ERR_NOT_FOUND, "permission not found");
                }
                perm.put("status", integer(p, "status"));
                return ok();
            }
            case "health/user/follow/list": {
                Object uid = session(p, token).get("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> f : follows) {
                    if (uid.equals(f.get("userId"))) {
                        Map<String, Object> m = find(measurements, x -> x.get("userMeasurementId").equals(f.get("userMeasurementId")));
                        List<Map<String, Object>> followed = new ArrayList<>();
                        List<Map<String, Object>> latest = new ArrayList<>();
                        for (Map<String, Object> c : followedCards(f)) {
                            followed.add(cardJson(c));
                            List<Map<String, Object>> rs = recordsOf(c);
                            if (!rs.isEmpty()) {
                                latest.add(recordJson(rs.get(rs.size() - 1)));
                            }
                        }
                        String live = liveCheck(f.get("userMeasurementId"));
                        list.add(row("userFollowId", f.get("userFollowId"), "userId", f.get("ownerId"),
                                "userMeasurementId", f.get("userMeasurementId"), "username", m == null ? null : m.get("username"),
                                "avatarUrl", m == null ? null : m.get("avatarUrl"), "relation", f.get("relation"),
                                "remarkName", f.get("remarkName"), "isRealTimeT31", live != null,
                                "isRealTimeT31Url", live == null ? null : baseUrl + "health/h5/monitor.html?uniKey=" + encode(live),
                                "createTime", f.get("createTime"),
                                "userFollowIndices", followed, "userIndexMeasurementRecords", latest));
                    }
                }
                return row("userFollows", list);
            }
            case "health/user/follow/list/new": {
                Object uid = session(p, token).get("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> f : follows) {
                    if (uid.equals(f.get("userId"))) {
                        Map<String, Object> m = find(measurements, x -> x.get("userMeasurementId").equals(f.get("userMeasurementId")));
                        List<Map<String, Object>> fi = new ArrayList<>();
                        for (Map<String, Object> x : followIndices) {
                            Map<String, Object> c = find(cards, y -> y.get("userIndexId").equals(x.get("userIndexId")));
                            if (x.get("userFollowId").equals(f.get("userFollowId")) && c != null && permitted(f, c)) {
                                Map<String, Object> cj = cardJson(c);
                                fi.add(row("userFollowIndexId", x.get("userFollowIndexId"), "sceneId", c.get("sceneId"),
                                        "indexName", cj.get("indexName"), "iconUrl", cj.get("iconUrl"), "deviceName", cj.get("deviceName"),
                                        "deviceType", cj.get("deviceType"), "deviceImgUrl", cj.get("deviceImgUrl"),
                                        "messageReminder", false, "createTime", x.get("createTime")));
                            }
                        }
                        list.add(row("userFollowId", f.get("userFollowId"), "userMeasurementId", f.get("userMeasurementId"),
                                "userMeasurementName", m == null ? null : m.get("username"), "username", m == null ? null : m.get("username"),
                                "avatarUrl", m == null ? null : m.get("avatarUrl"), "relation", f.get("relation"),
                                "remarkName", f.get("remarkName"), "createTime", f.get("createTime"), "followIndices", fi));
                    }
                }
                return row("userFollows", page(list, page(p, "pageNum", 1), page(p, "pageSize", 20)));
            }
            case "health/user/follow/update": {
                Map<String, Object> f = ownFollow(p, token);
                f.put("remarkName", str(p, "remarkName"));
                f.put("relation", str(p, "relation"));
                return ok();
            }
            case "health/user/follow/cancel":
                unshare(ownFollow(p, token).get("userShareId"));
                return ok();
            case "health/user/follow/index/cancel": {
                Object uid = session(p, token).get("userId");
                Integer id = integer(p, "userFollowIndexId");
                Map<String, Object> x = find(followIndices, y -> y.get("userFollowIndexId").equals(id));
                Map<String, Object> f = x == null ? null : find(follows, y -> y.get("userFollowId").equals(x.get("userFollowId")));
                if (f == null || !uid.equals(f.get("userId"))) {
                    throw fail(ERR_NOT_FOUND, "follow not found");
                }
                followIndices.remove(x);
                return ok();
            }
            case "health/user/follow/realtime": {
                Map<String, Object> c = followedCard(p, token);
                return row("realtimeData", readingsOf(liveCheck(c.get("userMeasurementId"))));
            }
            case "health/user/follow/look": {
                Map<String, Object> c = followedCard(p, token);
                return row("userIndexList", Collections.singletonList(cardJson(c)),
                        "userIndexMeasurementData", history(c, null, page(p, "pageNum", 1), page(p, "pageSize", 20)));
            }

            // ---- products, payment, cloud storage ----
            case "health/product/list":
                return row("products", products);
            case "health/pay/channel/list":
                return row("payChannelEntities", Arrays.asList(row("payChannelId", "WXPAY_APP", "payChannelName", "WeChat Pay"),
                        row("payChannelId", "ALIPAY_APP", "payChannelName", "Alipay")));
            case "health/pay/unifiedOrder": {
                Map<String, Object> user = session(p, token);
                String productId = req(p, "productId");
                Map<String, Object> product = find(products, x -> productId.equals(x.get("productId")));
                if (product == null) {
                    throw fail(ERR_NOT_FOUND, "product not found");
                }
                // A new order starts unpaid (payStatus 0). Nothing in this class moves it to paid
                // (2) except the test hook payOrder, whereas a real payment backend learns of
                // payment from WeChat Pay or Alipay. As a result, orderQuery, purchase records and
                // cloud storage see no paid order unless a test pays it.
                String orderNo = "NO" + (++nextId) + System.currentTimeMillis();
                int count = integer(p, "count") == null ? 1 : integer(p, "count");
                orders.add(row("orderNo", orderNo, "userId", user.get("userId"), "productId", productId, "indexId", integer(p, "indexId"),
                        "count", count, "payChannelId", req(p, "payChannelId"), "payStatus", 0, "time", now()));
                return row("orderNo", orderNo, "payInfo", row("appId", "stand-in", "partnerId", "stand-in", "prepayId", "prepay-" + orderNo,
                        "nonceStr", Integer.toHexString(random.nextInt()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "pkg", "Sign=WXPay", "sign", "unsigned"));
            }
            case "health/pay/orderQuery": {
                Object uid = session(p, token).get("userId");
                String no = req(p, "orderNo");
                Map<String, Object> order = find(orders, o -> no.equals(o.get("orderNo")) && uid.equals(o.get("userId")));
                if (order == null) {
                    throw fail(ERR_NOT_FOUND, "order not found");
                }
                return row("payStatus", order.get("payStatus"));
            }
            case "health/order/purchase/record/list": {
                Object uid = session(p, token).get("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> o : paidOrders(uid)) {
                    Map<String, Object> product = find(products, x -> x.get("productId").equals(o.get("productId")));
                    double cost = Double.parseDouble((String) product.get("productPrice")) * (int) o.get("count");
                    list.add(row("orderNumber", o.get("orderNo"), "orderName", product.get("productName"),
                            "orderBuycontent", product.get("description"), "orderBuycycle", o.get("count") + " " + product.get("storageCycleTimeUnitName"),
                            "orderPaycost", String.format("%.2f", cost), "orderPayway", o.get("payChannelId"), "orderLowtime", o.get("time"),
                            "orderPhone", session(p, token).get("phone"), "orderPayodd", o.get("orderNo")));
                }
                return row("purchaseOrders", list);
            }
            case "health/cloud/storage/time/list": {
                Object uid = session(p, token).get("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : cards) {
                    if (uid.equals(c.get("userId")) && find(list, x -> x.get("indexId").equals(c.get("indexId"))) == null) {
                        list.add(cloudStorage(uid, (Integer) c.get("indexId")));
                    }
                }
                return row("userCloudStorageTimes", list);
            }
            case "health/cloud/storage/time/delete": {
                Object uid = session(p, token).get("userId");
                for (Map<String, Object> o : paidOrders(uid)) {
                    o.put("cloudDeleted", true);
                }
                return ok();
            }
            default:
                throw new Failure("404", ERR_NOT_FOUND, "no such endpoint: " + path);
        }
    }

    // ---- accounts ----

    private Map<String, Object> issueCode(String target) {
        // No text message or e-mail is sent. The six-digit code is only kept under the phone or
        // address, where tests read it through lastCode, while the app's server delivers the code
        // to the phone or mailbox.
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(target, code);
        return ok();
    }

    /** A code is good once, for the phone or address it was sent to. */
    private void checkCode(String target, String code) {
        if (code == null || !code.equals(codes.get(target))) {
            throw fail(ERR_CODE, "verification code wrong");
        }
        codes.remove(target);
    }

    private Map<String, Object> newUser() {
        Map<String, Object> user = row("userId", ++nextId, "username", null, "avatarUrl", "");
        users.add(user);
        measurement(user, "Me", "Me");
        notify(user.get("userId"), "Stand-in server", "Welcome");
        return user;
    }

    private Map<String, Object> login(Map<String, Object> user) {
        String token = "token-" + user.get("userId") + "-" + Integer.toHexString(random.nextInt());
        user.put("accessToken", token);
        Map<String, Object> result = row("userInfo", userJson(user), "accessToken", row("accessToken", token));
        if (user.get("openid") != null) {
            result.put("wechatUserinfo", wechatJson(user));
        }
        if (user.get("uuid") != null) {
            result.put("googleUserinfo", googleJson(user));
        }
        return result;
    }

    private Map<String, Object> userJson(Map<String, Object> u) {
        return row("userId", String.valueOf(u.get("userId")), "username", u.get("username"), "avatarUrl", u.get("avatarUrl"),
                "phone", u.get("phone"), "email", u.get("email"), "accessToken", u.get("accessToken"),
                "bindPhone", u.get("phone") != null, "bindEmail", u.get("email") != null,
                "bindWechat", u.get("openid") != null, "wechatNickname", u.get("openid") != null ? u.get("wechatNickname") : null,
                "wechatUserinfo", u.get("openid") != null ? wechatJson(u) : null,
                "bindGoogle", u.get("uuid") != null, "googleNickname", u.get("uuid") != null ? u.get("googleNickname") : null,
                "googleUserinfo", u.get("uuid") != null ? googleJson(u) : null);
    }

    private Map<String, Object> wechatJson(Map<String, Object> u) {
        return row("openid", u.get("openid"), "unionid", u.get("openid"), "nickname", u.get("wechatNickname"), "headimgurl", "");
    }

    private Map<String, Object> googleJson(Map<String, Object> u) {
        return row("uuid", u.get("uuid"), "nickname", u.get("googleNickname"));
    }

    /** The caller: the account whose token the request carries (Access-Token); none answers HTTP 401. */
    private Map<String, Object> session(JsonObject p, String token) {
        Map<String, Object> user = token == null ? null : find(users, u -> token.equals(u.get("accessToken")));
        if (user == null) {
            throw new Failure("401", ERR_LOGIN_EXPIRED, "not logged in");
        }
        return user;
    }

    private void notify(Object userId, String notifier, String content) {
        notifications.add(row("userNotificationId", ++nextId, "userId", userId, "isRead", 0, "notificationTime", now(),
                "notifier", notifier, "content", content));
    }

    private Map<String, Object> h5Links(String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[] keys = "faq".equals(type)
                ? new String[]{"WEB_URL_QUESTION_TWT", "WEB_URL_QUESTION_TWJ", "WEB_URL_QUESTION_XYJ", "WEB_URL_QUESTION_XYY"}
                : new String[]{"WEB_URL_YHSQXY", "WEB_URL_YSZC", "WEB_URL_YHFWXY", "WEB_URL_YSZCTK", "WEB_URL_FWGMXY", "WEB_URL_GYY",
                "WEB_URL_ZHWT", "WEB_URL_RHTJSB", "WEB_URL_RHBDQY", "WEB_URL_QUESTION_TWT", "WEB_URL_QUESTION_TWJ",
                "WEB_URL_QUESTION_XYJ", "WEB_URL_QUESTION_XYY", "WEB_URL_WECHAT_REMIND", "APP_GUIDE_T31"};
        for (String key : keys) {
            list.add(row("key", key, "value", baseUrl + "health/h5/" + key + ".html", "name", key));
        }
        return row("_list", list);
    }

    private String page(String path, JsonObject p) {
        if (path.startsWith("/render/google/page")) {
            // The OAuth page: signs in a Google account and hands the app the login as JSON.
            String json;
            if ("bind".equals(str(p, "mode"))) {
                json = gson.toJson(row("googleUserinfo", row("uuid", "google-stand-in", "nickname", "Google user")));
            } else {
                Map<String, Object> user = find(users, u -> "google-stand-in".equals(u.get("uuid")));
                if (user == null) {
                    user = newUser();
                    user.put("uuid", "google-stand-in");
                    user.put("googleNickname", "Google user");
                    user.put("username", "Google user");
                }
                json = gson.toJson(login(user));
            }
            return "<html><body><script>Android.oauthSucc(" + gson.toJson(gson.toJson(json)) + ");</script></body></html>";
        }
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        Map<String, Object> shared = "share".equals(name) ? shareCodes.get(str(p, "code")) : null;
        if (shared != null) {
            // The code the classic follow dialog takes, and the app link (MainActivity's filter) that hands it on.
            String code = Base64.getEncoder().encodeToString(("userMeasurementId=" + shared.get("userMeasurementId")
                    + "&indexId=" + shared.get("indexId") + "&sceneId=" + shared.get("sceneId")).getBytes(StandardCharsets.UTF_8));
            return "<html><head><title>share</title></head><body><p>" + code + "</p><a href=\"jianao://share?shareCode="
                    + encode(code) + "\">Follow in the app</a></body></html>";
        }
        if ("monitor".equals(name)) {
            // A T31 check's readings, newest first, reloaded every 10 s.
            StringBuilder rows = new StringBuilder();
            for (Map<String, Object> r : readingsOf(str(p, "uniKey"))) {
                rows.insert(0, "<li>" + r.get("timeValue") + " " + r.get("val") + " \u2103</li>");
            }
            return "<html><head><meta http-equiv=\"refresh\" content=\"10\"><title>monitor</title></head><body><ul>" + rows
                    + "</ul></body></html>";
        }
        return "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>";
    }

    // ---- measured users, devices, cards ----

    private Map<String, Object> measurement(Map<String, Object> user, String name, String relation) {
        Map<String, Object> m = row("userMeasurementId", ++nextId, "userId", user.get("userId"), "username", name,
                "relation", relation, "phone", "", "avatarUrl", "", "createTime", now());
        measurements.add(m);
        return m;
    }

    private Map<String, Object> ownMeasurement(JsonObject p, String token) {
        return ownMeasurement(session(p, token), integer(p, "userMeasurementId"));
    }

    private Map<String, Object> ownMeasurement(Map<String, Object> user, Integer id) {
        Object uid = user.get("userId");
        Map<String, Object> m = find(measurements, x -> x.get("userMeasurementId").equals(id) && uid.equals(x.get("userId")));
        if (m == null) {
            throw fail(ERR_NOT_FOUND, "measured user not found");
        }
        return m;
    }

    private void index(int id, String name, int scene) {
        indices.add(row("indexId", id, "indexName", name, "iconUrl", "", "sceneId", scene));
    }

    private Map<String, Object> index(int id) {
        Map<String, Object> idx = find(indices, i -> i.get("indexId").equals(id));
        return idx != null ? idx : row("indexId", id, "indexName", "", "iconUrl", "", "sceneId", 1);
    }

    private void model(int id, String type, String name, int indexId, String productType) {
        String guide = "Switch the " + name + " on and keep it near the phone.";
        catalogue.add(row("deviceId", id, "deviceType", type, "deviceName", name, "indexId", String.valueOf(indexId),
                "connectionType", 0, "connectionTypeName", "Bluetooth", "deviceImgUrl", "", "productTypeName", productType,
                "detailText", name, "linkText", guide, "guideText", guide));
    }

    /** The model of a user device or of a card's device (empty when it has none). */
    private Map<String, Object> model(Map<String, Object> deviceOrCard) {
        Object userDeviceId = deviceOrCard.get("userDeviceId");
        Map<String, Object> d = deviceOrCard.containsKey("deviceSerialNumber") ? deviceOrCard
                : userDeviceId == null ? null : find(userDevices, x -> userDeviceId.equals(x.get("userDeviceId")));
        Map<String, Object> m = d == null ? null : find(catalogue, x -> x.get("deviceId").equals(d.get("deviceId")));
        return m != null ? m : new LinkedHashMap<>();
    }

    private Map<String, Object> bindDevice(Map<String, Object> user, Integer deviceId, String serialNumber, String remark) {
        String serial = serialOf(serialNumber);
        Integer modelId = deviceId != null ? deviceId : serials.get(serial);
        if (modelId == null || find(catalogue, x -> x.get("deviceId").equals(modelId)) == null) {
            throw fail(ERR_DEVICE_UNKNOWN, "device not found");
        }
        Map<String, Object> bound = find(userDevices, d -> serial.equals(d.get("deviceSerialNumber")));
        if (bound != null) {
            if (bound.get("userId").equals(user.get("userId"))) {
                return bound;
            }
            throw fail(ERR_DEVICE_BOUND, "device already bound");
        }
        Map<String, Object> d = row("userDeviceId", ++nextId, "userId", user.get("userId"), "deviceId", modelId,
                "deviceSerialNumber", serial, "remark", remark, "isOnline", 0, "battery", null, "createTime", now());
        userDevices.add(d);
        return d;
    }

    private Map<String, Object> deviceJson(Map<String, Object> d) {
        Map<String, Object> json = new LinkedHashMap<>(model(d));
        json.remove("productTypeName");
        json.put("userDeviceId", d.get("userDeviceId"));
        json.put("mac", macOf((String) d.get("deviceSerialNumber")));
        json.put("remark", d.get("remark"));
        json.put("deviceAlias", d.get("remark"));
        return json;
    }

    /** A MAC as the serial the server keeps: colons dropped, upper case. */
    private static String serialOf(String mac) {
        return mac.replace(":", "").toUpperCase();
    }

    /** "A1B2C3D4E5F6" as "A1:B2:C3:D4:E5:F6", the form the app scans. */
    private static String macOf(String serial) {
        if (serial == null || serial.length() != 12) {
            return serial;
        }
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            mac.append(i > 0 ? ":" : "").append(serial, i, i + 2);
        }
        return mac.toString();
    }

    private Map<String, Object> ownDevice(JsonObject p, String token) {
        Object uid = session(p, token).get("userId");
        Integer id = integer(p, "userDeviceId");
        Map<String, Object> d = find(userDevices, x -> x.get("userDeviceId").equals(id) && uid.equals(x.get("userId")));
        if (d == null) {
            throw fail(ERR_NOT_FOUND, "device not found");
        }
        return d;
    }

    private Map<String, Object> addCard(Map<String, Object> user, Integer measurementId, Integer indexId, Integer userDeviceId,
                                        Integer sceneId, int group) {
        if (indexId == null) {
            throw fail(ERR_PARAM, "indexId missing");
        }
        Map<String, Object> c = row("userIndexId", ++nextId, "userId", user.get("userId"), "userMeasurementId", measurementId,
                "indexId", indexId, "sceneId", sceneId == null ? index(indexId).get("sceneId") : sceneId,
                "userDeviceId", userDeviceId, "userGroupId", group, "status", 0, "createTime", now());
        cards.add(c);
        return c;
    }

    private Map<String, Object> cardJson(Map<String, Object> c) {
        Map<String, Object> idx = index((Integer) c.get("indexId"));
        Map<String, Object> m = find(measurements, x -> x.get("userMeasurementId").equals(c.get("userMeasurementId")));
        Object userDeviceId = c.get("userDeviceId");
        Map<String, Object> d = userDeviceId == null ? null : find(userDevices, x -> userDeviceId.equals(x.get("userDeviceId")));
        Map<String, Object> model = d == null ? new LinkedHashMap<>() : model(d);
        return row("userIndexId", c.get("userIndexId"), "userId", c.get("userId"), "userMeasurementId", c.get("userMeasurementId"),
                "username", m == null ? null : m.get("username"), "avatarUrl", m == null ? null : m.get("avatarUrl"),
                "sceneId", c.get("sceneId"), "indexId", c.get("indexId"), "indexName", idx.get("indexName"), "iconUrl", idx.get("iconUrl"),
                "userGroupId", c.get("userGroupId"), "status", c.get("status"), "messageReminder", false, "createTime", c.get("createTime"),
                "userDeviceId", userDeviceId, "deviceId", model.get("deviceId"), "deviceName", model.get("deviceName"),
                "deviceNameEn", model.get("deviceName"), "deviceType", model.get("deviceType"), "deviceImgUrl", model.get("deviceImgUrl"),
                "mac", d == null ? null : macOf((String) d.get("deviceSerialNumber")), "isOnline", d == null ? 0 : d.get("isOnline"),
                "battery", d == null ? null : d.get("battery"), "connectionName", model.get("connectionTypeName"),
                "remark", Objects.toString(d == null ? null : d.get("remark"), ""));
    }

    private Map<String, Object> ownCard(JsonObject p, String token) {
        return ownCard(p, session(p, token));
    }

    private Map<String, Object> ownCard(JsonObject p, Map<String, Object> user) {
        Integer id = integer(p, "userIndexId");
        Map<String, Object> c = find(cards, x -> x.get("userIndexId").equals(id) && user.get("userId").equals(x.get("userId")));
        if (c == null) {
            throw fail(ERR_NOT_FOUND, "card not found");
        }
        return c;
    }

    /** A card of the caller's own, or one the caller follows and may see. */
    private Map<String, Object> visibleCard(JsonObject p, String token) {
        Map<String, Object> user = session(p, token);
        Integer id = integer(p, "userIndexId");
        Map<String, Object> c = find(cards, x -> x.get("userIndexId").equals(id));
        if (c == null) {
            throw fail(ERR_NOT_FOUND, "card not found");
        }
        if (!user.get("userId").equals(c.get("userId"))) {
            boolean followed = false;
            for (Map<String, Object> f : follows) {
                if (user.get("userId").equals(f.get("userId")) && followedCards(f).contains(c)) {
                    followed = true;
                }
            }
            if (!followed) {
                throw fail(ERR_NO_PERMISSION, "no permission");
            }
        }
        return c;
    }

    // ---- measurements ----

    private void addRecord(Map<String, Object> c, String result, String time, String uniKey, String businessParams) {
        if (result == null || result.isEmpty()) {
            throw fail(ERR_PARAM, "userMeasurementResult missing");
        }
        JsonParser.parseString(result).getAsJsonObject();
        records.add(row("userIndexMeasuredDataId", ++nextId, "userIndexId", c.get("userIndexId"), "ownerId", c.get("userId"),
                "userMeasurementId", c.get("userMeasurementId"), "sceneId", c.get("sceneId"), "userMeasurementResult", result,
                "userMeasurementTime", time == null || time.isEmpty() ? now() : time, "uniKey", uniKey, "businessParams", businessParams));
    }

    private List<Map<String, Object>> recordsOf(Map<String, Object> card) {
        return filter(records, r -> card.get("userIndexId").equals(r.get("userIndexId")));
    }

    /** The days in a row with a record of these cards, counted back from the newest record's day (0 with none). */
    private int consecutiveDays(List<Map<String, Object>> cardList) {
        Set<LocalDate> days = new HashSet<>();
        for (Map<String, Object> c : cardList) {
            for (Map<String, Object> r : recordsOf(c)) {
                days.add(LocalDate.parse(((String) r.get("userMeasurementTime")).substring(0, 10)));
            }
        }
        if (days.isEmpty()) {
            return 0;
        }
        int n = 0;
        for (LocalDate day = Collections.max(days); days.contains(day); day = day.minusDays(1)) {
            n++;
        }
        return n;
    }

    private Map<String, Object> recordJson(Map<String, Object> r) {
        Map<String, Object> c = find(cards, x -> x.get("userIndexId").equals(r.get("userIndexId")));
        Map<String, Object> card = c == null ? new LinkedHashMap<>() : cardJson(c);
        Map<String, Object> m = find(measurements, x -> x.get("userMeasurementId").equals(r.get("userMeasurementId")));
        return row("userIndexMeasuredDataId", r.get("userIndexMeasuredDataId"), "userIndexId", r.get("userIndexId"),
                "userMeasurementId", r.get("userMeasurementId"), "username", m == null ? null : m.get("username"), "sceneId", r.get("sceneId"),
                "indexId", card.get("indexId"), "indexName", card.get("indexName"), "userDeviceId", card.get("userDeviceId"),
                "deviceName", card.get("deviceName"), "deviceType", card.get("deviceType"),
                "userMeasurementResult", r.get("userMeasurementResult"), "userMeasurementTime", r.get("userMeasurementTime"),
                "reportUrl", r.get("uniKey") == null ? null : baseUrl + "health/h5/report.html?uniKey=" + r.get("uniKey"),
                "uniKey", r.get("uniKey"), "businessParams", r.get("businessParams"));
    }

    /**
     * A card's history: the chart of its last 7 results (x the times, y each result's JSON) and
     * its records, newest first, one page of them; those of one measured user when one is named.
     */
    private Map<String, Object> history(Map<String, Object> card, Integer userMeasurementId, int pageNum, int pageSize) {
        List<Map<String, Object>> all = filter(recordsOf(card), r -> userMeasurementId == null || userMeasurementId.equals(r.get("userMeasurementId")));
        List<String> x = new ArrayList<>();
        List<String> y = new ArrayList<>();
        for (Map<String, Object> r : all.subList(Math.max(0, all.size() - 7), all.size())) {
            x.add((String) r.get("userMeasurementTime"));
            y.add((String) r.get("userMeasurementResult"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : all) {
            list.add(0, recordJson(r));
        }
        return row("lineChartOfTheLast7Times", row("xaxis", x, "yaxis", y),
                "userIndexMeasurementRecords", page(list, pageNum, pageSize));
    }

    /** A check's readings (timeStamp in milliseconds, as the app reads it): the uploaded file's lines, else what the live socket took. */
    private List<Map<String, Object>> readingsOf(String uniKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (uniKey == null) {
            return list;
        }
        for (Map<String, Object> f : t31Files) {
            if (uniKey.equals(f.get("uniKey"))) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> lines = (List<Map<String, Object>>) f.get("lines");
                for (Map<String, Object> line : lines) {
                    list.add(row("type", f.get("type"), "uniKey", uniKey, "userMeasurementId", f.get("userMeasurementId"),
                            "val", line.get("val"), "timeStamp", (Long) line.get("timeStamp") * 1000,
                            "timeValue", time((Long) line.get("timeStamp") * 1000), "remark", ""));
                }
            }
        }
        if (list.isEmpty()) {
            list.addAll(filter(readings, r -> uniKey.equals(r.get("uniKey"))));
        }
        Map<String, Object> folded = foldedCheck(uniKey);
        if (list.isEmpty() && folded != null) {
            list.addAll(foldedReadings(folded));
        }
        return list;
    }

    /**
     * A T31 reading as the Compose upload sends it (temp, date, sensorTemp under its check's uniKey), folded into
     * the check's one record with the keys the classic T31 upload sends (avg, min, max, date, step). The record
     * keeps the readings for its report.
     */
    private void foldReading(Map<String, Object> c, JsonObject o) {
        String uniKey = str(o, "uniKey");
        Map<String, Object> r = foldedCheck(uniKey);
        if (r == null) {
            addRecord(c, "{}", null, uniKey, str(o, "businessParams"));
            r = records.get(records.size() - 1);
            r.put("readings", new ArrayList<Map<String, Object>>());
        }
        JsonObject result = JsonParser.parseString(req(o, "userMeasurementResult")).getAsJsonObject();
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonElement e : result.getAsJsonArray("data")) {
            values.put(str(e.getAsJsonObject(), "key"), str(e.getAsJsonObject(), "value"));
        }
        List<Map<String, Object>> list = foldedReadings(r);
        list.add(row("type", "T31", "uniKey", uniKey, "userMeasurementId", c.get("userMeasurementId"), "val", values.get("temp"),
                "timeStamp", millis(values.get("date")), "timeValue", values.get("date"), "remark", ""));
        list.sort(Comparator.comparing(x -> (Long) x.get("timeStamp")));
        double sum = 0;
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (Map<String, Object> x : list) {
            double v = Double.parseDouble((String) x.get("val"));
            sum += v;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        Map<String, Object> last = list.get(list.size() - 1);
        long seconds = ((Long) last.get("timeStamp") - (Long) list.get(0).get("timeStamp")) / 1000;
        r.put("userMeasurementResult", gson.toJson(row("title", str(result, "title"), "data", Arrays.asList(
                row("name", "平均温度", "key", "avg", "value", temperature(sum / list.size()), "unit", "℃", "sort", 1),
                row("name", "传感温度", "key", "min", "value", temperature(min), "unit", "℃", "sort", 2),
                row("name", "最高温度", "key", "max", "value", temperature(max), "unit", "℃", "sort", 3),
                row("name", "测量日期", "key", "date", "value", last.get("timeValue"), "unit", "", "sort", 4),
                row("name", "测量时长", "key", "step", "value",
                        String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60), "unit", "", "sort", 5)))));
        r.put("userMeasurementTime", last.get("timeValue"));
    }

    /** The record that the Compose T31 readings of this check were folded into, or null. */
    private Map<String, Object> foldedCheck(String uniKey) {
        return find(records, r -> uniKey.equals(r.get("uniKey")) && r.containsKey("readings"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> foldedReadings(Map<String, Object> record) {
        return (List<Map<String, Object>>) record.get("readings");
    }

    /** A temperature to two decimals at most, as the classic upload writes a float ("37.0", "37.08"). */
    private static String temperature(double celsius) {
        return String.valueOf(Math.round(celsius * 100) / 100f);
    }

    /** The uniKey of the measured user's T31 check that is live on the socket (readings, no CHECK_END yet), or null. */
    private String liveCheck(Object userMeasurementId) {
        String last = null;
        for (Map<String, Object> r : readings) {
            if (userMeasurementId.equals(r.get("userMeasurementId"))) {
                last = (String) r.get("uniKey");
            }
        }
        return "CHECK_END".equals(last) ? null : last;
    }

    // ---- shares and follows ----

    private Map<String, Object> shareCode(Map<String, Object> user, Integer measurementId, Integer sceneId, Integer userIndexId, Integer indexId) {
        ownMeasurement(user, measurementId);
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (shareCodes.containsKey(code));
        Map<String, Object> entry = row("psCode", code, "userId", user.get("userId"), "userMeasurementId", measurementId,
                "sceneId", sceneId, "userIndexId", userIndexId, "indexId", indexId);
        shareCodes.put(code, entry);
        return entry;
    }

    /** The caller follows what the code shares: one share (for the owner) and one follow. */
    private void follow(Map<String, Object> user, Map<String, Object> code) {
        Object owner = code.get("userId");
        Object measurementId = code.get("userMeasurementId");
        if (user.get("userId").equals(owner)) {
            throw fail(ERR_PARAM, "cannot follow yourself");
        }
        if (find(measurements, m -> m.get("userMeasurementId").equals(measurementId) && m.get("userId").equals(owner)) == null) {
            throw fail(ERR_NOT_FOUND, "measured user not found");
        }
        Map<String, Object> f = find(follows, x -> user.get("userId").equals(x.get("userId")) && measurementId.equals(x.get("userMeasurementId")));
        if (f == null) {
            Map<String, Object> share = row("userShareId", ++nextId, "ownerId", owner, "followerId", user.get("userId"),
                    "userMeasurementId", measurementId, "createTime", now());
            shares.add(share);
            f = row("userFollowId", ++nextId, "userId", user.get("userId"), "ownerId", owner, "userMeasurementId", measurementId,
                    "userShareId", share.get("userShareId"), "remarkName", null, "relation", null, "createTime", now());
            follows.add(f);
            notify(owner, String.valueOf(user.get("username")), "started following your data");
        }
        Object userShareId = f.get("userShareId");
        for (Map<String, Object> c : cards) {
            boolean matches = measurementId.equals(c.get("userMeasurementId"))
                    && (code.get("userIndexId") != null ? code.get("userIndexId").equals(c.get("userIndexId"))
                    : code.get("indexId") == null || code.get("indexId").equals(c.get("indexId")));
            Map<String, Object> ff = f;
            if (matches && find(followIndices, x -> x.get("userFollowId").equals(ff.get("userFollowId")) && x.get("userIndexId").equals(c.get("userIndexId"))) == null) {
                followIndices.add(row("userFollowIndexId", ++nextId, "userFollowId", f.get("userFollowId"),
                        "userIndexId", c.get("userIndexId"), "createTime", now()));
                if (find(permissions, x -> userShareId.equals(x.get("userShareId")) && x.get("indexId").equals(c.get("indexId"))) == null) {
                    Map<String, Object> idx = index((Integer) c.get("indexId"));
                    permissions.add(row("userSharePermissionId", ++nextId, "userShareId", userShareId, "userMeasurementId", measurementId,
                            "indexId", c.get("indexId"), "indexName", idx.get("indexName"), "iconUrl", idx.get("iconUrl"),
                            "status", 1, "createTime", now()));
                }
            }
        }
    }

    /** Ends a share from either side: the share with its permissions, and the follow it made with its indices. */
    private void unshare(Object userShareId) {
        shares.removeIf(s -> userShareId.equals(s.get("userShareId")));
        permissions.removeIf(x -> userShareId.equals(x.get("userShareId")));
        Map<String, Object> f = find(follows, x -> userShareId.equals(x.get("userShareId")));
        if (f != null) {
            follows.remove(f);
            followIndices.removeIf(x -> f.get("userFollowId").equals(x.get("userFollowId")));
        }
    }

    private boolean permitted(Map<String, Object> follow, Map<String, Object> card) {
        Map<String, Object> perm = find(permissions, x -> x.get("userShareId").equals(follow.get("userShareId"))
                && x.get("indexId").equals(card.get("indexId")));
        return perm == null || Integer.valueOf(1).equals(perm.get("status"));
    }

    private List<Map<String, Object>> followedCards(Map<String, Object> f) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> x : followIndices) {
            Map<String, Object> c = find(cards, y -> y.get("userIndexId").equals(x.get("userIndexId")));
            if (x.get("userFollowId").equals(f.get("userFollowId")) && c != null && permitted(f, c)) {
                list.add(c);
            }
        }
        return list;
    }

    private Map<String, Object> followedCard(JsonObject p, String token) {
        Map<String, Object> f = ownFollow(p, token);
        Integer id = integer(p, "userFollowIndexId");
        Map<String, Object> x = find(followIndices, y -> y.get("userFollowIndexId").equals(id) && y.get("userFollowId").equals(f.get("userFollowId")));
        Map<String, Object> c = x == null ? null : find(cards, y -> y.get("userIndexId").equals(x.get("userIndexId")));
        if (c == null || !permitted(f, c)) {
            throw fail(ERR_NO_PERMISSION, "no permission");
        }
        return c;
    }

    private Map<String, Object> ownFollow(JsonObject p, String token) {
        Object uid = session(p, token).get("userId");
        Integer id = integer(p, "userFollowId");
        Map<String, Object> f = find(follows, x -> x.get("userFollowId").equals(id) && uid.equals(x.get("userId")));
        if (f == null) {
            throw fail(ERR_NOT_FOUND, "follow not found");
        }
        return f;
    }

    private Map<String, Object> ownShare(JsonObject p, String token) {
        Object uid = session(p, token).get("userId");
        Integer id = integer(p, "userShareId");
        Map<String, Object> s = find(shares, x -> x.get("userShareId").equals(id) && uid.equals(x.get("ownerId")));
        if (s == null) {
            throw fail(ERR_NOT_FOUND, "share not found");
        }
        return s;
    }

    private List<Map<String, Object>> paidOrders(Object userId) {
        return filter(orders, o -> userId.equals(o.get("userId")) && Integer.valueOf(2).equals(o.get("payStatus")));
    }

    /**
     * An index's cloud storage row: the days its paid orders bought (a month 30 days, a year 365), 0 when none,
     * and the days of them left since the first was placed.
     */
    private Map<String, Object> cloudStorage(Object userId, Integer indexId) {
        int total = 0;
        long start = System.currentTimeMillis();
        for (Map<String, Object> o : paidOrders(userId)) {
            if (indexId.equals(o.get("indexId")) && !Boolean.TRUE.equals(o.get("cloudDeleted"))) {
                Map<String, Object> product = find(products, x -> x.get("productId").equals(o.get("productId")));
                total += (int) o.get("count") * ("year".equals(product.get("storageCycleTimeUnitName")) ? 365 : 30);
                start = Math.min(start, millis((String) o.get("time")));
            }
        }
        long used = (System.currentTimeMillis() - start) / 86_400_000L;
        return row("indexId", indexId, "indexName", index(indexId).get("indexName"),
                "time", String.valueOf(Math.max(0, total - used)), "totalTime", String.valueOf(total));
    }

    // ---- files ----

    /** Keeps an uploaded file and returns the URL it is served back from. */
    private String keep(Part part, String kind) {
        if (part == null) {
            throw fail(ERR_PARAM, "file missing");
        }
        // The file is kept only in memory and served back from this server's own /files/ path, so
        // its URL stops working when the JVM ends.
        String path = "/files/" + kind + "/" + (++nextId) + "-" + part.fileName;
        files.put(path, part);
        return baseUrl + path.substring(1);
    }

    // ---- small helpers ----

    /** A QR code of the text as a PNG, Base64 in a data URI, the form the app's share panel decodes. */
    private static String qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Failure fail(int errCode, String message) {
        return new Failure("200", errCode, message);
    }

    private static Map<String, Object> ok() {
        return new LinkedHashMap<>();
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (test.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    private static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = (int) Math.min((long) Math.max(pageNum - 1, 0) * pageSize, list.size());
        return new ArrayList<>(list.subList(from, (int) Math.min((long) from + pageSize, list.size())));
    }

    private static int page(JsonObject p, String key, int def) {
        Integer v = integer(p, key);
        return v == null || v <= 0 ? def : v;
    }

    /** A value as text: a primitive as its string, a nested object or array as its JSON. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String req(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isEmpty()) {
            throw fail(ERR_PARAM, key + " missing");
        }
        return v;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        try {
            return JsonParser.parseString(e.getAsString()).getAsJsonObject();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static Integer integer(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    private static Integer toInt(String s) {
        if (s == null || s.trim().isEmpty()) {
            return null;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
