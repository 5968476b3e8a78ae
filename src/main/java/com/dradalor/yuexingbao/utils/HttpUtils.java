/*
 * Reports app events to a stats endpoint and offers a general form POST with a callback. Each
 * statistics method fills a HashMap with a numeric event code under "t", the fixed source
 * "android", and device and version fields, then hands it to POST. POST turns the map into an
 * application/x-www-form-urlencoded body with getParamString and sends it; the statistics methods
 * ignore what it returns. Several methods first pass their "p" value through encode. newPost
 * builds and sends the request the same way but reports the outcome to a PostCallBack instead of
 * returning it. Every network call blocks the calling thread until it finishes or fails.
 */
package com.dradalor.yuexingbao.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpUtils {
    private static HttpUtils intance;

    /**
     * @param vc      应用内部版本号
     * @param vn      应用对外版本号
     * @param rvn     ios的版本号,android此参数为此
     * @param deviceid app设备号
     * @param sysvc    系统版本号
     *                 引导页初始化统计(配置广告开关)分割
     */
    public static void statisticsSplash(String vc, String vn, String rvn, String deviceid, String sysvc) {

        // Event code 20 with adt fixed at "0". A null argument is still put in the map and is sent
        // as the text "null", because getParamString appends values with StringBuffer.append.
        Map<String, String> params = new HashMap<>();
        params.put("t", "20");                      //类型
        params.put("adt", "0");
        params.put("source", "android");            //平台分类 String
        params.put("vc", vc);
        params.put("vn", vn);
        params.put("rvn", rvn);
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }

    //1.百度广告分割
    public static void statisticsLoadBDAdInfo(String adop, String ecode, String deviceid, String sysvc) {

        // Shares event code 25 with statisticsLoadTCAdInfo; in the sent data only adt ("1" here,
        // "2" there) and the extra ecode field tell the two apart.
        Map<String, String> params = new HashMap<>();
        params.put("t", "25");
        params.put("adt", "1");                     //1: BaiDuAD 2: TencentAd
        params.put("adop", adop);
        params.put("ecode", ecode);                 //失败时的错误码
        params.put("source", "android");            //平台分类 String
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * Event code 27. Unlike the two code-25 methods, adt comes from the caller, and the request
     * also carries vc, vn and advc.
     */
    public static void statisticsnewLoadBDAdInfo(String adt, String deviceid, String sysvc, String vc, String vn, String advc) {
        Map<String, String> params = new HashMap<>();
        params.put("t", "27");                      // 类型   27
        params.put("adt", adt);
        params.put("source", "android");            //平台分类 String
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);
        params.put("vc", vc);
        params.put("vn", vn);
        params.put("advc", advc);
        POST("http://stats.example/dot.gif", params);
    }
    //2.腾讯广告分割
    public static void statisticsLoadTCAdInfo(String adop, String deviceid, String sysvc) {
        // Same shape as statisticsLoadBDAdInfo, with adt fixed at "2" and no ecode field.
        Map<String, String> params = new HashMap<>();
        params.put("t", "25");
        params.put("adt", "2");                     //1: BaiDuAD 2: TencentAd
        params.put("adop", adop);
        params.put("source", "android");            //平台分类 String
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);
        POST("http://stats.example/dot.gif", params);
    }


    /**
     * 广告 显示
     */
    public static void statisticsADShow(String adt, String vc, String vn, String rvn, String deviceid, String sysvc) {
        // Codes 21, 22 and 23 (show, click and skip) send the same field set and differ only in
        // the value of t.
        Map<String, String> params = new HashMap<>();
        params.put("t", "21");
        params.put("adt", adt);                     //1: BaiDuAD 2: TencentAd
        params.put("source", "android");
        params.put("vc", vc);
        params.put("vn", vn);
        params.put("rvn", rvn);
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }

    /**
     * 广告 点击
     */
    public static void statisticsADClick(String adt, String vc, String vn, String rvn, String deviceid, String sysvc) {
        Map<String, String> params = new HashMap<>();
        params.put("t", "22");
        params.put("adt", adt);                     //1: BaiDuAD 2: TencentAd
        params.put("source", "android");
        params.put("vc", vc);
        params.put("vn", vn);
        params.put("rvn", rvn);
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }

    /**
     * 广告 跳过
     */
    public static void statisticsADSkip(String adt, String vc, String vn, String rvn, String deviceid, String sysvc) {
        Map<String, String> params = new HashMap<>();
        params.put("t", "23");
        params.put("adt", adt);                     //1: BaiDuAD 2: TencentAd
        params.put("source", "android");
        params.put("vc", vc);
        params.put("vn", vn);
        params.put("rvn", rvn);
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }

    /**
     * 记录扫描身份证正反面直接背景颜色情况
     *
     * @param p     数值字符串
     * @param vc    客户端版本号
     * @param vn    客户端外部版本
     * @param rvn   开发版本号
     * @param deviceid
     * @param sysvc 系统版本
     *              扫描身份证背景分析
     */
    public static void statisticsScan(String p, String n, String vc, String vn, String rvn, String deviceid, String sysvc) {
        Map<String, String> params = new HashMap<>();
        params.put("t", "11");                   //**必须**  类型
        params.put("n", n);                      //*必须* 描述
        params.put("source", "android");            //平台分类 String
        // p must parse as a double. encode throws on anything else, and that exception leaves this
        // method before POST is called; the same holds for every method below that calls encode.
        params.put("p", encode(p));
        params.put("vc", vc);
        params.put("vn", vn);
        params.put("rvn", rvn);
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * 记录前置扫描身份证正反面直接背景颜色情况
     *
     * @param p     数值字符串
     * @param vc    客户端版本号
     * @param vn    客户端外部版本
     * @param rvn   开发版本号
     * @param deviceid
     * @param sysvc 系统版本
     *
     * 转入前置扫描身份证事件
     */
    public static void statisticsIntoScan(String p, String n, String vc, String vn, String rvn, String deviceid, String sysvc) {
        Map<String, String> params = new HashMap<>();
        // Same field set as statisticsScan, but with event code 19 instead of 11.
        params.put("t", "19");                   //**必须**  类型
        params.put("n", n);                      //*必须* 描述
        params.put("source", "android");            //平台分类 String
        params.put("p", encode(p));
        params.put("vc", vc);
        params.put("vn", vn);
        params.put("rvn", rvn);
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * @param p 提交的耗时
     * @param n 统计类型 统计判断身份证接口信息
     * @param deviceid
     * @param sysvc 系统版本
     *              正反面正确的统计 重复次数
     */
    public static void statisticsCardCert(String p, String n, String deviceid, String sysvc) {
        // Codes 12, 13, 15, 16 and 17 (this method and the next four) leave out the vc, vn and rvn
        // version fields; 13 and 16 also fix n to "face" and "appeal".
        Map<String, String> params = new HashMap<>();
        params.put("t", "12");                   //**必须**  类型
        params.put("n", n);                      //*必须* 描述
        params.put("source", "android");            //平台分类 String
        params.put("p", encode(p));
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * 转入人脸拍照步骤统计 重复次数
     */
    public static void statisticsIntoFaceCamera(String p, String deviceid, String sysvc) {
        Map<String, String> params = new HashMap<>();
        params.put("t", "13");                   //类型
        params.put("n", "face");
        params.put("source", "android");            //平台分类 String
        params.put("p", encode(p));
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * 上传人脸成功 重复次数
     */
    public static void statisticsuploadedFace(String p, String n, String deviceid, String sysvc) {
        Map<String, String> params = new HashMap<>();
        params.put("t", "15");                   //类型
        params.put("n", n);
        params.put("source", "android");            //平台分类 String
        params.put("p", encode(p));
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * 转入申诉页面步骤统计 重复次数
     */
    public static void statisticsIntoAppeal(String p, String deviceid, String sysvc) {
        Map<String, String> params = new HashMap<>();
        params.put("t", "16");                   //类型
        params.put("n", "appeal");
        params.put("source", "android");            //平台分类 String
        params.put("p", encode(p));
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * 上传申诉成功 重复次数
     */
    public static void statisticsuploadedAppeal(String p, String n, String deviceid, String sysvc) {

        Map<String, String> params = new HashMap<>();
        params.put("t", "17");                   //类型
        params.put("n", n);
        params.put("source", "android");            //平台分类 String
        params.put("p", encode(p));
        params.put("deviceid", deviceid);
        params.put("sysvc", sysvc);

        POST("http://stats.example/dot.gif", params);
    }


    /**
     * Reads the whole response body as text and adds "\n" after every line, so a two-line reply
     * "a","b" comes back as "a\nb\n". A malformed URL or an I/O failure, including an error status
     * that makes getInputStream throw, is only printed. In that case the text read so far (often
     * "") is returned, never null.
     */
    private static String GET(String urlPath) {
        String result = "";
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlPath);
            urlConnection = (HttpURLConnection) url.openConnection();           //获取实例
            //设置请求方式
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("GET");
            inputStream = urlConnection.getInputStream();

            // InputStream --> String(读）
            InputStreamReader streamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(streamReader);
            String inputLine;
            while ((inputLine = bufferedReader.readLine()) != null) {
                result += inputLine + "\n";
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();//关闭连接
            }
        }

        Log.i("get", result.toString());
        return result;
    }

    /**
     * Sends mapParams as a form body and, only when the status is 200, returns the response text.
     * Any other status or any exception yields null, after the finally block closes both streams
     * and disconnects. Both timeouts are 10 s (10 * 1000 ms).
     */
    private static String POST(String urlPath, Map<String, String> mapParams) {
        LogUtil.e("urlPath---------------------" + urlPath);
        // A null or empty map has no body to send, so the call falls back to GET, which returns ""
        // rather than null when it fails.
        if (mapParams == null || mapParams.size() == 0) {
            return GET(urlPath);
        }
        StringBuffer params = getParamString(mapParams);
        // getBytes() uses the platform default charset. Content-Length below is taken from this
        // byte count, not from the string length, so multi-byte characters in values are counted
        // as several bytes.
        byte[] data = params.toString().getBytes();//生成字节数组

        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlPath);
            urlConnection = (HttpURLConnection) url.openConnection();           //获取实例
            urlConnection.setRequestMethod("POST");//设置提交方式
            urlConnection.setUseCaches(false);//设置不使用缓存
            urlConnection.setConnectTimeout(10 * 1000); //设置连接超时时间
            urlConnection.setReadTimeout(10 * 1000); //设置读取超时时间
            urlConnection.setDoInput(true); // 打开输入流，以便从服务器获取数据
            urlConnection.setDoOutput(true);// 打开输出流，以便向服务器提交数据
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");//指定为表单POST请求
            urlConnection.setRequestProperty("Content-Length", String.valueOf(data.length));//设置请求体长度
            outputStream = urlConnection.getOutputStream();//打开输出流，以便向服务器提交数据
            outputStream.write(data);//输出字节数组

            // Only HTTP_OK (200) counts as success; any other code, including other 2xx codes such
            // as 204, falls through to the final return null.
            int response = urlConnection.getResponseCode();//获取服务器响应码
            if (response == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.getInputStream(); //获取输入流
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {//返回数据不为空
                    builder.append(line);//向builder添加
                }
                // Lines are joined with no separator, so a reply "a","b" becomes "ab". The finally
                // block still runs after this return and closes everything.
                return builder.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();//关闭输出流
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
            if (urlConnection != null) {
                urlConnection.disconnect();    //断开连接
            }
        }
        return null;
    }

    //解析Map对象，作为请求的参数。
    private static StringBuffer getParamString(Map<String, String> mapParams) {
        // Builds key=value pairs joined by '&' in the map's iteration order, which for a HashMap
        // is not defined. For example, {t=20, adt=0} may become "t=20&adt=0" or "adt=0&t=20". Keys
        // and values are appended as they are, and a null value is written as "null".
        StringBuffer params = new StringBuffer();
        Iterator it = mapParams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry element = (Map.Entry) it.next();
            params.append(element.getKey());
            params.append('=');
            params.append(element.getValue());

            // Adding '&' only when another entry follows leaves no trailing separator; an empty
            // map gives "".
            if (it.hasNext()) {
                params.append('&');
            }
        }
        return params;
    }

    /**
     * Turns the numeric text p into the square root of its value times 12, written with six
     * decimals. "4" gives 2 * 12 = 24.000000 and "2.25" gives 1.5 * 12 = 18.000000. A negative
     * value yields NaN, formatted as "NaN", and null or non-numeric text throws from parseDouble.
     */
    private static String encode(String p) {
        double w = Double.parseDouble(p);
        w = Math.sqrt(w) * 12;
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        return String.format("%.6f", w);
    }

    /**
     * Sends the same kind of request as POST, but with a 5 s connect timeout, and delivers the
     * outcome to cb on the calling thread. Status 200 calls onSuccess with the joined body, any
     * other status calls onFailed with {status, ""}, and an exception calls onFailed with {"467",
     * message}. mapParams must be non-null: getParamString runs before the try, so a null map
     * throws out of this method with no callback. Unlike POST, an empty map is sent as an empty
     * POST body.
     */
    public static void newPost(String urlPath, Map<String, String> mapParams, PostCallBack cb) {
        StringBuffer params = getParamString(mapParams);
        byte[] data = params.toString().getBytes();//生成字节数组

        HttpURLConnection urlConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlPath);
            urlConnection = (HttpURLConnection) url.openConnection();           //获取实例
            urlConnection.setRequestMethod("POST");//设置提交方式
            urlConnection.setUseCaches(false);//设置不使用缓存
            urlConnection.setConnectTimeout(5 * 1000); //设置连接超时时间
            urlConnection.setReadTimeout(10 * 1000); //设置读取超时时间
            urlConnection.setDoInput(true); // 打开输入流，以便从服务器获取数据
            urlConnection.setDoOutput(true);// 打开输出流，以便向服务器提交数据
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");//指定为表单POST请求
            urlConnection.setRequestProperty("Content-Length", String.valueOf(data.length));//设置请求体长度
            outputStream = urlConnection.getOutputStream();//打开输出流，以便向服务器提交数据
            outputStream.write(data);//输出字节数组

            int response = urlConnection.getResponseCode();//获取服务器响应码
            if (response == HttpURLConnection.HTTP_OK) {  //如果连接响应成功，读取服务器的返回数据
                inputStream = urlConnection.getInputStream(); //获取输入流
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {//返回数据不为空
                    builder.append(line);//向builder添加
                }
                cb.onSuccess(builder.toString());
            } else {  //连接响应错误，回调错误码
                // The first element carries the status as text, for example "404"; the second is
                // always empty on this path.
                cb.onFailed(new String[]{String.valueOf(urlConnection.getResponseCode()), ""});
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 连接未建立或没有错误流时不读取错误内容
            inputStream = urlConnection != null ? urlConnection.getErrorStream() : null;
            // Keeping the error stream in inputStream lets the finally block close it along with
            // the rest.
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {//返回数据不为空
                        builder.append(line);//向builder添加
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // Every exception in the try lands here, including one thrown by cb.onSuccess itself,
            // so a callback can get onSuccess followed by onFailed. "467" is a fixed value, not a
            // status read from the server, and getLocalizedMessage may return null.
            cb.onFailed(new String[]{"467", e.getLocalizedMessage()});
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();//关闭输出流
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
            if (urlConnection != null) {
                urlConnection.disconnect();    //断开连接
            }
        }
    }

    /**
     * Receives the result of newPost. Once the body is built, one of the two methods runs, or both
     * when onSuccess itself throws.
     */
    public interface PostCallBack {
        void onSuccess(String obj);

        void onFailed(String[] s);
    }
}
