/*
 * Part of the stand-in for the app's servers (see StubServer): the app backend at
 * api.app.example, with accounts, tokens and the app's information kept in memory.
 */
package com.dradalor.stub;

import com.dradalor.stub.StubServer.Reply;
import com.dradalor.stub.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class AppBackend {
    public static final int TOKEN_FAIL = 1011;
    static final String API = "api.app.example";

    private final StubServer server;
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, Account> tokens = new ConcurrentHashMap<>();
    /** The newest app version (GET /index/index/version); a test may replace it. */
    public JsonObject appVersion;
    /** History's events, each dated (history.json); a test may add one. */
    public JsonArray history;
    /** The current privacy-policy version. */
    public String privacyVersion;
    public final Accounts rules = new Accounts(this);
    public final Identity identity = new Identity(this, rules);
    public final Info info = new Info(this);
    public final OldApi oldApi = new OldApi(this);

    AppBackend(StubServer server) {
        this.server = server;
        reset();
    }

    void reset() {
        accounts.clear();
        tokens.clear();
        rules.reset();
        identity.reset();
        info.reset();
        oldApi.reset();
        appVersion = StubServer.json("app_version.json").getAsJsonObject();
        history = StubServer.json("history.json").getAsJsonArray();
        privacyVersion = StubServer.json("privacy.json").getAsJsonObject().get("version").getAsString();
    }

    /** Runs then with the account of the request's token, or refuses an unknown or closed one. */
    Reply withAccount(Request request, Function<Account, Reply> then) {
        Account account = tokens.get(request.get("token"));
        return account == null || account.closed ? Reply.fail(TOKEN_FAIL, "登录失效，请重新登录") : then.apply(account);
    }

    /** An account as the server keeps it. */
    public static class Account {
        public String phone;
        public String password;
        public String token;
        public String name;
        public String idCard;
        /** flag_status: 0 not verified, 1 verified. */
        public int authStatus;
        public String acceptedPrivacy = "";
        public boolean closed;
    }

    /** Adds an account and logs it in; the token is returned. */
    public String addAccount(String phone, String password) {
        Account account = new Account();
        account.phone = phone;
        account.password = password;
        accounts.put(phone, account);
        return login(account);
    }

    String login(Account account) {
        if (account.token != null) {
            tokens.remove(account.token);
        }
        account.token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(account.token, account);
        return account.token;
    }

    public Account account(String phone) {
        return accounts.get(phone);
    }

    /** 12 * sqrt(phone), the way the app receives phone numbers. */
    static String hidePhone(String phone) {
        return String.format("%.6f", Math.sqrt(Double.parseDouble(phone)) * 12);
    }

    void register(Map<String, Function<Request, Reply>> routes) {
        rules.register(routes);
        identity.register(routes);
        info.register(routes);
        oldApi.register(routes);
        routes.put(API + " GET /index/index/version", request -> Reply.ok(appVersion));
        routes.put(API + " GET /index/index/privacypolicyver", request -> Reply.ok(map("version", privacyVersion)));
        routes.put(API + " POST /index/index/privacypolicy", request -> {
            Account account = tokens.get(request.get("token"));
            if (account == null) {
                return Reply.fail(TOKEN_FAIL, "登录失效");
            }
            if ("2".equals(request.get("type"))) {
                account.acceptedPrivacy = request.get("version");
            }
            return Reply.ok(map("status", account.acceptedPrivacy.equals(privacyVersion) ? 1 : 0));
        });
        routes.put(API + " POST /index/index/adinfonew", request -> {
            JsonElement ad = StubServer.json("ads.json").getAsJsonObject().get(request.get("id"));
            if (ad == null) {
                return Reply.fail(9001, "广告位不存在");
            }
            return ad.isJsonArray() ? Reply.ok(ad.getAsJsonArray()) : Reply.ok(ad.getAsJsonObject());
        });
        routes.put(API + " GET /v2/index/weather", request -> {
            JsonObject weather = StubServer.json("weather.json").getAsJsonObject();
            String city = request.get("city").isEmpty() ? weather.get("default").getAsString() : request.get("city");
            // a located city comes as the phone names it ("杭州市")
            JsonObject today = weather.getAsJsonObject("cities").getAsJsonObject(city.replaceAll("市$", ""));
            if (today == null) {
                return Reply.fail(9002, "暂无该城市天气");
            }
            return Reply.ok(map("city", city, "tem", today.get("tem").getAsString(), "weather", today.get("weather").getAsString()));
        });
        routes.put(API + " GET /v2/index/historynewsone", request -> {
            JsonArray today = today();
            return today.isEmpty() ? Reply.fail(9003, "暂无数据") : Reply.ok(today.get(0));
        });
        routes.put(API + " GET /v2/index/historynews", request -> Reply.ok(today()));
        for (String host : new String[]{"www.app-info.example", "www.portal.example"}) {
            routes.put(host + " GET /info/protected.html", request -> AdServer.file("text/html; charset=utf-8", "pages/privacy.html"));
        }
        routes.put("my-h5news.app.xinhuanet.com GET /h5activity/yiqingchaxun/index.html",
                request -> AdServer.file("text/html; charset=utf-8", "pages/epidemic.html"));
        routes.put(API + " POST /index/index/announcement", request ->
                Reply.ok(StubServer.json("notices.json").getAsJsonArray().get(0)));
        routes.put(API + " POST /v2/user/userinfo", request -> {
            Account account = tokens.get(request.get("token"));
            if (account == null) {
                return Reply.fail(TOKEN_FAIL, "登录失效");
            }
            return Reply.ok(map("p", account.phone.substring(0, 3) + "****" + account.phone.substring(7), "user_phone", hidePhone(account.phone),
                    "user_name", account.name, "user_card", account.idCard, "flag_status", account.authStatus,
                    "is_verifyed", account.authStatus));
        });
    }

    /** The events of today in history whose month and day are today's. */
    JsonArray today() {
        String monthDay = java.time.LocalDate.now().toString().substring(4);
        JsonArray today = new JsonArray();
        for (JsonElement event : history) {
            if (event.getAsJsonObject().get("date").getAsString().endsWith(monthDay)) {
                today.add(event);
            }
        }
        return today;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
