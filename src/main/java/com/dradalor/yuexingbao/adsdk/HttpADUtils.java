/*
 * Builds analytics events as string maps and sends each one as a form-encoded POST to one fixed
 * statistics URL. Every public statistics method fills a new HashMap with the shared fields
 * channel "new", source "android", deviceid, VC and sysVC, plus its own numeric type code and,
 * depending on the event, adid, label or result. Most events also add the encoded form of the
 * phone number stored in MMKV under "user_phone" as "p". Each map is passed to POST(String, Map),
 * which serialises it through getParamString and blocks the calling thread until the request
 * finishes. The response is thrown away, so callers never learn whether an event arrived.
 */
package com.dradalor.yuexingbao.adsdk;

import android.text.TextUtils;

import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.log.KLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds no fields, and every member is static, so events can be sent from anywhere without an
 * instance and no state is shared between calls except what MMKV stores.
 */
public class HttpADUtils {


    /**
     * 闪屏页统计
     */
    public static void statisticsSplash(String adId, String deviceid, String appvc, String sysvc) {
        // Splash event, type "1": sends the caller's ad id with the label fixed at "-1".
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("adid", adId);
        map.put("type", "1");
        // "p" is left out of the map entirely when no phone is stored. When one is stored, encode
        // parses it as a double, so a stored value that is not numeric throws
        // NumberFormatException out of this method before anything is sent. The same check recurs
        // in every method that sends "p".
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("label", "-1");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        // All events in this class share this one endpoint and are told apart only by the "type"
        // parameter.
        String url = "http://stats.example/dot.gif";
        // Whatever POST returns is discarded. Network errors are caught and printed inside POST,
        // so they never reach the caller.
        POST(url, map);
    }


//////////////////////////////阅行宝统计//////////////////////////////////////////////

