/*
 * Serves HTTP on the loopback address: each request body is parsed into parameters, checked
 * against a sign built from WelfareApi's secret key, and dispatched under a lock on the server
 * object to login, task, doubling, per-key data, balance or withdrawal handling. Each reply is
 * JSON with code, msg and data; an unlisted path gets 404 with an empty body. Task submissions and
 * withdrawals both add records, which limit counts per user and mission, in total and for the
 * current local date.
 */
package unnamed;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's welfare server, on 127.0.0.1 only, with its state in memory: visitor
 * users (one per device id) and their coins, submitted task records, and the missions' limits —
 * scratch_card_task 10 a day, day_sign_task once a day, new_user_welfare_task once ever. Past a
 * daily limit it answers -8, past a once-ever limit -7. It checks each request's sign as WelfareApi
 * makes it (-3 when wrong); an unknown user gets -2, a login without device id -6. Port 0 takes any free port; the app's
 * setting welfare_server_url names 18482. It keeps each user's data by key (the sign-in streak
 * "signData", the newcomer packet "user_welfare"), tells the coin balance, and takes withdrawals:
 * withdraw_new_user 3000 coins once ever, withdraw_daily 10000 coins once a day, each needing the
 * real name, ID card and phone number (-10) and the coins (-9); the coins are taken off.
 */
public class WelfareServer {
    public static final Map<String, Integer> DAILY_LIMITS = new HashMap<>();
    public static final Map<String, Integer> ONCE = new HashMap<>();
    public static final Map<String, Integer> WITHDRAW_COINS = new HashMap<>();
    public static final String[] USER_PATHS = {"/task/submit", "/task/double", "/user/data/save", "/user/data/get", "/user/balance", "/withdraw"};

    static {
        DAILY_LIMITS.put("scratch_card_task", 10);
        DAILY_LIMITS.put("day_sign_task", 1);
        ONCE.put("new_user_welfare_task", 1);
        WITHDRAW_COINS.put("withdraw_new_user", 3000);
        WITHDRAW_COINS.put("withdraw_daily", 10000);
        ONCE.put("withdraw_new_user", 1);
        DAILY_LIMITS.put("withdraw_daily", 1);
    }

    public static class User {
        public String userId;
        public String deviceId;
        public int coin;
        public final transient Map<String, String> data = new HashMap<>();
    }

    public static class Record {
        public String recordId;
        public String userId;
        public String missionId;
        public String day;
        public int bonus;
        public boolean doubled;
    }

    public HttpServer http;
    public final Gson gson = new Gson();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Record> records = new LinkedHashMap<>();

