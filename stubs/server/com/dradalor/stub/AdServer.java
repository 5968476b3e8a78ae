/*
 * Part of the stand-in for the app's servers (see StubServer): the own ad SDK's ad server at
 * ad.app.example. It answers a splash request with a plain own ad built from the request: the
 * picture it serves itself, sized as asked, and a landing page.
 */
package com.dradalor.stub;

import com.dradalor.stub.StubServer.Reply;
import com.dradalor.stub.StubServer.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class AdServer {
    static final String HOST = "ad.app.example";

    /** The ad requests received, newest last. */
    public final List<JsonObject> requests = Collections.synchronizedList(new ArrayList<>());
    /** What the next splash answers carry: type 100 (own picture), 10 (Pangle) or none. */
    public int splashType;
    /** href_type of the own ad: 1 landing page, 2 browser, 3 APK download. */
    public int hrefType;
    /** The own ad's picture answers 404, or comes this many milliseconds late. */
    public volatile boolean pictureMissing;
    public volatile long pictureDelay;
    /** The own ad comes without its param map (app name, landing-page parameters). */
    public volatile boolean noParams;

    AdServer() {
        reset();
    }

    void reset() {
        requests.clear();
        splashType = 100;
        hrefType = 1;
        pictureMissing = false;
        pictureDelay = 0;
        noParams = false;
    }

    void register(Map<String, Function<Request, Reply>> routes) {
        routes.put(HOST + " POST /v1/ad/get", request -> {
            JsonObject ad = JsonParser.parseString(new String(request.body)).getAsJsonObject();
            requests.add(ad);
            if (splashType == 0) {
                return Reply.json(StubServer.OK, "no ad", AppBackend.map("status", 0, "type", 0, "state", 0, "mode", 0));
            }
            String href = hrefType == 3 ? "https://" + HOST + "/app/demo.apk" : "https://" + HOST + "/landing.html";
            return Reply.ok(AppBackend.map("status", 1, "type", splashType, "state", 1, "mode", 0,
                    "img", "https://" + HOST + "/img/splash.png?w=" + ad.get("width") + "&h=" + ad.get("height"),
                    "href", href, "href_type", hrefType, "source_id", ad.get("id").getAsString(),
                    "param", noParams ? null : AppBackend.map("app_name", "demo", "ad_jsonParams", "{}")));
        });
        routes.put(HOST + " GET /img/splash.png", request -> {
            if (pictureMissing) {
                return Reply.notFound();
            }
            try {
                Thread.sleep(pictureDelay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return picture(request);
        });
        routes.put(HOST + " GET /landing.html", request -> file("text/html; charset=utf-8", "pages/landing.html"));
        routes.put(HOST + " GET /app/demo.apk", request -> file("application/vnd.android.package-archive", "demo.apk"));
    }

    /** A plain picture of the asked size (w, h): an orange ground with a white frame. */
    static Reply picture(Request request) {
        int width = Integer.parseInt(request.get("w"));
        int height = Integer.parseInt(request.get("h"));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(230, 120, 30));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(Math.max(2, width / 40f)));
        g.drawRect(width / 10, height / 10, width * 8 / 10, height * 8 / 10);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.bytes("image/png", out.toByteArray());
    }

    static Reply file(String type, String name) {
        try {
            return Reply.bytes(type, Files.readAllBytes(StubServer.DATA.resolve(name)));
        } catch (IOException e) {
            return Reply.notFound();
        }
    }
}
