/*
 * Builds the key-value request maps that the client sends to its server, one public method per
 * server operation. A single lazily created instance is reached through getInstance. Each builder
 * creates a fresh HashMap, stores the operation name under a service key, adds that call's fields
 * as text, and returns the map, so no state is shared between calls. Some builders use the
 * lowercase key "service" and others use "Service"; HashMap keys are case-sensitive, so these are
 * two distinct keys. Many maps also carry a fixed isWallpaperData entry.
 */
package com.ralveno.common.api;

import android.text.TextUtils;

import com.ralveno.common.util.PhoneUtils;
import com.ralveno.common.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The only field is the singleton reference. Each builder's result depends only on its arguments
 * and fixed text, except getThirdPartOrder, which also reads the device IP address at call time.
 */
public class ParamsManager {


    /**
     * Stays null until the first getInstance call, then holds the one shared instance. The private
     * constructor stops any other code from making a second one.
     */
    private static ParamsManager mInstance;
    /**
     * Uses double-checked locking. The outer null test lets calls after the first one return
     * without taking the lock. The inner test, run while holding the class lock, stops two threads
     * that both saw null from each building an instance.
     */
    public static ParamsManager getInstance() {
        if (mInstance == null) {
            // Locks on the class object rather than on an instance, because no instance may exist
            // yet when the first callers arrive.
            synchronized (ParamsManager.class) {
                if (mInstance == null) {
                    mInstance = new ParamsManager();
                }
            }
        }
        // Every caller gets the same object, which is harmless because the builders keep nothing
        // between calls.
        return mInstance;
    }

    /**
     * Runs only once, inside getInstance, so initParams also runs once for the life of the
     * singleton.
     */
    private ParamsManager() {
        initParams();
    }