    /**
     * 隐私协议展示
     */
    public static void statisticsPrivacyShow(String deviceid, String appvc, String sysvc) {
        // Type "2" event. It carries no ad id and no phone, even when a phone is stored.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "2");
        map.put("source", "android");
        map.put("label", "-1");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 授权展示
     */
    public static void statisticsPermission(String deviceid, String appvc, String sysvc) {
        // Type "3" event, built like the privacy event: no ad id and no phone.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "3");
        map.put("source", "android");
        map.put("label", "-1");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "4" event: the caller's ad id, label fixed at "-1", and "p" when a phone is stored.
     */
    public static void statisticsLoadYTX(String adId, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "4");
        map.put("adid", adId);
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("label", "-1");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "5" event. The caller's state string goes out unchanged as the label.
     */
    public static void statisticsLoadFiveSplashResult(String state, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "5");
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("label", state);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "6" event. The caller's mode string is sent as the label.
     */
    public static void statisticsLoadSixSplashResult(String mode, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "6");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("label", mode);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * label 由广告类型、模式和状态拼接而成
     */
    public static void statisticLoadAd(String adType, String mode, String state, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        // The label is the plain concatenation of the three parts with no separator. For example,
        // adType "a", mode "1" and state "0" give "a10", and a null part appears as the text
        // "null".
        map.put("label", adType + mode + state);
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("channel", "new");
        // Type "51" always reports the fixed ad id "10000", whatever ad type the caller passes.
        map.put("type", "51");
        map.put("adid", "10000");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    public static void statisticLoadAdTimeOver(String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        // Type "52" sends the fixed label "0" and the fixed ad id "10000". It takes no ad-related
        // arguments.
        map.put("label", "0");
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("channel", "new");
        map.put("type", "52");
        map.put("adId", "10000");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }


    /**
     * 结果码映射：0->0, 10->1, 11->2, 13->3, 其他->4
     */
    public static void statisticsLoadYTXSevenSplashResult(int result, String deviceid, String appvc, String sysvc) {
        // The state defaults to "4", so any code not listed below falls through to it. For
        // example, 0 gives "0", 13 gives "3", and 12 or -1 give "4".
        String state = "4";
        if (result == 0) {
            state = "0";
        } else if (result == 10) {
            state = "1";
        } else if (result == 11) {
            state = "2";
        } else if (result == 13) {
            state = "3";
        }
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "7");
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("label", state);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 默认广告展示统计
     */
    public static void statisticsShowDefaultAD(String adId, String label, String deviceid, String appvc, String sysvc) {
        // Type "8": ad id and label both come from the caller, plus the phone when present.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "8");
        map.put("adid", adId);
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 各家广告请求
     */
    public static void statisticsLoadAD(String adId, String label, String deviceid, String appvc, String sysvc) {
        // Type "9" request event. The label is passed through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("adid", adId);
        map.put("type", "9");
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 下载相关状态统计
     */
    public static void statisticsWithDownLoad(String adId, String label, String deviceid, String appvc, String sysvc) {
        // Type "10" event. It has the same field set as types 8 and 9 and differs only in its type
        // code.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "10");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("adid", adId);
        map.put("source", "android");
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 各家广告请求返回结果
     * result 为 "2" 时附带 error
     */
    public static void receiveAdLoadAD(String label, String adid, String result, String error, String deviceid, String appvc, String sysvc) {
        // Type "11" reports a load result. Along with the label and ad id, the raw result string
        // is sent as "result".
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "11");
        map.put("adid", adid);
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("label", label);
        map.put("result", result);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        // "error" is added only when result is exactly "2". For any other result the key is absent
        // from the request body rather than sent empty, and a null result never matches.
        if ("2".equals(result)) {
            map.put("error", error);
        }
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 广告展示状态
     */
    public static void statisticsShowAD(String adId, String label, String deviceid, String appvc, String sysvc) {
        // Type "12" event. It has the same fields as the other ad events.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "12");
        map.put("adid", adId);
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 广告点击状态
     */
    public static void statisticsClickAD(String adId, String label, String deviceid, String appvc, String sysvc) {
        // Type "13" event: ad id, label and phone.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "13");
        map.put("adid", adId);
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * 广告跳过状态
     */
    public static void statisticsSkipAD(String adId, String label, String deviceid, String appvc, String sysvc) {
        // Type "14" event: ad id, label and phone.
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("adid", adId);
        map.put("type", "14");
        map.put("source", "android");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "15" event. It sends only the label and the shared fields, with no ad id.
     */
    public static void statisticsInfoAppMain(String label, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "15");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "16" event, label only, like type 15.
     */
    public static void statisticsInfoReport(String label, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "16");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "17" event, label only, like types 15 and 16.
     */
    public static void statisticsInfoHomeBottom(String label, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "17");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("label", label);
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }


    /**
     * Type "18" event. It has neither label nor ad id, only the shared fields and the phone.
     */
    public static void statisticsCancelRealName(String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "18");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "19" event, with the same fields as type 18.
     */
    public static void statisticsChangePhone(String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "19");
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Generic event: the caller supplies the type code itself, and no label or ad id is sent. This
     * lets new event kinds reuse the shared fields without a dedicated method.
     */
    public static void statisticsCommon(String type, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", type);
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Type "39" event: the caller's ad id and label, plus the phone when present.
     */
    public static void adsClose(String adId, String label, String deviceid, String appvc, String sysvc) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", "new");
        map.put("type", "39");
        map.put("adid", adId);
        map.put("label", label);
        if (!TextUtils.isEmpty(MmkvUtils.getString("user_phone")))
            map.put("p", encode(MmkvUtils.getString("user_phone")));
        map.put("source", "android");
        map.put("deviceid", deviceid);
        map.put("VC", appvc);
        map.put("sysVC", sysvc);
        String url = "http://stats.example/dot.gif";
        POST(url, map);
    }

    /**
     * Two-way result contract: onSuccess receives response text, and onFailed receives an array of
     * strings describing the failure.
     */
    public interface PostCallBack {
        void onSuccess(String response);

        void onFailed(String Failure[]);
    }


    /**
     * Fetches the URL with a plain GET and returns the body text. It sets no timeouts, so the
     * connection's defaults apply. On any failure it returns whatever was read before the error,
     * possibly "", and never null.
     */
    private static String GET(String strUrl) {
        StringBuffer sb = new StringBuffer();
        // Logs the full URL through KLog before connecting.
        KLog.e("urlPath---------------------" + strUrl);
        HttpURLConnection httpUrlConn = null;
        InputStream in = null;
        try {
            URL url = new URL(strUrl);
            httpUrlConn = (HttpURLConnection) url.openConnection();
            httpUrlConn.setDoInput(true);//设置输入流
            httpUrlConn.setDoOutput(true);//设置输出流
            httpUrlConn.setUseCaches(false);//设置缓存
            httpUrlConn.setRequestMethod("GET");//设置请求方式:GET
            in = httpUrlConn.getInputStream();
            InputStreamReader reader = new InputStreamReader(in);
            BufferedReader bufferReader = new BufferedReader(reader);
            String line = null;
            // Each line is followed by "\n", so a one-line body "ok" comes back as "ok\n". This
            // differs from POST, which joins lines with no separator.
            while ((line = bufferReader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before the connection is disconnected. A close failure is only
            // printed, so disconnect still runs.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (httpUrlConn != null) {
                httpUrlConn.disconnect();
            }
        }
        // Logs the collected body under the tag "get" before returning it.
        KLog.e("get", sb.toString());
        return sb.toString();
    }

    /**
     * @Description 提交post请求，参数为空时改用GET
     */
    private static String POST(String urlPath, Map<String, String> params) {
        // A null or empty map falls back to a GET on the bare URL with no query. The statistics
        // methods always put "channel" into the map first, so they never take this path.
        if (null == params || 0 == params.size()) {
            return (GET(urlPath));
        }
        // URLEncoder output contains only ASCII characters, so the bytes are the same in any
        // default charset, and data.length is the exact body size sent as Content-Length.
        byte[] data = getParamString(params).toString().getBytes();
        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        try {
            //请求路径
            URL url = new URL(urlPath);
            //打开连接
            conn = (HttpURLConnection) url.openConnection();
            //设置请求方式  GET  POST
            conn.setRequestMethod("POST");
            //post  请求不能设置缓存
            conn.setUseCaches(false);
            //设置请求超时时间
            conn.setConnectTimeout(10000);
            //设置读取服务器返回流数据超时时间
            conn.setReadTimeout(10000);
            //允许输入
            conn.setDoInput(true);
            //允许输出
            conn.setDoOutput(true);
            //设置请求体内容类型（请求正文的类型）
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            //设置请求体长度
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
            //写入请求体
            out = conn.getOutputStream();
            // The whole body is written at once. The connection sends it when the response code is
            // requested on the next step.
            out.write(data);
            //获取响应码
            int response = conn.getResponseCode();
            //200
            if (response == HttpURLConnection.HTTP_OK) {
                //获取服务器返回的数据的输入流
                in = conn.getInputStream();
                // Response lines are concatenated with no newline between them. For example,
                // "a\nb" comes back as "ab".
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder builder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // Returning from inside try still runs the finally block below, so the streams and
                // connection are released on success as well.
                return builder.toString();
            }
        } catch (Exception e) {
            // Every exception is caught here, including timeouts after the 10000 ms connect or
            // read limit and malformed URLs, and the method then returns null.
            e.printStackTrace();
        } finally {
            // The output stream is closed first, then the input stream if one was opened, then the
            // connection. Each close has its own try, so one failure does not skip the rest.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Reached for any status other than 200 and after any caught exception, so callers must
        // treat null as "no body".
        return null;
    }

    /**
     * @Description 提交post请求，参数为空时改用GET
     */
    private static String POST(String urlPath, String json) {
        // Same flow as the map-based POST, but the given string is sent as the body unchanged,
        // with the same form Content-Type header. A null or empty string switches to GET.
        KLog.e("urlPath---------------------" + urlPath);
        if (null == json || 0 == json.length()) {
            return (GET(urlPath));
        }
        // Content-Length is taken from the byte count, not the character count. Under Android's
        // default UTF-8, a two-character Chinese string is 6 bytes.
        byte[] data = json.getBytes();
        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection conn = null;
        try {
            //请求路径
            URL url = new URL(urlPath);
            //打开连接
            conn = (HttpURLConnection) url.openConnection();
            //设置请求方式  GET  POST
            conn.setRequestMethod("POST");
            //post  请求不能设置缓存
            conn.setUseCaches(false);
            //设置请求超时时间
            conn.setConnectTimeout(10000);
            //设置读取服务器返回流数据超时时间
            conn.setReadTimeout(10000);
            //允许输入
            conn.setDoInput(true);
            //允许输出
            conn.setDoOutput(true);
            //设置请求体内容类型（请求正文的类型）
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            //设置请求体长度
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
            //写入请求体
            out = conn.getOutputStream();
            out.write(data);
            //获取响应码
            int response = conn.getResponseCode();
            //200
            if (response == HttpURLConnection.HTTP_OK) {
                //获取服务器返回的数据的输入流
                in = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuilder builder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                // As in the map version, lines are joined with no separator, and the finally block
                // still runs after this return.
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Null means a non-200 status or a caught exception. An empty 200 body gives "" instead.
        return null;
    }

    /**
     * @Description 把map里面的内容组装成多个键值对，以&连接
     */
    private static StringBuffer getParamString(Map<String, String> params) {
        // Turns the map into key=value pairs joined by "&", with both key and value URL-encoded as
        // UTF-8. HashMap iteration order is unspecified, so {type=1, label=-1} may become
        // "type=1&label=-1" or "label=-1&type=1".
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        String key;
        String value;
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            key = entry.getKey();
            value = entry.getValue();
            try {
                stringBuffer.append(URLEncoder.encode(key, "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on Java, so this branch cannot be reached. If it were,
                // that pair would be missing while the "&" below is still added.
                e.printStackTrace();
            }

            // The separator is added only when another entry follows, so the result never ends
            // with "&", and an empty map gives "".
            if (iterator.hasNext()) {
                stringBuffer.append('&');
            }
        }
        return stringBuffer;
    }


    /**
     * 加密
     */
    private static String encode(String s) {
        // Multiplies the square root of the numeric string by 12 and formats the result with six
        // decimals. For example, "144" gives sqrt 12, times 12 is 144, which prints as
        // "144.000000". String.format without a Locale uses the device's default locale for the
        // decimal separator, and a non-numeric input throws NumberFormatException.
        return String.format("%.6f", Math.sqrt(Double.parseDouble(s)) * 12);
    }

    /**
     * 解密
     */
    public static String decode(String s) {
        // Reverses encode: divides by 12, squares, and rounds to the nearest whole number. For
        // example, "144.000000" gives 12, then 144, then "144". The same value is logged here and
        // computed again for the return.
        KLog.e("解密后============" + Math.round(Math.pow(Double.parseDouble(s) / 12, 2)));
        // Math.round returns a long, so the result has no decimal part. The input is parsed a
        // second time, and a non-numeric string throws NumberFormatException.
        return String.valueOf(Math.round((Math.pow(Double.parseDouble(s) / 12, 2))));
    }


}
