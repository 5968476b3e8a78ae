/*
 * Part of the stand-in for the app's servers (see StubServer): accounts at api.app.example, with
 * real rules for captchas, SMS codes, passwords, tokens, real names (the national 18-digit ID with
 * its check digit) and closing an account. Two outside services cannot be had here and are
 * replaced: comparing a face with the ID photo (any picture of a face is taken as a match) and
 * reading an ID photo (the photo is kept; the account counts as verified). SMS codes and captcha
 * answers are printed to the log ("SMS ... code", "captcha ...") and readable by tests.
 */
package com.dradalor.stub;

import com.dradalor.stub.AppBackend.Account;
import com.dradalor.stub.StubServer.Reply;
import com.dradalor.stub.StubServer.Request;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class Accounts {
    /** The key the app's AesUtils encrypts request fields with. */
    static final String KEY = "dradalor2021yxb";
    static final long CODE_MILLIS = 5 * 60 * 1000;
    public static final int ID_BOUND_ELSEWHERE = 9992;
    public static final int ID_INVALID = 1085;
    public static final int NO_ACCOUNT_FOR_ID = 9163;

    private final AppBackend backend;
    private final SecureRandom random = new SecureRandom();
    /** Captcha answers by cuid, and the answer of the newest one. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    public volatile String lastCaptcha;
    /** The last SMS code sent, by "type:phone". */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> smsSent = new ConcurrentHashMap<>();
    /** WeChat users by the code WeChat hands the app, bound to a phone or waiting (bind tokens). */
    public final Map<String, String> wechatPhones = new ConcurrentHashMap<>();
    private final Map<String, String> bindTokens = new ConcurrentHashMap<>();
    /** Accounts waiting for a password after a WeChat bind, by setpwd code. */
    private final Map<String, Account> passwordCodes = new ConcurrentHashMap<>();
    /** Keys handed out after a check, by key: what they let the holder do next. */
    private final Map<String, Account> phoKeys = new ConcurrentHashMap<>();
    private final Map<String, Account> cardKeys = new ConcurrentHashMap<>();
    private final Map<String, Boolean> faceChecked = new ConcurrentHashMap<>();

    Accounts(AppBackend backend) {
        this.backend = backend;
    }

    void reset() {
        captchas.clear();
        lastCaptcha = null;
        smsCodes.clear();
        smsSent.clear();
        wechatPhones.clear();
        bindTokens.clear();
        passwordCodes.clear();
        phoKeys.clear();
        cardKeys.clear();
        faceChecked.clear();
    }

    static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            StringBuilder key = new StringBuilder(KEY);
            while (key.length() < 32) {
                key.append('0');
            }
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.toString().getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The national ID number rule: 17 digits, then the check digit of their weighted sum. */
    public static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    Account byIdCard(String idCard) {
        for (Account account : backend.accounts.values()) {
            if (idCard.equals(account.idCard)) {
                return account;
            }
        }
        return null;
    }

    private String newKey(Map<String, Account> keys, Account account) {
        String key = UUID.randomUUID().toString().replace("-", "");
        keys.put(key, account);
        return key;
    }

    /** Checks a typed SMS code (as sent, encrypted or not) and uses it up. */
    boolean smsOk(String type, String phone, String typed) {
        String key = type + ":" + phone;
        String code = smsCodes.get(key);
        Long sent = smsSent.get(key);
        if (code == null || sent == null || System.currentTimeMillis() - sent > CODE_MILLIS) {
            return false;
        }
        String plain = typed.equals(code) ? typed : decrypt(typed);
        if (!code.equals(plain)) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    private boolean captchaOk(String cuid, String phrase) {
        String answer = captchas.remove(cuid);
        return answer != null && answer.equalsIgnoreCase(phrase);
    }

    Account live(String phone) {
        Account account = backend.accounts.get(phone);
        return account == null || account.closed ? null : account;
    }


    /**
     * Any bytes that ImageIO can decode as a picture count as a face here, whether or not a face
     * is in them, and nothing is compared with the ID photo; a real face-comparison service would
     * check the face itself.
     */
    static boolean isFace(byte[] picture) {
        try {
            return picture != null && ImageIO.read(new java.io.ByteArrayInputStream(picture)) != null;
        } catch (IOException e) {
            return false;
        }
    }

    static byte[] anyFile(Request request) {
        return request.files.isEmpty() ? null : request.files.values().iterator().next();
    }

    /** The face for a recovery key (card_key) passed: the key may now set a new phone or password. */
    Reply faceByCardKey(String cardKey) {
        if (!cardKeys.containsKey(cardKey)) {
            return Reply.fail(1009, "验证已失效，请重新验证");
        }
        faceChecked.put(cardKey, true);
        return Reply.ok(AppBackend.map("flag", 1));
    }

    void register(Map<String, Function<Request, Reply>> routes) {
        String api = AppBackend.API + " ";
        routes.put(api + "GET /v2/index/captcha", request -> {
            String answer = String.format("%04d", random.nextInt(10000));
            String cuid = UUID.randomUUID().toString().replace("-", "");
            captchas.put(cuid, answer);
            lastCaptcha = answer;
            System.out.println("[stub] captcha " + cuid + " = " + answer);
            return Reply.ok(AppBackend.map("captcha", "data:image/png;base64," + captchaPicture(answer), "cuid", cuid));
        });
        routes.put(api + "POST /v2/index/sendcode", request -> {
            String type = request.get("type");
            String phone = decrypt(request.get("phone"));
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.fail(1001, "手机号格式不正确");
            }
            if (request.params.containsKey("cuid") && !captchaOk(request.get("cuid"), request.get("phrase"))) {
                return Reply.fail(1002, "图形验证码错误");
            }
            switch (type) {
                case "1":
                case "3":
                    if (live(phone) != null) {
                        return Reply.fail(1003, "该手机号已注册");
                    }
                    break;
                case "2":
                case "4":
                    if (live(phone) == null) {
                        return Reply.fail(1004, "该手机号未注册");
                    }
                    break;
                default:
                    break;
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(type + ":" + phone, code);
            smsSent.put(type + ":" + phone, System.currentTimeMillis());
            System.out.println("[stub] SMS to " + phone + " (type " + type + ") code " + code);
            return Reply.ok(null);
        });
        routes.put(api + "POST /v2/user/phonereg", request -> {
            String phone = decrypt(request.get("phone"));
            if (live(phone) != null) {
                return Reply.fail(1003, "该手机号已注册");
            }
            if (!smsOk(request.get("code_type"), phone, request.get("phone_code"))) {
                return Reply.fail(1005, "短信验证码错误或已过期");
            }
            String token = backend.addAccount(phone, decrypt(request.get("password")));
            return Reply.ok(AppBackend.map("token", token, "user_phone", AppBackend.hidePhone(phone)));
        });
        routes.put(api + "POST /v2/user/phonelogin", request -> {
            Account account = live(decrypt(request.get("phone")));
            if (account == null) {
                return Reply.fail(1004, "该手机号未注册");
            }
            if (account.password == null || !account.password.equals(decrypt(request.get("password")))) {
                return Reply.fail(1006, "密码错误");
            }
            return Reply.ok(AppBackend.map("token", backend.login(account), "password", request.get("password")));
        });
        routes.put(api + "POST /v2/user/otherlogin", request -> {
            String code = request.get("code");
            if (code.isEmpty() || !"wx".equals(request.get("type"))) {
                return Reply.fail(1007, "微信授权失败");
            }
            Account account = wechatPhones.containsKey(code) ? live(wechatPhones.get(code)) : null;
            if (account != null) {
                return Reply.ok(AppBackend.map("token", backend.login(account), "bind_token", ""));
            }
            String bindToken = UUID.randomUUID().toString().replace("-", "");
            bindTokens.put(bindToken, code);
            return Reply.ok(AppBackend.map("token", "", "bind_token", bindToken));
        });
        routes.put(api + "POST /v2/user/bindphone", request -> {
            String wechat = bindTokens.get(request.get("token"));
            if (wechat == null) {
                return Reply.fail(AppBackend.TOKEN_FAIL, "微信授权已失效，请重新登录");
            }
            String phone = decrypt(request.get("phone"));
            if (!smsOk("5", phone, request.get("phone_code"))) {
                return Reply.fail(1005, "短信验证码错误或已过期");
            }
            bindTokens.remove(request.get("token"));
            wechatPhones.put(wechat, phone);
            Account account = live(phone);
            if (account != null) {
                return Reply.ok(AppBackend.map("code", "", "p", phone, "token", backend.login(account)));
            }
            backend.addAccount(phone, null);
            return Reply.ok(AppBackend.map("code", newKey(passwordCodes, live(phone)), "p", phone, "token", ""));
        });
        routes.put(api + "POST /v2/user/setpwd", request -> {
            Account account = passwordCodes.remove(request.get("code"));
            if (account == null) {
                return Reply.fail(1008, "设置密码已失效");
            }
            account.password = decrypt(request.get("password"));
            return Reply.ok(AppBackend.map("token", backend.login(account)));
        });
        routes.put(api + "POST /v2/user/phoverify", request -> {
            if (!captchaOk(request.get("cuid"), request.get("phrase"))) {
                return Reply.fail(1002, "图形验证码错误");
            }
            Account account = live(decrypt(request.get("phone")));
            if (account == null) {
                return Reply.fail(1004, "该手机号未注册");
            }
            return Reply.ok(AppBackend.map("is_verify", account.idCard == null ? "0" : "1", "pho_key", newKey(phoKeys, account)));
        });
        routes.put(api + "POST /v2/user/cardverify", request -> {
            Account account = phoKeys.get(request.get("pho_key"));
            if (account == null) {
                return Reply.fail(1009, "验证已失效，请重新验证");
            }
            if (!decrypt(request.get("id_card")).equals(account.idCard) || !decrypt(request.get("name")).equals(account.name)) {
                return Reply.fail(1010, "姓名或身份证号与账号不符");
            }
            phoKeys.remove(request.get("pho_key"));
            return Reply.ok(AppBackend.map("card_key", newKey(cardKeys, account)));
        });
        routes.put(api + "POST /v2/user/checkcard", request -> {
            if (!cardKeys.containsKey(request.get("card_key"))) {
                return Reply.fail(1009, "验证已失效，请重新验证");
            }
            if (!isFace(anyFile(request))) {
                return Reply.fail(1012, "人脸识别失败，请重新拍摄");
            }
            return faceByCardKey(request.get("card_key"));
        });
        routes.put(api + "POST /v2/user/setpassword", request -> {
            Account account = cardKeys.get(request.get("card_key"));
            if (account == null || !faceChecked.containsKey(request.get("card_key"))) {
                return Reply.fail(1009, "验证已失效，请重新验证");
            }
            cardKeys.remove(request.get("card_key"));
            account.password = decrypt(request.get("password"));
            return Reply.ok(null);
        });
        routes.put(api + "POST /v2/user/forgetpass", request -> {
            String phone = decrypt(request.get("phone"));
            Account account = live(phone);
            if (account == null) {
                return Reply.fail(1004, "该手机号未注册");
            }
            if (!smsOk("4", phone, request.get("phone_code"))) {
                return Reply.fail(1005, "短信验证码错误或已过期");
            }
            account.password = decrypt(request.get("password"));
            return Reply.ok(null);
        });
        routes.put(api + "POST /v2/user/cardpho", request -> {
            Account account = byIdCard(decrypt(request.get("id_card")));
            if (account == null || account.closed || !account.name.equals(decrypt(request.get("name")))) {
                return Reply.fail(NO_ACCOUNT_FOR_ID, "未找到该身份信息绑定的账号");
            }
            return Reply.ok(AppBackend.map("phone", account.phone.substring(0, 3) + "****" + account.phone.substring(7),
                    "card_key", newKey(cardKeys, account)));
        });
        routes.put(api + "POST /v2/user/setphone", request -> {
            String cardKey = request.get("card_key");
            Account account = cardKeys.get(cardKey);
            if (account == null || !faceChecked.containsKey(cardKey)) {
                return Reply.fail(1009, "验证已失效，请重新验证");
            }
            String phone = decrypt(request.get("phone"));
            if (live(phone) != null) {
                return Reply.fail(1003, "该手机号已注册");
            }
            if (!smsOk("1", phone, request.get("phone_code"))) {
                return Reply.fail(1005, "短信验证码错误或已过期");
            }
            cardKeys.remove(cardKey);
            move(account, phone);
            account.password = decrypt(request.get("password"));
            return Reply.ok(null);
        });
    }

    void move(Account account, String phone) {
        backend.accounts.remove(account.phone);
        account.phone = phone;
        backend.accounts.put(phone, account);
    }

    private static String captchaPicture(String answer) {
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(240, 240, 240));
        g.fillRect(0, 0, 80, 30);
        g.setColor(new Color(30, 30, 120));
        for (int i = 0; i < answer.length(); i++) {
            g.fillRect(8 + i * 18, 30 - 4 - (answer.charAt(i) - '0') * 2, 10, 4 + (answer.charAt(i) - '0') * 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
