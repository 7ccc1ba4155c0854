/*
 * Builds tab-separated analytics records and posts each one to the report endpoint. The nested
 * classes hold the log-type, event-name and explain strings that callers pass as page or action.
 * Every reportLog overload ends in the three-argument one. That method serializes the payload with
 * Gson and formats the record with logBuild using the EVENT type. It then sends the record on a
 * new thread and only logs the response or error on the main thread. getContent and params are
 * static helpers for building pipe-joined content strings and JSON parameter objects.
 */
package com.ralveno.ringshow.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralveno.common.BuildConfig;
import com.ralveno.common.UserManager;
import com.ralveno.common.api.HostSetting;
import com.ralveno.common.okhttp.OkHttpUtils;
import com.ralveno.ringshow.utils.DateUtil;
import com.ralveno.common.util.LogUtil;
import com.ralveno.common.util.PhoneUtils;
import com.ralveno.common.util.SPUtils;
import com.ralveno.ringshow.bean.LogEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报管理类
 */
public class LogReportManager {

    //  各模块事件信息
    public class EventType {
        public static final String VISIT = "Visit";
        public static final String EVENT = "Event";
    }

    public class Page {

    }

    /**
     * Action names sent verbatim in the record; several share the same comment text but differ in
     * the _mine or _home suffix, which is what tells them apart in the report.
     */
    public class Event {

        /**
         * 点击添加评论
         */
        public static final String ADDCOMMENTCLICK = "addcommentclick";

        /**
         * 发布视频时，选取图片添加
         */
        public static final String ADDIMGCLICK = "addImgClick";

        /**
         * 点击添加本地视频
         */
        public static final String ADDVIDEOCLICK = "addVideoClick";

        /**
         * 红点：在‘我’页面点击更换手机按钮，进入修改用户手机号码页面
         */
        public static final String CHANGEPV = "changePV";

        /**
         * 当点击‘秀朋友圈’选项时
         */
        public static final String CIRCLEOFFENDSCLICK = "circleoffriendsclick";

        /**
         * 红点：进入‘我’页面登陆界面，点击‘确定‘登陆按钮
         */
        public static final String CONFIRMLOGIN = "confirmLogin_mine";

        /**
         * 红点：点击免费秀秀按钮，弹出登陆界面，点击秀秀按钮
         */
        public static final String CONFIRMLOGINHOME = "confirmLogin_home";

        /**
         * 红点：在‘我‘页面点击编辑资料按钮，进入编辑页面
         */
        public static final String EDITPV = "editPV";

        /**
         * 编辑视频时，进入封面选取页面
         */
        public static final String EDITVIDEOPV = "editVideoPV";

        /**
         * 当点击‘开始制作’
         */
        public static final String GENERATECLICK = "generateClick";

        /**
         * 获取验证码
         */
        public static final String GETVCODE = "getVcode_mine";

        /**
         * 申请的验证码发送失败
         */
        public static final String GETVCODEERROR = "sendVcodeFailed_mine";

        /**
         * 获取验证码
         */
        public static final String GETVCODEHOME = "getVcode_home";

        /**
         * 验证码发送成功
         */
        public static final String GETVCODESUCCESS = "sendVcodeSuccess_mine";
        /**
         * 首页PV
         */
        public static final String HOMEPV = "homePV";

        /**
         * 输入了错误的验证码
         */
        public static final String INPUTWRONGVCODE = "inputWrongVcode_mine";

        /**
         * 输入了错误的验证码
         */
        public static final String INPUTWRONGVCODEHOME = "inputWrongVcode_home";

        /**
         * 是否是会员
         */
        public static final String ISVIP = "isVip";

        /**
         * 登录失败
         */
        public static final String LOGINFAIL = "loginFail_mine";

        /**
         * 登陆成功
         */
        public static final String LOGINSUCCESS = "loginSuccess_mine";

        /**
         * 登录成功
         */
        public static final String LOGINSUCCESSHOME = "loginSuccess_home";

