/*
 * Sends ad and activity statistics to a fixed stats endpoint as URL-encoded form posts. Each
 * public statistics method fills a new map of fields and hands it to POST. POST encodes the map
 * with getParamString, sends the request on the calling thread and catches any exception inside
 * the request, so callers get neither a result nor an error. POST falls back to GET only for a
 * null or empty map. newPost is a separate entry point that sends any map to any path and reports
 * the outcome through PostCallBack instead.
 */
package com.dradalor.ytxads.utils;

import android.util.Log;

import com.dradalor.ytxads.YTXAdManager;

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
 * Holds no fields; every method works only on its arguments and local variables.
 */
public class AdStatisticalAnchor {
    /**
     * 广告初始化,加载(sdk 加载广告与广告展示之前)
     * @param effectiveVersionCode 应用版本号
     * @param effectiveVersionName 应用版本名
     * @param version 广告版本号 versionCode
     * @param adviewid 广告位
     */
    public static void statisticsLoadAd(String effectiveVersionCode,String effectiveVersionName,String version,String adviewid){
        //传递给服务器端的map
        final Map<String, String> map = new HashMap<String, String>();
        // Every ad event method sends t as 26 and tells its events apart by adt; the adt values
        // used here are 0, 1, 2, 3, 5 and 6.
        map.put("t", "26");//类型
        map.put("adt", "0");//广告子类型
        map.put("source", "android");
        map.put("vc", effectiveVersionCode);//应用版本号，valid version
        map.put("vn", effectiveVersionName);//应用版本名，valid version name
        map.put("advc", version);//广告版本号，ad version code
        map.put("adviewid", adviewid);//广告位
        // The device id is read from the YTXAdManager singleton at send time rather than passed
        // in, unlike statisticsWithDownLoad and statisticsWithWeb.
        map.put("deviceid", YTXAdManager.getInstance().getADDeviceId());
        // The result of POST is ignored, and the call blocks the calling thread for up to the
        // 10-second connect timeout plus the 10-second read timeout.
        POST("http://stats.example/dot.gif",map);
    }

    /**
     * @param adsdkCode AD SDK VERSION
     * @param adid 广告id
     * @param result 加载广告结果
     * @param trycount 重试次数
     * @param other 其他返回值
     * @param adtype adtype
     */
    public static void statisticsLoadAdResult(String adsdkCode,String adid,String result,String trycount,String other,String adtype){
        final Map<String, String> map = new HashMap<String, String>();
        map.put("t", "26");//类型
        map.put("adt", "1");//广告子类型
        map.put("source", "android");
        map.put("advc", adsdkCode);
        map.put("adid", adid);
        map.put("result", result);
        map.put("trycount", trycount);
        // A null argument is sent as the literal text null, because getParamString passes every
        // value through String.valueOf.
        map.put("other", other);
        map.put("adtype", adtype);
        map.put("deviceid", YTXAdManager.getInstance().getADDeviceId());
        POST("http://stats.example/dot.gif",map);
    }

    /**
     * 加载广告成功,广告展示 AD SDK VERSION
     * shows 广告成功展示
     * @param adsdkCode 广告sdk版本号
     * @param adid 广告id
     */
    public static void statisticsAdInfoShow(String adsdkCode,String adid){

        final Map<String, String> map = new HashMap<String, String>();
        map.put("t", "26");//类型
        map.put("adt", "2");//广告子类型
        map.put("advc", adsdkCode);
        map.put("adid", adid);
        map.put("deviceid", YTXAdManager.getInstance().getADDeviceId());
        map.put("source", "android");
        POST("http://stats.example/dot.gif",map);
    }
    /**
     * 广告点击量统计
     * clicks   adT=3   广告成功点击
     * @param adid 广告id
     * @param result 广告点击结果
     */
    public static void statisticsAdClicked(String adid,String result){
        final Map<String, String> map = new HashMap<String, String>();
        map.put("t", "26");//类型
        map.put("adt", "3");//广告子类型
        // Unlike the load and show events, the click event sends no advc field.
        map.put("adid", adid);
        map.put("result", result);
        map.put("deviceid", YTXAdManager.getInstance().getADDeviceId());
        map.put("source", "android");
        POST("http://stats.example/dot.gif",map);
    }

