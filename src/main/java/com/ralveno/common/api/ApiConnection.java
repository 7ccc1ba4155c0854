/*
 * Builds signed or unsigned request URLs from parameter maps, sends them over OkHttp as GET,
 * JSON-body POST or bodiless POST, and returns the response body as a string. Public entry points
 * pick a URL builder (generateRequestUrl, generateRequestUrlParamsBody or buildMD5RequestUrl),
 * then hand off to the private requestData dispatcher or straight to a transport method. Parameter
 * maps are first copied into a case-insensitive TreeMap so keys come out in a fixed order. Every
 * transport path logs the result through printResponseLog and turns a non-2xx reply into a
 * NetworkException carrying the HTTP code.
 */
package com.ralveno.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.ralveno.common.exception.NetworkException;
import com.ralveno.common.manager.ConstantManager;
import com.ralveno.common.okhttp.OkHttpUtils;
import com.ralveno.common.util.CommonUtils;
import com.ralveno.common.util.LogUtil;
import com.ralveno.common.util.SPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiConnection {
    /**
     * Lazily created by getInstance with double-checked locking; the context argument does not
     * affect the instance.
     */
    private static ApiConnection mInstance = null;
    private static final String SERVICE_KEY = "service";
    private static final String HTTP_POST_BASE = "https://vx.api-host.example/";
    private static final String SERVICE_UID = "uid";
    private static final String SERVICE_APPID = "appid";
    private static final String SERVICE_TIMESPAN = "timespan";
    private static final String SERVICE_NETTYPE = "nettype";
    private static final String SERVICE_VERSION = "version";
    private static final String SERVICE_SPINFOCODE = "spinfocode";

    // 签名用的盐值，拼接在参数值之后再做 MD5
    private static final String MD5_HASH_CODE = "YOUR_HASH_SALT";
    private static final String API_HTTP_BASE = "https://md5.api-host.example/clientv3/phone.htm?";

    public static ApiConnection getInstance(final Context context) {
        if (mInstance == null) {
            synchronized (ApiConnection.class) {
                if (mInstance == null) {
                    mInstance = new ApiConnection();
                }
            }
        }
        return mInstance;
    }

    /**
     * Placeholders in order: service tag, full URL, HTTP message, HTTP code, body.
     */
    private static final String RESPONSE_LOG_FORMAT =
            "\n[%s] " +
                    "\n%s" +
                    "\nresponse[message]%s" +
                    "\nresponse[code]%s" +
                    "\nresponse[body]%s";

    /**
     * The tag is the last "&"-separated segment that starts with "service=", or empty if none
     * matches, so one service can be picked out of mixed logs.
     */
    private void printResponseLog(String url, String message, int code, String body) {
        String tag = "";
        if (!TextUtils.isEmpty(url)) {
            String[] params = url.split("&");
            for (String param : params) {
                if (param.startsWith(SERVICE_KEY + "=")) {
                    tag = param;
                }
            }
        }
        String log = String.format(RESPONSE_LOG_FORMAT, tag, url, message, code, body);
        LogUtil.e(log);
    }

    /**
     * The URL holds only host plus service path; the remaining parameters travel as the JSON body
     * built by getCall.
     */
    public String requestDataForPost(Map<String, String> param) throws Exception {
        String url = generateRequestUrlParamsBody(param);
        LogUtil.e("url=====>" + url);
        return requestData(url, param, Method.POST);
    }

    /**
     * An empty map is passed so the JSON body still gets the uid, appid and channel fields added
     * in buildParams.
     */
    public String requestDataForPost(String url) throws Exception {
        return requestData(url, new HashMap<String, String>(), Method.POST);
    }

    /**
     * The caller's original map, not the sorted copy, reaches requestDataByPost, so its service
     * entry is removed there.
     */
    public String requestData(Map<String, String> paramList) throws Exception {
        String url = generateRequestUrl(paramList);
        LogUtil.e("url=====>" + url);
        return requestData(url, paramList, Method.POST);
    }

    /**
     * The null map is fine here because the GET branch never reads it.
     */
    public String requestData(String url) throws Exception {
        return requestData(url, null, Method.GET);
    }

    /**
     * Everything, including the hash, is in the query string; the POST has no body.
     */
    public String requestDM5DataByPost(Map<String, String> params) throws Exception {
        String url = buildMD5RequestUrl(params);
        return requestDataByPost(url);
    }

    enum Method {
        GET, POST, DM5_POST, MD5_GET
    }

    /**
     * 按请求方式发起请求
     *
     * @param url 请求地址
     */
    private String requestData(String url, Map<String, String> param, Method method) throws Exception {
        // MD5_GET matches no branch and yields an empty string.
        if (method == Method.GET) {
            return requestDataByGet(url);
        } else if (method == Method.POST) {
            return requestDataByPost(url, param);
        } else if (method == Method.DM5_POST) {
            return requestDM5DataByPost(param);
        }
        return "";
    }

    /**
     * The service value becomes the path and the other pairs the query, e.g. {service:"user/info",
     * id:"7"} gives base + "user/info?id=7&" with a trailing "&".
     */
    private String generateRequestUrl(Map<String, String> paramList) {
        paramList = sortMapByKey(paramList);
        Set<String> keySet = paramList.keySet();
        StringBuilder params = new StringBuilder();
        StringBuilder url = new StringBuilder();

        url.append(HostSetting.url(HTTP_POST_BASE));
        url.append(paramList.get(SERVICE_KEY) + "?");

        // keySet is a live view of the sorted copy, so removing service here keeps it out of the
        // loop below.
        paramList.remove(SERVICE_KEY);

        for (String key : keySet) {
            String value = paramList.get(key);

            if (value == null) {
                value = "";
            }

            params.append(value);

            url.append(encodeString(key));
            url.append("=");
            url.append(encodeString(value));
            url.append("&");
        }
        return url.toString();
    }

    private String requestDataByPost(String url, Map<String, String> param) throws Exception {
        // The service key is removed in either casing, and the caller's map is changed.
        param.remove("Service");
        param.remove(SERVICE_KEY);
        Response response = getCall(url, param).execute();
        // Non-2xx responses are logged with an empty body, closed and then raised as
        // NetworkException with the HTTP code.
        if (!response.isSuccessful()) {
            printResponseLog(url, response.message(), response.code(), "");
            response.close();
            throw new NetworkException(response.message(), response.code());
        }
        String responseInfo = response.body().string();

        printResponseLog(url, response.message(), response.code(), responseInfo);
        return responseInfo;
    }

    /**
     * Each call builds a fresh request on the shared client held by OkHttpUtils.
     */
    private Call getCall(String url, Map<String, String> param) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        RequestBody body = RequestBody.create(
                mediaType, buildParams(param));
        Request.Builder builder = new Request.Builder();
        // The header is sent only when a non-empty authorization string is stored.
        if (!TextUtils.isEmpty(SPUtils.getStringValue("authorization"))) {
            builder.addHeader("Authorization", SPUtils.getStringValue("authorization"));
        }
        return client.newCall(builder.url(url).post(body).build());
    }

    /**
     * Any non-2xx reply is logged with an empty body, closed and raised with its HTTP code.
     */
    private String requestDataByGet(String url) throws Exception {
        Response response = OkHttpUtils.get().url(url)
                .build().execute();
        if (response == null) {
            printResponseLog(url, null, -1, null);
            throw new NetworkException("response is null!", -1);
        }
        if (!response.isSuccessful()) {
            printResponseLog(url, response.message(), response.code(), "");
            response.close();
            throw new NetworkException(response.message(), response.code());
        }
        String responseInfo = response.body().string();

        printResponseLog(url, response.message(), response.code(), responseInfo);

        return responseInfo;
    }

    /**
     * Only the service value is used; other entries are left for the JSON body.
     */
    private String generateRequestUrlParamsBody(Map<String, String> param) {
        param = sortMapByKey(param);
        String service = param.get(SERVICE_KEY);

        StringBuilder url = new StringBuilder();
        url.append(HostSetting.url(HTTP_POST_BASE));
        url.append(service);
        return url.toString();
    }

    /**
     * The caller's map is changed in place by addCommonParam before the sorted copy is made.
     */
    public String buildMD5RequestUrl(Map<String, String> param) {
        param = addCommonParam(param);
        param = sortMapByKey(param);
        Set<String> keySet = param.keySet();
        StringBuilder params = new StringBuilder();
        StringBuilder url = new StringBuilder();
        url.append(HostSetting.url(API_HTTP_BASE));
        for (String key : keySet) {
            String value = param.get(key);

            if (value == null) {
                value = "";
            }

            // Values are joined in sorted-key order with no separators, so {a:"x", B:"y"}
            // contributes "xy" before the salt is appended.
            params.append(value);

            url.append(encodeString(key));
            url.append("=");
            url.append(encodeString(value));
            url.append("&");
        }
        // The hash covers raw, unencoded values plus the salt, while the URL carries encoded
        // pairs; the server must rebuild the same order to verify it.
        params.append(MD5_HASH_CODE);
        url.append("hash").append("=")
                .append(CommonUtils.toMd5(params.toString().getBytes()));
        return url.toString();
    }


    /**
     * Same error handling as requestDataByGet, but sends a POST with no body.
     */
    private String requestDataByPost(String url) throws Exception {
        Response response = OkHttpUtils.post().url(url).build().execute();
        if (response == null) {
            printResponseLog(url, null, -1, null);
            throw new NetworkException("response is null!", -1);
        }
        if (!response.isSuccessful()) {
            printResponseLog(url, response.message(), response.code(), "");
            response.close();
            throw new NetworkException(response.message(), response.code());
        }
        String responseInfo = response.body().string();

        printResponseLog(url, response.message(), response.code(), responseInfo);

        return responseInfo;
    }

    /**
     * Null or empty input is returned unchanged; otherwise form encoding applies, so "a b&c"
     * becomes "a+b%26c".
     */
    private String encodeString(String string) {
        if (TextUtils.isEmpty(string)) return string;

        try {
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * A null or empty map returns null rather than an empty map.
     */
    private Map<String, String> sortMapByKey(Map<String, String> param) {

        if (param == null || param.isEmpty()) return null;

        Map<String, String> paramTreeMap = new TreeMap<String, String>(
                new ParamComparator());
        paramTreeMap.putAll(param);
        return paramTreeMap;
    }

    /**
     * Keys differing only by case compare equal, so in the TreeMap "Service" and "service" merge:
     * the first key is kept and the later value wins.
     */
    class ParamComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            return lhs.compareToIgnoreCase(rhs);
        }
    }

    /**
     * These entries overwrite any same-named keys the caller supplied; timespan is the current
     * epoch time in milliseconds.
     */
    private Map<String, String> addCommonParam(Map<String, String> params) {
        params.put(SERVICE_NETTYPE, "1");
        params.put(SERVICE_APPID, ConstantManager.API_ID);
        params.put(SERVICE_UID, SPUtils.getStringValue(SERVICE_UID));
        params.put(SERVICE_TIMESPAN, System.currentTimeMillis() + "");
        params.put(SERVICE_SPINFOCODE, ConstantManager.API_ID);
        params.put(SERVICE_VERSION, "40");
        return params;
    }

    /**
     * Keys are URL-encoded; values are put as-is.
     */
    private String buildParams(Map<String, String> params) {
        JSONObject requestParam = new JSONObject();
        Set<String> keySet = params.keySet();
        try {
            for (String key : keySet) {
                // An "images" value is split on commas into a JSON array, so "a.jpg,b.jpg" becomes
                // ["a.jpg","b.jpg"].
                if (encodeString(key).equals("images")) {
                    JSONArray imagesJson = new JSONArray();
                    String[] strings = params.get(key).split(",");
                    for (String string : strings) {
                        imagesJson.put(string);
                    }
                    requestParam.put("images", imagesJson);
                } else {
                    requestParam.put(encodeString(key), params.get(key));
                }

            }
            // These three fields are put last, so they replace any caller entries with the same
            // names.
            requestParam.put("uid", SPUtils.getStringValue("userId"));
            requestParam.put("appid", "YOUR_APP_ID");
            requestParam.put("channel", "wechat_android");
            LogUtil.e("gbf", "params:" + requestParam.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestParam.toString();
    }
}