        /**
         * 当点击‘制作’
         */
        public static final String MAKECLICK = "makeclick";

        /**
         * 制作失败
         */
        public static final String MAKEFAIL = "makeFail";

        /**
         * 制作成功
         */
        public static final String MAKESUCCESS = "makeSuccess";

        /**
         * 当点击‘个人中心’
         */
        public static final String MINECLICK = "mineclick";
        /**
         * 当点击‘换模板’
         */
        public static final String MODCLICK = "modclick";

        /**
         * 红点：进入我的评论页面
         */
        public static final String MYCOMMENTPV = "mycommentPV";

        /**
         * 红点：进入我的点赞页面
         */
        public static final String MYPRAISEPV = "mypraisePV";

        /**
         * 红点：进入我的系统消息页面
         */
        public static final String MYSYSTEMNOTICEPV = "mysystemnoticePV";

        /**
         * 红点：在‘我‘页面登陆界面，点击‘一键登陆‘
         */
        public static final String ONEKEYLOGFINCLICK = "oneKeyLoginClick_mine";

        /**
         * 红点：在‘我‘页面进入一键登陆页面
         */
        public static final String ONEKEYLOGFINPY = "oneKeyLoginPV_mine";
        /**
         * 红点：在‘首页‘页面登陆界面，点击‘一键登陆‘按钮
         */
        public static final String ONEKEYLOGINCLICJHOME = "oneKeyLoginClick_home";

        /**
         * 红点：点击免费秀秀按钮，弹出登陆界面，进入一键登陆页面
         */
        public static final String ONEKEYLOGINPVHOME = "oneKeyLoginPV_home";


        /**
         * 开通CRBT弹窗
         */
        public static final String OPENCEBTPOP = "opencrbtPop";
        /**
         * 开通CRBT失败
         */
        public static final String OPENCRBTFAIL = "opencrbtFail";
        /**
         * 取消CRBT按钮
         */
        public static final String OPENCRBTPOPCLOSE = "opencrbtPopClose";
        /**
         * 开通CRBT按钮
         */
        public static final String OPENCRBTPOPCONFIRM = "opencrbtPopConfirm";
        /**
         * 开通crbt成功
         */
        public static final String OPENCRBTSUCCESS = "opencrbtSuccess";

        /**
         * 红点：在‘我‘页面点击其他登陆方式按钮，进入验证手机号码页面
         */
        public static final String OTHERLOGINPV = "otherLoginPV_mine";

        /**
         * 红点：点击免费秀秀按钮 ，弹出登陆界面，进入验证码登陆页面
         */
        public static final String OTHERLOGINPVHOME = "otherLoginPV_home";

        /**
         * 点击回复评论
         */
        public static final String REPLYCLICK = "replyClick";

        /**
         * 铃声排行榜：点击铃声排行榜按钮
         */
        public static final String RINGLISTCLICK = "ringlistclick";
        /**
         * 保存视频至本地
         */
        public static final String SAVEVIDEOCLICK = "savevideoclick";

        /**
         * 点击壁纸设置按钮
         * 我的页面：‘作品区’：‘我想要的作品’：点击壁纸的设置按钮，进入系统壁纸设置页面
         */
        public static final String SEBUTTONCLICK = "setButtonClick_Wallpaper_mine";
        /**
         * 点击视频铃声设置按钮
         * 我的页面：‘作品区’：‘我想要的作品’：点击视频铃声的设置按钮，进入系统视频铃声设置页面
         */
        public static final String SEBUTTONVIDEORINGCLICK = "setButtonClick_VideoRing_mine";

        /**
         * 验证码发送失败
         */
        public static final String SENDVCODEFAILHOME = "sendVcodeFailed_home";

        /**
         * 验证码发送成功
         */
        public static final String SENDVCODESUCCESSHOME = "sendVcodeSuccess_home";