    /**
     * 广告成功点击   AD SDK VERSION
     * actLoad AD_T=5 成功跳转到目标页
     * @param adsdkCode 广告sdk版本号
     * @param adid 广告id
     * @param targetUrl 跳转目标的url
     */
    public static void statisticsAdTargetShow(String adsdkCode,String adid,String targetUrl){
        final Map<String, String> map = new HashMap<String, String>();
        map.put("t", "26");//类型
        map.put("adt", "5");//广告子类型
        map.put("advc", adsdkCode);
        map.put("adid", adid);
        // targetUrl is URL-encoded by getParamString, so a value such as a?b=1 arrives as
        // a%3Fb%3D1 and must be decoded on the server.
        map.put("adurl", targetUrl);
        map.put("deviceid", YTXAdManager.getInstance().getADDeviceId());
        map.put("source", "android");
        POST("http://stats.example/dot.gif",map);
    }

    /**
     * 广告安装数   AD SDK VERSION 广告下载后面的行为统计，AD_T=6
     * actLoad AD_T=6 应用安装
     * @param adid 为广告id
     * @param pkgname 下载成功的包名
     * @param chanel 渠道
     * @param adchannel 广告渠道
     */
    public static void statisticsAdAppInstalled(String adid,String pkgname,String chanel,String adchannel){
        final Map<String, String> map = new HashMap<String, String>();
        map.put("t", "26");//类型
        map.put("adt", "6");//广告子类型
        map.put("adid",adid);
        map.put("pkgname", pkgname);
        // The parameter chanel is sent under the key channel, separate from the adchannel field.
        map.put("channel", chanel);
        map.put("adchannel", adchannel);
        map.put("deviceid", YTXAdManager.getInstance().getADDeviceId());
        map.put("source", "android");
        POST("http://stats.example/dot.gif",map);
    }
    /**
     * 广告活跃度统计之下载
     * @param deviceID 设备号，
     * @param VC 应用版本号，
     * @param SYSVC sysVC 版本号，
     */
    public static void statisticsWithDownLoad(String deviceID,String VC,String SYSVC){
        final Map<String, String> map = new HashMap<String, String>();
        // These activity events use type instead of t and adt, carry no SDK version, and take the
        // device id from the caller; statisticsWithWeb sends the same fields with label 0 where
        // this one sends 1.
        map.put("channel", "new");//渠道
        map.put("type", "10");//类型
        map.put("source", "android");
        map.put("label", "1");
        map.put("deviceid", deviceID);
        // Keys are sent exactly as written, so VC here and vc in statisticsLoadAd arrive as
        // different field names.
        map.put("VC", VC);
        map.put("sysVC", SYSVC);
        POST("http://stats.example/dot.gif",map);
    }
    /**
     * 广告活跃度统计之网页
     * @param deviceID 设备号，
     * @param VC 应用版本号，
     * @param SYSVC sysVC 版本号，
     */
    public static void statisticsWithWeb(String deviceID,String VC,String SYSVC){
        final Map<String, String>map=new HashMap<String,String>();
        map.put("channel","new");//渠道
        map.put("type", "10");//类型
        map.put("source", "android");
        // label 0 is the only field that distinguishes this event from statisticsWithDownLoad.
        map.put("label", "0");
        map.put("deviceid", deviceID);
        map.put("VC", VC);
        map.put("sysVC", SYSVC);
        POST("http://stats.example/dot.gif",map);
    }
    /**
     * get访问方法
     *
     * @param path 访问路径
     *
     * @return 服务器返回的数据集
     */
    private static String GET(String path) {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        // Returned unchanged when the request fails, so a failure and an empty body both yield an
        // empty string.
        String results = "";
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();

            conn.setDoInput(true); // 设置可输入
            conn.setDoOutput(true); // 设置该连接可向服务器写数据
            conn.setUseCaches(false); // 设置请求不会被Cache
            conn.setRequestMethod("GET"); // 设置以Get方式提交数据

            // 发起请求并获取服务器返回数据
            inputStream = conn.getInputStream();
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(isr);
            String res = "";
            while (null != (res = br.readLine())) {
                // Each line is followed by a newline, so a one-line body ok comes back as ok plus
                // a trailing newline; POST instead joins lines with no separator.
                results += res + "\n";
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Cleanup runs on success and on failure, closing the stream before releasing the
            // connection.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Logs the whole body under the tag get after cleanup.
        Log.i("get", results.toString());
        return results;
    }

    /**
     * post访问方法
     *
     * @param path   要访问的地址
     * @param params 访问的数据参数集合
     *
     * @return 服务器返回的数据
     */
    private static String POST(String path, Map<String, String> params) {
        // Reached only with a null or empty map; each statistics method above puts several
        // entries, so none of them takes the GET branch.
        if (params == null || params.size() == 0)
            return GET(path);
        OutputStream outputStream = null;
        InputStream inputStream = null;
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        String text = "";
        // The body is built before the try block; after URL encoding its text is plain ASCII, so
        // getBytes with the default charset gives the same bytes UTF-8 would.
        StringBuffer buffer = getParamString(params);
        byte[] mydata = buffer.toString().getBytes();
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true); // 设置可输入
            conn.setDoOutput(true); // 设置该连接可向服务器写数据
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            // Content-Length is the byte count of mydata, which matches the body because the same
            // array is written below.
            conn.setRequestProperty("Content-Length", String.valueOf(mydata.length));

            // 获得输出流，向服务器输出数据
            outputStream = conn.getOutputStream();
            outputStream.write(mydata);
            // Any status other than 200, including other 2xx codes, skips reading the body and
            // ends in return null.
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator, so a body of a and b on two lines is
                    // returned as ab.
                    sb.append(line);
                }
                text = sb.toString();
                // Returning from inside try still runs the finally block, so the streams are
                // closed and the connection dropped before the caller receives text.
                return text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }
    /**
     * 拼接参数字符串
     *
     * @param params 参数集合
     *
     * @return key=value&key=value 形式的参数
     */
    private static StringBuffer getParamString(Map<String, String> params) {
        // Fields come out in the map's iteration order, which a HashMap does not fix, so the
        // server must not depend on field order.
        StringBuffer buffer = new StringBuffer();

        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();
            try {
                // Key and value are both UTF-8 URL-encoded; for example, key adid with value a b
                // becomes adid=a+b.
                buffer.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The separator is added only when another entry follows, so a map of t=26 and adt=0
            // yields t=26&adt=0 (in either order) with no trailing &.
            if (it.hasNext()) {
                buffer.append('&');
            }
        }

        return buffer;
    }

    /**
     * Parses netType as a number, takes 12 times its square root and formats the result with six
     * decimals: 4 gives a root of 2, times 12 is 24, returned as 24.000000. A non-numeric string
     * throws NumberFormatException, a negative one yields NaN, and String.format uses the default
     * locale, so the decimal mark may be a comma.
     */
    private static String encode(String netType) {
        final Double ts = Double.parseDouble(netType);
        final double tsResult = 12 * Math.sqrt(ts);

        // 保留6位小数
        return String.format("%.6f", tsResult);
    }
    /**
     * Posts params to any path like POST, but reports through callBack on the calling thread
     * instead of returning a value: onSuccess receives the body lines joined without separators on
     * status 200, and onFailed covers everything else. params must be non-null and is not checked
     * for emptiness, so an empty map sends an empty body rather than a GET. The connect timeout
     * here is 5 seconds, against 10 in POST.
     */
    public static void newPost(String path, Map<String, String> params,
                               PostCallBack callBack) {
        OutputStream outputStream = null;
        InputStream inputStream = null;
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        String text = "";
        StringBuffer buffer = getParamString(params);
        byte[] mydata = buffer.toString().getBytes();
        try {
            URL url = new URL(path);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true); // 设置可输入
            conn.setDoOutput(true); // 设置该连接可向服务器写数据
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length",
                    String.valueOf(mydata.length));
            // 获得输出流，向服务器输出数据
            outputStream = conn.getOutputStream();
            outputStream.write(mydata);
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                text = sb.toString();
                callBack.onSuccess(text);
            } else {
                // onFailed receives the HTTP status as text plus an empty detail, for example 404
                // and an empty string.
                callBack.onFailed(new String[]{String.valueOf(conn.getResponseCode()), ""});
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception maps to code 467 with the exception's message, which may be null;
            // because this catch also covers onSuccess, an exception thrown by that callback is
            // reported again through onFailed.
            callBack.onFailed(new String[]{"467", e.getLocalizedMessage()});
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
    /**
     * onFailed's array has two elements: a status text (the HTTP code, or 467 for an exception)
     * and a detail message.
     */
    public interface PostCallBack {
        void onSuccess(String value);

        void onFailed(String[] value);
    }

}