    public static WelfareServer start(int port) throws IOException {
        WelfareServer server = new WelfareServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server.handler());
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public HttpHandler handler() {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> params = StubHttp.params(StubHttp.read(exchange.getRequestBody()));
                String path = exchange.getRequestURI().getPath();
                Object reply;
                synchronized (WelfareServer.this) {
                    reply = answer(path, params);
                }
                StubHttp.send(exchange, reply == null ? 404 : 200, (reply == null ? "" : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    public Object answer(String path, Map<String, String> params) {
        if (!signed(params)) {
            return result(-3, "签名错误", null);
        }
        if (path.equals("/user/login_visitor")) {
            return login(params);
        }
        if (!Arrays.asList(USER_PATHS).contains(path)) {
            return null;
        }
        User user = users.get(params.get("user_id"));
        if (user == null) {
            return result(-2, "用户不存在", null);
        }
        switch (path) {
            case "/task/submit":
                return submit(user, params);
            case "/task/double":
                return doubleReward(user, params);
            case "/user/data/save":
                user.data.put(params.get("key"), params.get("value"));
                return result(0, "ok", null);
            case "/user/data/get":
                return result(0, "ok", user.data.containsKey(params.get("key")) ? Collections.singletonMap("value", user.data.get(params.get("key"))) : null);
            case "/user/balance":
                return result(0, "ok", Collections.singletonMap("coin", user.coin));
            default:
                return withdraw(user, params);
        }
    }

    /** A mission's limit: -7 past a once-ever one, -8 past a daily one, else null. */
    public Map<String, Object> limit(User user, String mission) {
        String today = LocalDate.now().toString();
        int total = 0;
        int todayCount = 0;
        for (Record r : records.values()) {
            if (r.userId.equals(user.userId) && r.missionId.equals(mission)) {
                total++;
                todayCount += r.day.equals(today) ? 1 : 0;
            }
        }
        if (ONCE.containsKey(mission) && total >= ONCE.get(mission)) {
            return result(-7, "已经领取过了", null);
        }
        if (DAILY_LIMITS.containsKey(mission) && todayCount >= DAILY_LIMITS.get(mission)) {
            return result(-8, "今日次数已用完", null);
        }
        return null;
    }

    public Record record(User user, String mission, int bonus) {
        Record record = new Record();
        record.recordId = "r" + (records.size() + 1);
        record.userId = user.userId;
        record.missionId = mission;
        record.day = LocalDate.now().toString();
        record.bonus = bonus;
        records.put(record.recordId, record);
        return record;
    }

    public Map<String, Object> withdraw(User user, Map<String, String> params) {
        String mission = params.get("mission_id");
        if (!WITHDRAW_COINS.containsKey(mission)) {
            return result(-4, "提现档位不存在", null);
        }
        Map<String, Object> limited = limit(user, mission);
        if (limited != null) {
            return limited;
        }
        for (String key : new String[]{"real_name", "id_card", "phone_no"}) {
            if (params.getOrDefault(key, "").isEmpty()) {
                return result(-10, "请填写实名信息", null);
            }
        }
        if (user.coin < WITHDRAW_COINS.get(mission)) {
            return result(-9, "金币不足", null);
        }
        user.coin -= WITHDRAW_COINS.get(mission);
        record(user, mission, 0);
        return result(0, "ok", null);
    }

    public Map<String, Object> login(Map<String, String> params) {
        String deviceId = params.get("device_id");
        if (deviceId == null) {
            return result(-6, "缺少设备号", null);
        }
        User user = null;
        for (User u : users.values()) {
            if (u.deviceId.equals(deviceId)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.userId = "u" + (users.size() + 1);
            user.deviceId = deviceId;
            user.coin = Integer.parseInt(params.getOrDefault("initial_coin", "0"));
            users.put(user.userId, user);
        }
        return result(0, "ok", user);
    }

    public Map<String, Object> submit(User user, Map<String, String> params) {
        String mission = params.get("mission_id");
        Map<String, Object> limited = limit(user, mission);
        if (limited != null) {
            return limited;
        }
        if (!DAILY_LIMITS.containsKey(mission) && !ONCE.containsKey(mission) || WITHDRAW_COINS.containsKey(mission)) {
            return result(-4, "任务不存在", null);
        }
        Record record = record(user, mission, Math.max(0, Integer.parseInt(params.getOrDefault("bonus", "0"))));
        user.coin += record.bonus - Math.max(0, Integer.parseInt(params.getOrDefault("cost", "0")));
        Map<String, Object> data = new HashMap<>();
        data.put("recordId", record.recordId);
        data.put("bonus", record.bonus);
        data.put("coin", user.coin);
        return result(0, "ok", data);
    }

    public Map<String, Object> doubleReward(User user, Map<String, String> params) {
        Record record = records.get(params.get("record_id"));
        if (record == null || !record.userId.equals(user.userId) || !record.missionId.equals(params.get("mission_id"))) {
            return result(-5, "记录不存在", null);
        }
        if (record.doubled) {
            return result(-7, "已经翻倍过了", null);
        }
        record.doubled = true;
        user.coin += record.bonus * (Integer.parseInt(params.get("multiple")) - 1);
        Map<String, Object> data = new HashMap<>();
        data.put("coin", user.coin);
        return result(0, "ok", data);
    }

    /** The sign as WelfareApi.signParams makes it: secret + sorted non-empty k=v pairs, hashed. */
    public static boolean signed(Map<String, String> params) {
        ArrayList<String> keys = new ArrayList<>(params.keySet());
        keys.remove("sign");
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (value != null && !value.isEmpty()) {
                text.append(text.length() == 0 ? "" : "&").append(key).append('=').append(value);
            }
        }
        return HashUtil.hash(WelfareApi.getSecretKey() + text).equals(params.get("sign"));
    }

    public static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }
}