        /**
         * 设置CRBT失败
         */
        public static final String SETCRBTFAIL = "setcrbtFail";
        /**
         * 设置CRBT成功
         */
        public static final String SETCRBTSUCCESS = "setcrbtSuccess";

        /**
         * 点击首页、个人页的铃声设置图标
         */
        public static final String SETRINGCLICK = "setringClick";

        /**
         * 视频设为视频彩铃
         */
        public static final String SETVIDEORING = "setVideoRing";


        /**
         * 点击设为视频铃声
         * 我的页面：‘编辑’：‘制作作品’：点击‘设为视频铃声’选项，进入开通彩铃页面
         */
        public static final String SETVIDEORING_VIDEORING_HISTORY = "setVideoRing_VideoRing_History";

        /**
         * 点击设为视频铃声
         * 我的页面：‘编辑’：‘制作作品’：点击‘设为视频铃声’选项，进入开通彩铃页面
         */
        public static final String SETVIDEORING_WALLPAPER_HISTORY = "setVideoRing_Wallpaper_History";

        /**
         * 设为壁纸
         */
        public static final String SETWALLPAPER = "setWallpaper";

        /**
         * 设为壁纸（视频铃声历史）
         */
        public static final String SETWALLPAPER_VIDEORING_HISTORY = "setWallpaper_VideoRing_History";

        /**
         * 设为壁纸（壁纸历史）
         */
        public static final String SETWALLPAPER_WALLPAPER_HISTORY = "setWallpaper_Wallpaper_History";


        /**
         * VIP1为新开通的vip
         */
        public static final String VIP1 = "vip1";

        /**
         * 3天VIP付费
         */
        public static final String VIP7Paid = "threeDayPaid";

        /**
         * VIP1付费成功
         */
        public static final String VIP1Paid = "vip1Paid";

        /**
         * 分享（视频铃声历史）
         */
        public static final String SHARE_VIDEORING_HISTORY = "share_VideoRing_History";
        /**
         * 分享（壁纸历史）
         */
        public static final String SHARE_WALLPAPER_HISTORY = "share_Wallpaper_History";

        /**
         * 分享视频作品至微信
         */
        public static final String SHARETWEIXIN = "shareToWexin";

        /**
         * 分享视频作品至qq
         */
        public static final String SHARETOQQ = "shareToQQ";

        /**
         * 分享视频作品至微博
         */
        public static final String SHARETOSINA = "shareToSina";
        /**
         * 心型按钮案列数据
         */
        public static final String SHARECLICKINCHANGE = "shareclickinchange";

        /**
         * 个人页列表数据
         */
        public static final String SHARECLICKINUSER = "shareclickinuser";

        /**
         * 分享临时作品
         */
        public static final String SHARETEMPPLANT = "shareTempPlant";

        /**
         * 红点：在主页一屏点击待在家秀按钮
         */
        public static final String STAYHOME = "stayhome";
        /**
         * 进入帮助
         */
        public static final String TOHELP = "tohelp";

        /**
         * 3天VIP
         */
        public static final String THREEDAYVIP = "threeDaysVip";
        /**
         * 点击升级
         */
        public static final String UPGRADECLICK = "upgradeclick";

        /**
         * 点击升级VIP按钮
         */
        public static final String UPGRADEPV = "upgradePV";
        /**
         * 上传失败
         */
        public static final String UPLOADFAIL = "uploadFail";
        /**
         * 上传完成
         */
        public static final String UPLOADSUCCESS = "uploadSuccess";
        /**
         * 作品收藏按钮的点击
         */
        public static final String USERCOLLECTLICK = "usercollectclick";
        /**
         * 点击我的按钮进入个人中心页面
         */
        public static final String USERPV = "userPV";
        /**
         * 作品视频按钮的点击
         */
        public static final String USERVIDEOCLICK = "uservideoclick";
        /**
         * 视频铃声作品按钮的点击
         */
        public static final String USERVIDEORINGCLICK = "uservideoringclick";
        /**
         * 壁纸作品按钮的点击
         */
        public static final String USERWALLPAPERCLICK = "userwallpaperclick";