    private void initParams() {
    }
    /**
     * 客户端启动签到
     * @param version 客户端版本号
     * @param time1 手机终端时间：2016-10-11 14:36:10
     * @param time2 服务器返回：2016-10-11 14:36:10
     * @return
     */
    public Map<String, String> getCheckinParams(String version, String time1, String time2) {
        // A new map per call means the caller owns the result and may add or remove entries
        // without affecting any other request.
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "check_in");
        param.put("ver", version);
        param.put("time1", time1);
        param.put("time2", time2);
        // imsi and checktype are fixed text, whatever arguments are passed. The two time strings
        // are stored exactly as given, with no parsing or formatting.
        param.put("imsi", "-1");
        param.put("checktype", "0");
        return param;
    }
    /**
     * 用户登录
     * @param type 登录方式 0手机 1qq 2 wx，3微博
     * @param userinfo 登录用户的信息，如果是手机登录，则传手机号码；如果是第三方登录，则传用户ID
     * @param autoregister 如果是微信登录，需要自动注册
     * @param username 登录用户的帐号，用户名
     * @return
     */
    public Map<String, String> getLoginParams(String type, String userinfo, int autoregister, String username){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "login");
        param.put("type", type);
        param.put("userinfo", userinfo);
        // Concatenating with an empty string turns the int into its decimal text; for example, 1
        // becomes "1" and 0 becomes "0".
        param.put("autoregister", autoregister+"");
        param.put("username", username);
        // The flag is stored as the text "true", not as a boolean, because every value in these
        // maps is a String.
        param.put("isWallpaperData", "true");
        return param;
    }
    /**
     * 用户绑定
     * @param type 绑定类别，0：手机，1：qq，2：wechat，3：weibo
     * @param info 绑定内容，根据类别传入相应的值，如果是手机则传手机号，如果是第三方则传ID号，如果是邮箱则传邮箱地址
     * @param operating 绑定操作，0：绑定，1：解绑
     * @param nickname 昵称
     * @return
     */
    public Map<String, String> getBindParams(int type, String info, int operating, String nickname){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "user_binding");
        // Both int arguments become text; for example, a type of 2 with an operating value of 1
        // yields "2" and "1". The String arguments are stored unchanged.
        param.put("type", type+"");
        param.put("info", info);
        param.put("operating", operating+"");
        param.put("nickname", nickname);
        return param;
    }
    /**
     * 获取用户资料
     * @param phone 手机号码
     * @return
     */
    public Map<String, String> getUserInfo(String phone){
        Map<String, String> param = new HashMap<String, String>();
        // This builder uses the capitalised key "Service". A reader that looks up "service" will
        // not find this entry.
        param.put("Service", "user/user_info");
        param.put("phone", phone);
        return param;
    }
    /**
     * 获取资源计费信息，结果信息可以用于显示给用户；结果中可能支持多个单位的计费；多个单位之间是并列的关系；
     * @param ringId 资源id
     * @return
     */
    public Map<String, String> getInformationParams(String ringId){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_information");
        // The resource id is sent under the key "code", not under a key named after the id.
        param.put("code", ringId);
        return param;
    }
    /**
     * 获取用户个彩状态,只有在传入的手机号已经拥有个彩，并且在有效期内，才会由相应的信息返回；
     * @param phone 手机号码
     * @return
     */
    public Map<String, String> getCrbtStateParams(String phone){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_user_crbt_state");
        param.put("phone", phone);
        return param;
    }
    /**
     * 获取用户订购状态
     * @param phone 手机号码
     * @return
     */
    public Map<String, String> getOrderStateParams(String phone){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_user_orderstate");
        param.put("phone", phone);
        // The order-state query differs from the crbt-state query only in the service name and
        // this extra flag entry.
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 个彩设置(积分系统)
     * @param phone 用户手机号
     * @param caller 铃音ID
     * @param callername 铃音名
     * @param mode 设置铃音的类型(1=来电铃音 2=彩信铃音 3=安全防盗F-Lock铃音)
     * @param idtype 铃音类别1、铃音；2、彩印
     * @param ringid 铃音ID
     * @param isdel 1是只执行删除该铃音,0只设置不删除该铃音
     * @param issyn 1是会员铃音（1 = Y 0 = N）
     * @param issms 0是已设置(一般由系统使用)
     * @param isset 1是直接设置 0是通过下发短信设置
     * @param isasyn 0是采用异步设置(一般由系统使用)
     * @return
     */
    public Map<String, String> getSetCRBTParams (String phone, String caller, String callername, int mode, int idtype,String ringid,int isdel, int issyn,
                                                 int issms, int isset,int isasyn) {
        // Eleven arguments are copied into eleven fields plus the service name. The seven int
        // arguments are turned into decimal text and the four Strings are stored as given.
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "set_user_crbt");
        // HashMap accepts null values, so a null caller, callername, phone or ringid is stored as
        // a null value rather than being left out.
        param.put("caller", caller);
        param.put("callername", callername);
        param.put("phone", phone);
        param.put("ringid",ringid);
        param.put("mode", mode + "");
        param.put("idtype", idtype + "");
        param.put("isdel", isdel + "");
        param.put("issyn", issyn + "");
        param.put("issms", issms + "");
        param.put("isset", isset + "");
        param.put("isasyn", isasyn + "");
        return param;
    }
    /**
     * 个彩删除：个彩设置 isdel=1，只删除该铃音
     */
    public Map<String, String> getDeleteCrbtSettingParams(String phone, String ringid, String caller, int idtype) {
        // Delegates with fixed codes. For example, getDeleteCrbtSettingParams("p", "r", "c", 2)
        // yields mode "1", idtype "2", isdel "1", issyn "0", issms "0", isset "1", isasyn "0" and
        // callername "". The argument order differs from this method's own signature, so ringid
        // and caller are reordered in the call.
        return getSetCRBTParams(phone, caller, "", 1, idtype, ringid, 1, 0, 0, 1, 0);
    }
    /**
     * 音乐心情列表
     * @param pid 父节点ID
     * @param start 数据起始位置，从0开始
     * @param records 未使用，固定请求全部(-1)
     * @return
     */
    public Map<String, String> getRingListParams (String pid, int start, int records,String name) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_ring_list");
        param.put("pid", pid);
        param.put("start", start + "");
        param.put("records", "-1");
        // The name argument is sent under the key "ringid", and start is converted to decimal
        // text; for example, 0 becomes "0".
        param.put("ringid", name);
        param.put("isWallpaperData", "true");
        return param;
    }
    /**
     * 其中由root=0加上type=0可以找到根分类,每个栏目哪些有图片，哪些没有是固定的,下面是根据pid找到各个根分类下的的子分类的type=1列表
     * @param type 内容类型(0为所有类型,1为分类集合,2为音乐,3为图片,4为视频)
     * @param pictype 分类类型(把type=0换成了pictype),0为根分类,1为分类列表,2为内容列表(优先实现)
     * @param start 数据起始位置，从0开始
     * @param records 数据记录数，-1代表全部
     * @return
     */
    public Map<String,String> getPartListParams(int type,int pid,int start,int records,int pictype){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_part_list");
        param.put("type", type + "");
        // pid is an int here and becomes text. For example, a call with type 1, pid 5, start 0,
        // records -1 and pictype 2 yields "1", "5", "0", "-1" and "2".
        param.put("pid", pid + "");

        param.put("pictype", pictype + "");
        param.put("start", start + "");
        param.put("records", records + "");
        param.put("isWallpaperData", "true");
        return param;
    }
    /**
     * 获取图片是否有推荐接口
     * @return
     */
    public Map<String, String> getRecommend () {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_recommend");
        // Every value is fixed, so each call produces an identical map.
        param.put("position","1");
        param.put("logohigh","300");
        param.put("logowidth","750");
        return param;
    }
    /**
     * 获取用户喜爱根据Typ=0获取喜欢的音乐数据，Typ是1获取喜欢的图片数据
     * @param phone 手机号
     * @param type 0获取喜欢的音乐数据，Typ是1获取喜欢的图片数据
     * @return
     */
    public Map<String, String> getUserlikelist(String phone,int type){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_userlikelist");
        param.put("phone", phone);
        // The int type becomes text, so 0 gives "0" and 1 gives "1", matching the two cases the
        // doc comment lists.
        param.put("type", type + "");
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 获取星座频道下数据内容
     * @param constellation 星座名称 （双鱼座）
     * @param records 数据记录数，-1代表全部
     * @return
     */
    public Map<String, String> getConstellationContentParams (String constellation, int records) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_constellationringlist");
        param.put("constellation", constellation);
        // A records value of -1 is sent as the text "-1".
        param.put("records", records+"");
        return param;
    }
    /**
     * 功能点赞，取消点赞图片
     * @param lid 图片id
     * @param phone  用户手机号
     * @param type 0是图片点赞,1是取消图片点赞
     *
     */
    public Map<String, String> setpartlike(String lid, String phone, int type){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "setpartlike");
        param.put("lid", lid);
        param.put("phone", phone);
        // The int type becomes text; the doc comment defines its meaning for this method, and
        // setSingLike's doc comment gives a different meaning for the same key.
        param.put("type", type + "");
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 音乐彩印列表
     * @param type 1是找theme,2找音乐，3找图片如果不传这个参数，是默认全部找，不分类找
     * @param objtype 0是部位，1是明星名称，2是活动名称，3是节目名称，4是电影名称，5是彩铃名字，6是歌手名
     * @param datetime 日期传”“就是找全部
     * @param objid 0是部位这里传部位名，1是明星id,2是活动id，3是节目id，4是影片id传电影名，5是彩铃名字，6是歌手id
     *
     */
    public Map<String, String> getMsg (String type, String objtype, String datetime, String objid){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_message");
        param.put("type", type);
        param.put("objtype", objtype);
        // Appending an empty string turns a null datetime into the text "null", while an empty
        // datetime stays "". The other String arguments keep null as a null value.
        param.put("datetime", datetime+"");
        param.put("objid", objid);
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 功能点赞，取消点赞音乐
     * @param lid 音乐id
     * @param phone  用户手机号
     * @param type 0是取消点赞，1是点赞
     *
     */
    public Map<String, String> setSingLike(String lid, String phone, int type){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "setringlike");
        param.put("lid", lid);
        param.put("phone", phone);
        // Same key layout as setpartlike, but under a different service name.
        param.put("type", type + "");
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 验证码发送（存在返回码为空的情况，是由于这个手机号码发送失败了，过10秒再点击发送选项）,type=0是正常的发送验证码
     * @param mobile 用户手机号
     * @param type 0是正常的发送验证码,1是审核时候的用的
     *
     */
    public Map<String, String> getVcodeParams (String mobile, int type ){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "send_vcode");
        param.put("mobile", mobile);
        // The int type becomes its decimal text before it is stored.
        param.put("type", type + "");
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 口令开通
     * @param pwd 用户输入的6位数口令
     * @param userphone 用户手机号
     * @param type 品牌类型，0是无品牌的
     *
     */
    public Map<String, String> getOpenCRBTParams (String userphone, String pwd, int type,int billtype) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "open_crbt");
        param.put("pwd", pwd);
        param.put("userphone", userphone);
        // smsdebug, withdiy, inqueue and isWallpaperData are fixed for every call. withdiy is sent
        // as an empty string rather than being left out.
        param.put("smsdebug", "1");
        param.put("withdiy", "");
        param.put("inqueue", "1");
        // Only type of the int arguments is placed in the map; it becomes decimal text.
        param.put("type", type + "");
        param.put("isWallpaperData","true");
        return param;
    }

    /**
     * 用户反馈
     * @param content 反馈主题
     * @param ver 客户端版本 号
     * @param tag 反馈类型,0=留言;1=音乐彩页 2=创意社区 3=Logo动画
     * @param userinfo 用户手机号
     * @param imgpath 图片路径
     */
    public Map<String,String>getFeedbackParams(String content,String ver,int tag,String userinfo,String imgpath){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "feedback");
        param.put("content", content);
        param.put("ver", ver);
        param.put("isWallpaperData","true");
        // tag becomes its decimal text; for example, 3 becomes "3". imgpath is stored as given,
        // including null.
        param.put("tag", tag+"");
        param.put("userinfo", userinfo);
        param.put("imgpath", imgpath);
        return param;
    }
    /**
     * 获取Logo信息
     * @param type 类型
     *
     */
    public Map<String,String> getLogoinfo(int type){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "getlogoinfo");
        // The int type becomes decimal text.
        param.put("type", type+"");
        return param;
    }

    /**
     * 获取试听的rbt列表
     * @param country 红色男生彩铃是"100228556"，俊男女生彩铃是"102902010"，为空的试听列表是不用传的
     * @param caller 语音ID
     * @param start 数据起始位置，从0开始
     * @param records 0不用传也不用管默认是0
     */
    public Map<String, String> getCRBTListParams(String country, String caller, int start, int records, int index) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_crbt_list");
        param.put("caller", caller);
        param.put("start", start + "");
        param.put("records", records + "");
        // isdebug is fixed at "1" for every call.
        param.put("isdebug", "1");
        // The country argument is stored under the key "type", so this key is always present,
        // holding null when country is null.
        param.put("type", country);
        return param;
    }
    /**
     * 获取预约时间
     */
    public Map<String, String> getPhoneRegularParams(){
        Map<String, String> param = new HashMap<String, String>();
        // Needs no arguments; the map holds only the service name.
        param.put("service", "get_phoneregular");
        return param;
    }
    /**
     * 是否显示预约
     * @param userphone 手机号码
     * @param OrderType = 1,"查看我的预约码"按钮
     * @return
     */
    public Map<String, String> getOrderReportParams(String userphone, int OrderType){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "open_orderreport");
        // The orderid is fixed text and is the same for every caller, whatever userphone or
        // OrderType is passed.
        param.put("orderid", "600927020000006638");
        param.put("type", OrderType+"");
        // Appending an empty string turns a null userphone into the text "null" rather than a null
        // value.
        param.put("phone", userphone + "");
        param.put("isWallpaperData", "true");
        return param;
    }
    /**
     * 取消订购VIP信息
     * @param phone 手机号码
     * @param debug  0是直连服务器
     * @param sms 接受到呣的验证码
     * @param isCancell 0是预取消收费时间到期后关闭
     */
    public Map<String, String> getUnsubscribeVIPParams (String phone, int debug, String sms,int isCancell) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "unsubscribe_ringset_order");
        param.put("sms", sms);
        // The int debug becomes decimal text, and isCancell is stored under the all-lowercase key
        // "iscancell".
        param.put("debug", debug + "");
        param.put("phone", phone);
        param.put("iscancell", isCancell + "");
        return param;
    }
    /**
     * 获取上传地址，网络类型固定传0
     * @param filename 文件名
     */
    public Map<String, String> getUploadUrl (String filename) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_uploadurl");
        param.put("filename", filename);
        // nettype is always "0", so only filename varies between calls.
        param.put("nettype", "0");
        return param;
    }
    /**
     * 上传用户铃音
     * @param url 上传资源地址
     * @param title 上传资源的标题
     * @param filesize 上传资源的大小
     * @param Usetype 上传资源的用途,0是来电音乐,1是通知铃音,2是闹钟铃音,3是公交铃音，4，安全防护铃音,5，彩信铃音
     * @param playtime 上传资源的播放时长
     */
    public Map<String, String> getUploadUserring (String url, String title,String filesize,String Usetype,String playtime) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "upload_userring");
        param.put("url", url);
        // backring, objid, introduction, ispublic and recording are fixed. The empty ones are sent
        // as empty strings rather than being left out.
        param.put("backring", "0");
        param.put("title", title);
        // Usetype is already a String, so appending an empty string changes only the null case,
        // which becomes the text "null".
        param.put("usetype", Usetype + "");
        param.put("objid", "");
        param.put("introduction","");
        param.put("playtime", playtime);
        param.put("filesize", filesize);
        param.put("ispublic", "1");
        param.put("recording", "");
        return param;
    }
    /**
     * 设置用户资料
     * @param headtype 头像类型 0是默认头像,1是拍照头像,2是相册头像
     * @param headpic 无论是切图片和从相册选的，都传本地图片地址
     * @param nickname 昵称
     */
    public Map<String, String> setUserInfo (String nickname,int headtype,String headpic) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "set_userinfo");
        param.put("nickname", nickname);
        // email is always sent as an empty string, and picformat is always "png", whatever image
        // path is given.
        param.put("email", "");
        param.put("headtype", headtype + "");
        param.put("headpic", headpic);
        param.put("picformat","png");
        param.put("isWallpaperData", "true");
        return param;
    }
    /**
     * 获取用户评论根据pid获取评论
     * @param pid 资源ID
     * @param start 数据起始位置，从0开始
     * @param records 数 先传20
     */
    public Map<String, String> getUserComment (String pid, int start,int records) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_user_comment");
        param.put("pid", pid);
        // type is fixed at "1" here and in updateUserComment, so both comment operations work on
        // the same category.
        param.put("type", "1");
        param.put("start", start + "");
        param.put("records", records + "");
        return param;
    }
    /**
     * 发表评论
     * @param pid 资源ID
     * @param content 评论内容
     */
    public Map<String, String> updateUserComment (String pid, String content){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "update_user_comment");
        param.put("pid", pid);
        // Only pid and content vary; type and the flag are fixed.
        param.put("type", "1");
        param.put("content", content);
        param.put("isWallpaperData", "true");
        return param;
    }
    /**
     * 获取过滤词
     */
    public Map<String, String> getUserCommentFilter(){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_usercomment_filter");
        return param;
    }
    /**
     * 评论点赞，取消点赞
     * @param lid 评论id
     * @param phone  用户手机号
     * @param type 0是取消点赞，1是点赞
     *
     */
    public Map<String, String> setCommentLike(String lid, String phone, int type){
        Map<String, String> param = new HashMap<String, String>();
        // Same layout as setSingLike and setpartlike, under the comment-like service name.
        param.put("service", "setcommentlike");
        param.put("lid", lid);
        param.put("phone", phone);
        param.put("type", type + "");
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 验证码验证
     * @param mobile 手机号
     * @param pwd 验证码
     *
     */
    public Map<String, String> CheckVcode(String mobile, String pwd){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "check_vcode");
        param.put("mobile", mobile);
        // The code the user typed is sent under "pwd", beside the mobile number it was sent to.
        param.put("pwd", pwd);
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 开通VIP
     * @param userphone 手机好号码
     * @param ordertype VIP类型
     * @param key 包月1是普通开通，86是元宝
     *
     */
    public Map<String, String> OpenRingSetOrder(String userphone, String ordertype, String key,String OrderID){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "open_ringset_order");
        param.put("userphone", userphone);
        // type is fixed at "1", whatever ordertype is passed.
        param.put("type", "1");
        param.put("ordertype", ordertype);
        param.put("orderid", OrderID);
        // Calls equals on ordertype, so a null ordertype throws NullPointerException before the
        // map is returned. With ordertype "1" the map gains isrsms, isosms and key; with ordertype
        // "8" it gains only the fixed returnurl, and the key argument is not stored.
        if(!ordertype.equals("8")){
            param.put("isrsms", "1");
            param.put("isosms", "1");
            param.put("key", key);
        }else{
            // This branch stores a fixed return address in place of the key and the SMS flags.
            param.put("returnurl", "http://www.tonecenter.example/m/index&00000290251.html");
        }
        return param;
    }
    /**
     * 更新VIP状态
     * @param ordernum 预订单号
     * @param serialnum 支付宝订单号
     * @param state 状态2是成功`1是失败，0是支付中
     *
     */
    public Map<String, String> UpdateSecondConfirmOrder(String ordernum, String serialnum, String state){
        Map<String, String> param = new HashMap<String, String>();
        // Only ordernum and state are taken from the arguments; the other two entries are fixed
        // empty strings.
        param.put("service", "update_secondConfirmOrder");
        param.put("ordernum", ordernum);
        param.put("serialnum", "");
        param.put("state", state);
        param.put("content", "");
        return param;
    }
    /**
     * 获取随机头像，拍照和相册用系统自带的，必须传固定参数3，有几个随机头像传几个
     */
    public Map<String, String> getRandomHead(){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_randomhead");
        // The count is fixed text, so every call asks for the same number of heads.
        param.put("num", "3");
        return param;
    }
    /**
     * 获取MV界面列表
     */
    public Map<String, String> getVideoList(String databaseid, String data, int start, int records){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_ringvideo_list");
        // databaseid is sent under "ringid" and data under "singer"; start and records become
        // decimal text.
        param.put("ringid", databaseid);
        param.put("singer", data);
        param.put("start", start+"");
        param.put("records", records+"");
        return param;
    }
    /**
     * 获取相关阅读此数据
     */
    public Map<String, String> getRingInfo(String databaseid){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_ring_info");
        // Single-argument lookup; databaseid is sent under "ringid", as in getVideoList.
        param.put("ringid", databaseid);
        return param;
    }
    /**
     * 获取相关阅读详情
     */
    public Map<String, String> getRingVideoList(String databaseid){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_reringvideolist");
        // databaseid is sent under "vid", and the page is fixed to start "0" with "5" records.
        param.put("vid", databaseid);
        param.put("start", "0");
        param.put("records", "5");
        return param;
    }
    /**
     * 获取第三方商品信息列表
     */
    public Map<String, String> getThirdpartygoodlist(){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_thirdpartygoodlist");
        // All values are fixed, so the map is the same on every call.
        param.put("type", "2");
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 第三方支付，获取服务器订单号
     *      params            支付成功时返回的参数值(原样带回给服务端验v)
     */
    public Map<String, String> getThirdPartOrder(String phone, String goodid,String params){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "get_thirdpartyorder");
        param.put("phone", phone);
        param.put("orderid", goodid);
        // The address is read when this method runs and is not cached, so two calls made on
        // different networks may send different ip values.
        param.put("ip", PhoneUtils.getIPAddress(UIUtils.getInstance(null).getContext()));
        param.put("params", params);
        param.put("isWallpaperData","true");
        return param;
    }
    /**
     * 更新第三方支付订单，其中state： 0：支付失败  1：支付成功
     *      params            支付成功时返回的参数值(原样带回给服务端验证)
     */
    public Map<String, String> getUpdateThirdpartyOrder(String phone, String serialnum, int state, String params){
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "update_thirdpartyorder");
        param.put("phone", phone);
        param.put("serialnum", serialnum);
        param.put("state", state+"");
        param.put("params", params);
        param.put("isWallpaperData","true");
        return param;
    }

    /**
     * 获取模板类型
     * @return
     */
    public Map<String, String> getTempPlate() {
        Map<String, String> param = new HashMap<String, String>();
        // Uses the lowercase key "service", as do the other template builders except
        // setTemplateLike and Favorites.
        param.put("service", "template/type_list");
        return param;
    }
    /**
     * 根据模板id获取模板
     * @return
     */
    public Map<String, String> getTemplateDetail(String id) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "template/detail");
        param.put("templateId", id);
        return param;
    }
    /**
     * 根据模板类型获取模板列表
     * @return
     */
    public Map<String, String> getTempPlateInfo(String templateType, String start,String records) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "template/list");
        param.put("findType", "0");
        param.put("templateType", templateType);
        param.put("start", start);
        // start and records are already Strings and are stored unchanged; records goes under the
        // key "pageRow".
        param.put("pageRow", records);
        return param;
    }
    /**
     * 获取图片绿色参数
     * @return
     */
    public Map<String, String> getPicgreen(String imgurl) {
        Map<String, String> param = new HashMap<String, String>();
        // Uses the capitalised key "Service", and the image address goes under "url".
        param.put("Service", "video/picgreen");
        param.put("url", imgurl);
        return param;
    }
    /**
     * 添加用户视频
     * @return
     */
    public Map<String, String> addUserVideo(String videotitle, String imgurl,String templateId,String templatName,String path,String pictureUrl) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "user/add_user_video");
        param.put("title", videotitle);
        // TextUtils.isEmpty is true for both null and "", so in either case the images key is left
        // out of the map entirely.
        if(!TextUtils.isEmpty(imgurl)){
            param.put("images", imgurl);
        }
        param.put("templateId", templateId);
        param.put("templateName", templatName);
        param.put("frameImage", pictureUrl);
        param.put("videoUrl", path);
        // makeType and formId are fixed values. The other String arguments are stored as given,
        // including null.
        param.put("makeType", "2");
        param.put("formId","formId");
        return param;
    }
    /**
     * 获取短信验证码
     * @return
     */
    public Map<String, String> sendMsgCode(String phone, String spInfoCode) {
        Map<String, String> param = new HashMap<String, String>();
        // Both arguments are stored as given, with no check of their format.
        param.put("Service", "user/send_msg_code");
        param.put("phone", phone);
        param.put("spInfoCode", spInfoCode);
        return param;
    }
    /**
     * 登陆
     * @return
     */
    public Map<String, String> codeLogin(String phone, String code) {
        Map<String, String> param = new HashMap<String, String>();
        // Pairs the phone with the code obtained through sendMsgCode.
        param.put("Service", "user/codelogin");
        param.put("phone", phone);
        param.put("code", code);
        return param;
    }
    /**
     * 获取token
     * @return
     */
    public Map<String, String> login(String token) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "video/authtoken");
        param.put("appid", "YOUR_APP_ID");
        param.put("appSecrtKey", "YOUR_APP_SECRET_KEY");
        return param;
    }
    /**
     * 录频oss场景
     * @return
     */
    public Map<String, String> ossUpload() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "video/ossAppAccess");
        param.put("channel", "android");
        // This flag sits in the same map as the request fields.
        param.put("isBodyParams", "false");  //get请求
        return param;
    }

    /**
     * Unlike the other builders, this one sets no service key. Every entry comes from the
     * arguments except the fixed success_action_status, and each value is stored unchanged.
     */
    public Map<String, String> uploadParams(String name, String key, String OSSAccessKeyId,String policy,String signature) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("name", name);
        param.put("key", key);
        param.put("OSSAccessKeyId", OSSAccessKeyId);
        param.put("policy", policy);
        param.put("signature", signature);
        // The status value is fixed text, whatever the arguments are.
        param.put("success_action_status", "200");
        return param;
    }
    /**
     * 我的视频列表
     * @return
     */
    public Map<String, String> userVideo() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "user_video/video_list");
        // type, start and pageRow are fixed, so the map always asks for the same first page of 20.
        param.put("type", "-1");
        param.put("start", "0");
        param.put("pageRow","20");
        return param;
    }
    /**
     * 我的视频详情
     * @return
     */
    public Map<String, String> videoDetail(String videoId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "user_video/video_detail");
        param.put("videoId", videoId);
        return param;
    }
    /**
     * 收藏列表
     * @return
     */
    public Map<String, String> favoritesList() {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "template/favorites_list");
        param.put("start", "0");
        // The first page is fixed at 30 records, starting at 0.
        param.put("pageRow","30");
        return param;
    }
    /**
     * 删除我的视频
     * @return
     */
    public Map<String, String> deleteUserVideo(String videoId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "user/dele_user_video");
        // Takes only the id; no title or other field is needed.
        param.put("videoId", videoId);
        return param;
    }
    /**
     * 修改我的视频
     * @return
     */
    public Map<String, String> updateUserVideo(String videoId,String title) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "user/update_user_video");
        param.put("videoId", videoId);
        // Only the title can be changed through this map, beside the videoId that selects the
        // video.
        param.put("title", title);
        return param;
    }
    /**
     * 模板点赞或取消点赞，oper 1 点赞，0 取消
     */
    public Map<String, String> setTemplateLike(String templateId, int oper) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "template/like");
        param.put("templateId", templateId);
        // The int oper becomes decimal text; for example, 1 becomes "1" and 0 becomes "0".
        param.put("oper", oper + "");
        return param;
    }
    /**
     * 收藏或取消收藏模板
     * @return
     */
    public Map<String, String> Favorites(String id,String templateId) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "template/favorites");
        // The first argument is stored under the key "oper", not under a key named after it.
        param.put("oper", id);
        param.put("templateId", templateId);
        return param;
    }
    /**
     * 客户端启动签到
     * @param version 客户端版本号
     * @param appid
     * @return
     */
    public Map<String, String> getCheckinParams(String version, String appid) {
        // Overload of the three-argument check-in builder, chosen by argument count. It sends no
        // time fields and adds the app id.
        Map<String, String> param = new HashMap<String, String>();
        param.put("service", "check_in");
        param.put("ver", version);
        param.put("imsi", "-1");
        param.put("checktype", "0");
        param.put("appid", appid);
        // The same appid value is written under two keys, appid and spinfocode.
        param.put("spinfocode", appid);
        return param;
    }
    /**
     * 获取支付方式
     */
    public Map<String, String> getPayMentInfo(){
        Map<String, String> param = new HashMap<String, String>();
        // Needs no arguments; the map holds only the service name.
        param.put("Service", "order/payment_info");
        return param;
    }
    /**
     *  个彩屏蔽码状态
     */
    public Map<String, String> getVrbtStatus(){
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "crbt/vrbt_status");
        return param;
    }
    /**
     *  获取归属地
     * @param phone 手机号
     */
    public Map<String, String> getPhoneAddress(String phone){
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "video/phoneinfo");
        param.put("phone", phone);
        // The same flag entry as in ossUpload, added beside the phone number.
        param.put("isBodyParams", "false");  //get请求
        return param;
    }

    /**
     *  上传视频
     * @param videoId 视频id
     */
    public Map<String, String> uploadVideo(String videoId){
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "crbt/upload");
        param.put("videoId", videoId);
        // settingFlag is fixed at "1" for every upload.
        param.put("settingFlag", "1");
        return param;
    }
    /**
     *   设置音乐
     * @param ringId 创建好的视频id
     */
    public Map<String, String> setRing(String ringId){
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "crbt/setting_ring");
        param.put("ringId", ringId);
        // sharePlayForm is fixed text, sent alongside the ringId.
        param.put("sharePlayForm", "8");
        return param;
    }
    /**
     *  开通个彩
     */
    public Map<String, String> openVrbt(){
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "crbt/vrbt_operate");
        // opType is fixed at "1", so this builder can only produce an open request.
        param.put("opType", "1");  //0 关闭，1开通
        return param;
    }
    /**
     *  获取个彩列表
     */
    public Map<String, String> vrbtList(){
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "crbt/ring_list");
        return param;
    }
    /**
     * Builds the payment request for a single payment configuration id, with a fixed channel
     * value.
     */
    public Map<String, String> Pay(String payConfId){
        Map<String, String> param = new HashMap<String, String>();
        param.put("Service", "order/pay");
        param.put("payConfId", payConfId);
        // The channel is fixed text, whatever payConfId is passed.
        param.put("channel", "wechat_android");
        return param;
    }
}
