/*
 * Part of the stand-in for the app's servers (see StubServer and Accounts for the replaced outside
 * services): real-name verification, the identity QR credential, security settings, closing the
 * account, face checks and venue QR check-in (at the scan hosts, venues in data/venues.json).
 */
package com.dradalor.stub;

import com.dradalor.stub.AppBackend.Account;
import com.dradalor.stub.StubServer.Reply;
import com.dradalor.stub.StubServer.Request;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class Identity {
    static final long FACE_MILLIS = 10 * 60 * 1000;
    public static final int FACE_TWO = 9179;
    public static final int FACE_ONE = 9180;
    public static final int CODE_REFUSED = 9527;

    private final AppBackend backend;
    private final Accounts accounts;
    /** When each account (by phone) last passed a face check, and of which kind (1 or 2). */
    private final Map<String, long[]> faces = new ConcurrentHashMap<>();
    /** The venue check-ins (phone, venue, longitude, latitude), newest last. */
    public final List<Map<String, Object>> checkIns = Collections.synchronizedList(new ArrayList<>());

    Identity(AppBackend backend, Accounts accounts) {
        this.backend = backend;
        this.accounts = accounts;
    }

    void reset() {
        faces.clear();
        checkIns.clear();
    }

    private Reply face(Request request, int kind) {
        return backend.withAccount(request, account -> {
            if (!Accounts.isFace(Accounts.anyFile(request))) {
                return Reply.fail(1012, "人脸识别失败，请重新拍摄");
            }
            passed(account.phone, kind);
            return Reply.ok(AppBackend.map("flag", 1));
        });
    }

    /** The account (by phone) passed a face check of the given kind (1 or 2) now. */
    void passed(String phone, int kind) {
        faces.put(phone, new long[]{System.currentTimeMillis(), kind});
    }

    void register(Map<String, Function<Request, Reply>> routes) {
        String api = AppBackend.API + " ";
        routes.put(api + "POST /v2/card/uploadidcard", request -> backend.withAccount(request, account -> {
            String name = Accounts.decrypt(request.get("name"));
            String id = Accounts.decrypt(request.get("id_no"));
            if (name == null || name.isEmpty() || !Accounts.validId(id)) {
                return Reply.fail(Accounts.ID_INVALID, "姓名或身份证号码有误");
            }
            Account other = accounts.byIdCard(id);
            if (other != null && other != account && !other.closed) {
                return Reply.fail(Accounts.ID_BOUND_ELSEWHERE, "该身份证已绑定其他手机号");
            }
            account.name = name;
            account.idCard = id;
            account.authStatus = 1;
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/card/uploadidcard2", request -> backend.withAccount(request, account -> {
            if (!Accounts.isFace(Accounts.anyFile(request))) {
                return Reply.fail(Accounts.ID_INVALID, "身份证照片无法识别，请重新拍摄");
            }
            account.authStatus = 1;
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/index/healthcode", request -> backend.withAccount(request, account -> account.authStatus == 0
                ? Reply.fail(1013, "请先实名认证")
                : Reply.ok(AppBackend.map("qr", "data:image/png;base64," + credential(account.phone + "|" + account.idCard)))));
        routes.put(api + "POST /v2/user/clearidcard", request -> backend.withAccount(request, account -> {
            if (!accounts.smsOk("2", Accounts.decrypt(request.get("phone")), request.get("phone_code"))
                    || !account.phone.equals(Accounts.decrypt(request.get("phone")))) {
                return Reply.fail(1005, "短信验证码错误或已过期");
            }
            account.name = null;
            account.idCard = null;
            account.authStatus = 0;
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/user/updatephone", request -> backend.withAccount(request, account -> {
            String phone = Accounts.decrypt(request.get("phone"));
            if (accounts.live(phone) != null) {
                return Reply.fail(1003, "该手机号已注册");
            }
            if (!accounts.smsOk("3", phone, request.get("phone_code"))) {
                return Reply.fail(1005, "短信验证码错误或已过期");
            }
            accounts.move(account, phone);
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/user/editpass", request -> backend.withAccount(request, account -> {
            if (account.password == null || !account.password.equals(Accounts.decrypt(request.get("one_password")))) {
                return Reply.fail(1006, "原密码错误");
            }
            account.password = Accounts.decrypt(request.get("two_password"));
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/user/getstate", request -> backend.withAccount(request, account -> Reply.ok(null)));
        routes.put(api + "POST /v2/user/checkinfo", request -> backend.withAccount(request, account -> {
            if (account.idCard == null) {
                return Reply.fail(1013, "请先实名认证");
            }
            if (!account.idCard.equals(Accounts.decrypt(request.get("id_card"))) || !account.name.equals(Accounts.decrypt(request.get("name")))) {
                return Reply.fail(1010, "姓名或身份证号与账号不符");
            }
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/user/clearaccount", request -> backend.withAccount(request, account -> {
            if (!Accounts.isFace(Accounts.anyFile(request))) {
                return Reply.fail(1012, "人脸识别失败，请重新拍摄");
            }
            account.closed = true;
            backend.tokens.remove(account.token);
            return Reply.ok(null);
        }));
        routes.put(api + "POST /v2/card/checkface", request -> face(request, 1));
        routes.put(api + "POST /v2/card/checktwoface", request -> face(request, 2));
        Function<Request, Reply> scan = request -> backend.withAccount(request, account -> {
            if (account.authStatus == 0) {
                return Reply.fail(1013, "请先实名认证");
            }
            String info = request.get("info");
            String venueId = info.replaceAll(".*[?&]venue=([^&]*).*", "$1");
            JsonObject venue = StubServer.json("venues.json").getAsJsonObject().getAsJsonObject(venueId);
            if (venue == null || venueId.equals(info)) {
                return Reply.fail(CODE_REFUSED, "二维码无效或已过期");
            }
            int kind = venue.get("face").getAsInt();
            long[] face = faces.get(account.phone);
            if (kind > 0 && (face == null || face[1] != kind || System.currentTimeMillis() - face[0] > FACE_MILLIS)) {
                return Reply.fail(kind == 2 ? FACE_TWO : FACE_ONE, "请先进行人脸识别");
            }
            checkIns.add(AppBackend.map("phone", account.phone, "venue", venueId,
                    "longitude", request.get("longitude"), "latitude", request.get("latitude")));
            return Reply.json(StubServer.OK, venue.get("name").getAsString() + " 登记成功", AppBackend.map("type", 2));
        });
        for (String host : new String[]{"scan-a.example", "scan-b.example", "scan-test.example"}) {
            routes.put(host + " POST /v2/card/scaninfo", scan);
        }
    }

    /** The credential as a 21x21 grid of dark and light squares drawn from its SHA-256. */
    static String credential(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            BufferedImage image = new BufferedImage(210, 210, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 210, 210);
            g.setColor(Color.BLACK);
            for (int i = 0; i < 21 * 21; i++) {
                if ((hash[(i / 8) % hash.length] >> (i % 8) & 1) == 1) {
                    g.fillRect(i % 21 * 10, i / 21 * 10, 10, 10);
                }
            }
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
