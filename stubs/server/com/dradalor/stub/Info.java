/*
 * Part of the stand-in for the app's servers (see StubServer): the information the app shows,
 * from the files in data/: history today, epidemic figures, hot news, net bars nearby, notices,
 * help questions, and the feedback users send (kept in memory).
 */
package com.dradalor.stub;

import com.dradalor.stub.StubServer.Reply;
import com.dradalor.stub.StubServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class Info {
    static final int PAGE = 10;

    private final AppBackend backend;
    /** Uploaded pictures, by id. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Feedback received, newest last; a reply may be set on one. */
    public final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    /** The service notices (notices.json); a test may replace them. */
    public JsonArray notices;

    Info(AppBackend backend) {
        this.backend = backend;
    }

    void reset() {
        uploads.clear();
        feedback.clear();
        notices = StubServer.json("notices.json").getAsJsonArray();
    }

    /** One page (1-based) of a list. */
    static List<JsonElement> page(List<JsonElement> all, String page) {
        int number = page.isEmpty() ? 1 : Integer.parseInt(page);
        int from = Math.min(all.size(), (number - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    private static Reply page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    void register(Map<String, Function<Request, Reply>> routes) {
        String api = AppBackend.API + " ";
        routes.put("api.example GET /v2/index/historydetail", request -> {
            for (JsonElement item : backend.history) {
                if (item.getAsJsonObject().get("id").getAsString().equals(request.get("id"))) {
                    return page(item.getAsJsonObject().get("title").getAsString(), item.getAsJsonObject().get("date").getAsString());
                }
            }
            return Reply.notFound();
        });
        routes.put(api + "GET /v2/index/yq", request -> {
            JsonObject figures = StubServer.json("epidemic.json").getAsJsonObject();
            String province = request.get("province").isEmpty() ? "北京" : request.get("province");
            // a located province comes as the phone names it ("广东省", "上海市")
            JsonArray local = figures.getAsJsonObject("provinces").getAsJsonArray(province.replaceAll("[省市]$", ""));
            if (local == null) {
                return Reply.fail(9003, "暂无该地区数据");
            }
            return Reply.ok(AppBackend.map("province_name", province, "lastUpdateTime", figures.get("lastUpdateTime").getAsString(),
                    "mapImg", figures.get("mapImg").getAsString(), "china", figures.get("china"), "province", local));
        });
        routes.put(api + "GET /v2/news/category", request -> Reply.ok(StubServer.json("news.json").getAsJsonObject().get("categories")));
        routes.put(api + "POST /v2/news/index", request -> {
            List<JsonElement> news = new ArrayList<>();
            for (JsonElement item : StubServer.json("news.json").getAsJsonObject().getAsJsonArray("news")) {
                JsonObject one = item.getAsJsonObject();
                if (one.get("category").getAsString().equals(request.get("category_id"))) {
                    one.addProperty("img", "https://ad.app.example/img/splash.png?w=240&h=160");
                    news.add(one);
                }
            }
            return Reply.ok(AppBackend.map("data", page(news, request.get("page"))));
        });
        routes.put(api + "POST /v2/news/detail", request -> {
            for (JsonElement item : StubServer.json("news.json").getAsJsonObject().getAsJsonArray("news")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(request.get("id"))) {
                    return Reply.ok(item);
                }
            }
            return Reply.fail(9004, "资讯不存在");
        });
        routes.put("api.example GET /index/index/newsdetail", request -> {
            for (JsonElement item : StubServer.json("news.json").getAsJsonObject().getAsJsonArray("news")) {
                JsonObject one = item.getAsJsonObject();
                if (one.get("id").getAsString().equals(request.get("id"))) {
                    return page(one.get("title").getAsString(), one.get("from").getAsString() + " " + one.get("show_time").getAsString());
                }
            }
            return Reply.notFound();
        });
        routes.put(api + "POST /index/index/nearby", request -> {
            if (request.get("lat").isEmpty() || request.get("lng").isEmpty()) {
                return Reply.fail(9005, "无法获取您的位置");
            }
            double lat = Double.parseDouble(request.get("lat"));
            double lng = Double.parseDouble(request.get("lng"));
            List<JsonObject> bars = new ArrayList<>();
            for (JsonElement item : StubServer.json("netbars.json").getAsJsonArray()) {
                JsonObject bar = item.getAsJsonObject();
                bar.addProperty("distance", String.valueOf(Math.round(metres(lat, lng, bar.get("lat").getAsDouble(), bar.get("lng").getAsDouble()))));
                bar.addProperty("img", "https://ad.app.example/img/splash.png?w=160&h=120");
                bars.add(bar);
            }
            bars.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
            return Reply.ok(bars);
        });
        routes.put(api + "POST /v2/user/usernotice", request -> backend.withAccount(request, account ->
                Reply.ok(AppBackend.map("data", page(list(notices), request.get("page"))))));
        routes.put(api + "GET /v2/index/questionlist", request -> Reply.ok(StubServer.json("questions.json")));
        routes.put(api + "POST /v2/index/questiondetail", request -> {
            for (JsonElement group : StubServer.json("questions.json").getAsJsonArray()) {
                for (JsonElement item : group.getAsJsonObject().getAsJsonArray("question")) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(request.get("id"))) {
                        return Reply.ok(item);
                    }
                }
            }
            return Reply.fail(9006, "问题不存在");
        });
        routes.put(api + "POST /v2/index/feedbackinfo", request -> Reply.ok(StubServer.json("feedback_types.json")));
        routes.put(api + "POST /v2/index/uploadfile", request -> backend.withAccount(request, account -> {
            byte[] file = Accounts.anyFile(request);
            if (!Accounts.isFace(file)) {
                return Reply.fail(9007, "请上传图片");
            }
            String id = String.valueOf(uploads.size() + 1);
            uploads.put(id, file);
            return Reply.ok(AppBackend.map("id", id, "img", "https://api.app.example/upload/file?id=" + id));
        }));
        routes.put(api + "GET /upload/file", request -> uploads.containsKey(request.get("id"))
                ? Reply.bytes("image/jpeg", uploads.get(request.get("id"))) : Reply.notFound());
        routes.put(api + "POST /v2/index/feedback", request -> backend.withAccount(request, account -> {
            if (request.get("content").length() < 15) {
                return Reply.fail(9008, "反馈内容不能少于15个字");
            }
            if (!request.get("file_id").isEmpty() && !uploads.containsKey(request.get("file_id"))) {
                return Reply.fail(9007, "图片不存在");
            }
            JsonObject types = StubServer.json("feedback_types.json").getAsJsonObject();
            String typeName = null;
            for (JsonElement type : types.getAsJsonArray("type_list")) {
                if (type.getAsJsonObject().get("id").getAsString().equals(request.get("type_id"))) {
                    typeName = type.getAsJsonObject().get("name").getAsString();
                }
            }
            if (typeName == null) {
                return Reply.fail(9009, "请选择问题类型");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            feedback.add(new ConcurrentHashMap<>(AppBackend.map("phone", account.phone, "type_name", typeName,
                    "content", request.get("content"), "file_id", request.get("file_id"), "add_time", now, "update_time", now)));
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/user/userfeedback", request -> backend.withAccount(request, account -> {
            List<JsonElement> mine = new ArrayList<>();
            for (int i = feedback.size() - 1; i >= 0; i--) {
                if (account.phone.equals(feedback.get(i).get("phone"))) {
                    mine.add(StubServer.GSON.toJsonTree(feedback.get(i)));
                }
            }
            return Reply.ok(AppBackend.map("data", page(mine, request.get("page"))));
        }));
    }
}