        /**
         * 视频喜欢点击
         */
        public static final String VIDEOLIKECLICK = "videolikeclick";

        /**
         * 视频播放点击
         */
        public static final String VIDEOPLAY = "videoPlay";




        /**
         * 当点击‘壁纸’
         */
        public static final String WALLPAPERCLICK = "wallpaperclick";

        /**
         * 壁纸收藏已领取订单号的收藏
         */
        public static final String WALLPAPERCOLLECT = "wallpapercollect";

        /**
         * 已领取订单号页面模式切换
         */
        public static final String WALLPAPERMODECLICK = "wallpapermodeclick";

        /**
         * 壁纸分享未领取订单号的分享
         */
        public static final String WALLPAPERSHARE = "wallpapershare";

    }

    public class Explain {
        public static final String MINIPLAYER = "miniPlayer";

        public static final String MVDETAIL = "mvDetail";


    }

    private static LogReportManager instance;

    private LogReportManager() {
    }

    /**
     * Lazy singleton with a second null check under the class lock; the instance holds no fields,
     * so callers share no mutable state through it.
     */
    public static LogReportManager getInstance() {
        if (instance == null) {
            synchronized (LogReportManager.class) {
                if (instance == null) {
                    instance = new LogReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * 统计访问过程
     *
     * @param page 页面
     */
    public void reportLog(final String page) {
        // Sends an empty action and an empty LogEntity, whose Gson form becomes the content field.
        reportLog(page, "");
    }

    /**
     * 统计访问过程
     *
     * @param page   页面
     * @param action 动作
     */
    public void reportLog(final String page, final String action) {
        // A fresh LogEntity is passed rather than null, so the content field holds a JSON object
        // instead of the text "null" that Gson gives for null.
        reportLog(page, action, new LogEntity());
    }

    /**
     * 访问统计
     */
    public void reportLog(final String page, final String action, final LogEntity entity, final String phone) {
        reportLog(page, action, entity);
    }

    /**
     * 访问统计
     *
     * @param page   页面
     * @param action 动作
     */
    public void reportLog(final String page, String action, Object object) {
        // This call fixes several fields: type EVENT, an empty source, an empty phone (so logBuild
        // falls back to UserManager's phone) and empty external JSON. object may be any value Gson
        // can serialize.
        final String log = logBuild(
                EventType.EVENT,//日志类型
                page,//页面
                action,//动作
                new Gson().toJson(object),//内容
                "",//来源
                "",//手机号
                ""//备注
        );
        LogUtil.e("reportLog build=" + log);
        // Each report gets its own new thread, and results are delivered on the main thread.
        // Observable.create turns an exception thrown by the synchronous execute into onError, so
        // network failures only reach the log below.
        Observable.create(new ObservableOnSubscribe<Response>() {
            @Override
            public void subscribe(ObservableEmitter<Response> emitter) throws Exception {
                // The whole record goes out as the single parameter "info" to the report URL
                // passed through HostSetting.url.
                Response response = OkHttpUtils
                        .post()
                        .url(HostSetting.url(BuildConfig.ReportUrl))
                        .addParams("info", log)
                        .build()
                        .execute();
                // The response is closed before being emitted; the observer only logs it.
                response.close();
                emitter.onNext(response);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response response) {
                        // Both outcomes are only logged; a failed report is neither retried nor
                        // stored.
                        LogUtil.e("reportLog onNext value=" + response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("reportLog onError value=" + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**  统计风格
     * 时间	日志时间记录
     * productid	产品id
     * Visit / Event	日志类型
     * 日志内容[guid，userid]
     */
    private String logBuild(String type, String page, String action, String content, String source, String phone, String jsonExternal) {
        // Produces 17 fields, each followed by a tab including the last. In order they are
        // formatted time, a fixed constant, log type, user code, a JSON object with guid and
        // userid, phone, empty address, page, content, source, login flag, network text, empty api
        // version, empty platform, action, empty program id and external JSON. Meaning comes from
        // position, so inserting a field shifts every later one.
        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.forDate(System.currentTimeMillis()));
        builder.append("\t");
        builder.append("00001771081");
        builder.append("\t");
        builder.append(type);//日志类型
        builder.append("\t");
        builder.append(PhoneUtils.generateUserCode());
        builder.append("\t");
        JSONObject object = new JSONObject();
        // If a JSON put fails, both the JSON field and its tab are left out, so the record has one
        // field fewer and every later field moves one position left.
        try {
            object.put("guid", PhoneUtils.generateUserCode());
            // userid comes from the "uid" preference at build time, so a record reflects whatever
            // value is stored when reportLog is called.
            object.put("userid",SPUtils.getStringValue("uid"));
            builder.append(object.toString());
            builder.append("\t");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // reportLog always passes an empty phone, so this field takes UserManager's current phone.
        builder.append(TextUtils.isEmpty(phone) ? UserManager.getInstance().getPhone() : phone);
        builder.append("\t");
        builder.append("");// 地址
        builder.append("\t");
        builder.append(page);
        builder.append("\t");
        builder.append(content);//内容
        builder.append("\t");
        builder.append(source);
        builder.append("\t");
        // Login state is sampled when the record is built, not when it is sent.
        builder.append(UserManager.getInstance().isLogin() ? "1" : "0");//1已经登录，0未登录
        builder.append("\t");
        // Called with the constant 1, which matches no case, so this field is "Unknown" in every
        // record.
        builder.append(getNetworkTypeStr(1));//网络
        builder.append("\t");
        builder.append("");//api版本号
        builder.append("\t");
        builder.append("");//平台
        builder.append("\t");
        builder.append(action);
        builder.append("\t");
        builder.append("");//节目 id
        builder.append("\t");
        builder.append(jsonExternal);
        builder.append("\t");

        return builder.toString();
    }

    /** @param content            内容
     * @param stype              渠道 来源
     * @param contentName        节日名称/特殊事件
     * @param contentid          节日id
     * @param form               页面来源
     * @param shareordownloadkey 下载分享的关键字    （内容信息通过shareordownloadkey传递过去，所见即所得）*/
    public static String getContent(String content, String stype, String contentName, String contentid, String form, String shareordownloadkey) {
        // Joins six parts with "|" and no escaping, e.g. ("a","b","c","d","e","f") gives
        // "a|b|c|d|e|f"; a null part is written as "null", and a part containing "|" adds an extra
        // split point.
        StringBuilder builder = new StringBuilder();
        builder.append(content);//内容
        builder.append("|");
        builder.append(stype);//渠道 来源
        builder.append("|");
        builder.append(contentName);//节日名称/特殊事件
        builder.append("|");
        builder.append(contentid); //节日id
        builder.append("|");
        builder.append(form); //页面来源
        builder.append("|");
        builder.append(shareordownloadkey);  //(下载分享的关键字)    （内容信息通过shareordownloadkey传递过去，所见即所得）
        return builder.toString();
    }

    /**
     * Pairs keys[i] with values[i] for each key. Values beyond keys.length are ignored, and a
     * repeated key keeps the later value. Fewer values than keys throws
     * ArrayIndexOutOfBoundsException, because only JSONException is caught.
     */
    public static JSONObject params(String[] keys, String... values) {
        JSONObject object = new JSONObject();
        int index = 0;
        for (; index < keys.length; index++) {
            try {
                object.put(keys[index], values[index]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    private String getNetworkTypeStr(int type) {
        String typeStr = "Unknown";
        // Any code other than 0, 11, 12 or 13 falls through to "Unknown".
        switch (type) {
            case 0:
                typeStr = "WIFI";
                break;
            case 11:
                typeStr = "2G";
                break;
            case 12:
                typeStr = "3G";
                break;
            case 13:
                typeStr = "4G";
                break;
        }
        return typeStr;
    }
}
