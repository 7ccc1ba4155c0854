/*
 * Serves as the app-wide DataSource: one lazily created instance forwards requests to the
 * DataSourceImpl singleton and returns the Observable that comes back. Forwarded methods pass
 * their arguments unchanged and in the same order, add no schedulers or operators, and hold no
 * state beyond the delegate, so threading, parsing, error and caching behaviour all come from
 * DataSourceImpl. getPartList is the only forwarded call with an extra step, a log line.
 */
package com.ralveno.common.repository;

import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.GoodsEntity;
import com.ralveno.common.entity.MsgEntity;
import com.ralveno.common.entity.OrderInfoEntity;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.OssAccess;
import com.ralveno.common.entity.PartEntity;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.RingListDataEntity;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.entity.TempPlateTypeInfo;
import com.ralveno.common.entity.UpdataOrderInfo;
import com.ralveno.common.entity.UserEntity;
import com.ralveno.common.entity.UserInfoEntity;
import com.ralveno.common.util.LogUtil;

import io.reactivex.Observable;

public class DataRepository implements DataSource {

    /**
     * Volatile so that a thread seeing a non-null reference in getInstance's unsynchronized first
     * check also sees a fully constructed repository.
     */
    private static volatile DataRepository instance;

    private DataSourceImpl mDataSourceImpl;

    /**
     * Double-checked locking takes the lock only while the instance is still null, and the second
     * check stops two threads that both passed the first from building two repositories.
     */
    public static DataRepository getInstance() {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance; the delegate is fetched
     * once here and kept for the instance's lifetime.
     */
    private DataRepository() {
        mDataSourceImpl = DataSourceImpl.getInstance();
    }

    @Override
    public Observable<RingEntity> getRingInfo(String ringId) {
        return null;
    }

    @Override
    public Observable<UserEntity> requestLogin(String type, String userInfo, int autoRegister, String userName) {
        // The emitted value is a UserEntity, the bean whose getMobile returns an empty string
        // instead of null.
        return mDataSourceImpl.requestLogin(type, userInfo, autoRegister, userName);
    }

    @Override
    public Observable<ResponseEntity> login(String phone) {
        return null;
    }


    @Override
    public Observable<RingListDataEntity> getRingList(String pid, int page, int pageSize, String ringId) {
        // page and pageSize are ints here, while getTempPlateList takes them as Strings; each is
        // forwarded in the type it arrives in.
        return mDataSourceImpl.getRingList(pid, page, pageSize, ringId);
    }

    @Override
    public Observable<DataEntity<PartEntity>> getPartList(int type, int pid, int page, int pageSize, int pictype) {

        // Logs the requested page before delegating, and this is the only side effect this class
        // adds to a request.
        LogUtil.e("==start==" + page);
        return mDataSourceImpl.getPartList(type, pid, page, pageSize, pictype);
    }

    @Override
    public Observable<Object> getVcode(String phone, int type) {
        return mDataSourceImpl.getVcode(phone, type);
    }

    @Override
    public Observable<OrderStateEntity> getOrderState(String type) {
        return mDataSourceImpl.getOrderState(type);
    }

    @Override
    public Observable<Object> openCrbt(String phone, String sig, int success, int silent) {
        return mDataSourceImpl.openCrbt(phone, sig, success, silent);
    }

    @Override
    public Observable<ResponseEntity> postFeedback(String content, String version, int type, String phone, String imgUrl) {
        return mDataSourceImpl.postFeedback(content, version, type, phone, imgUrl);
    }

    @Override
    public Observable<ResponseEntity> deleteCrbtSetting(String phone, String ringId, String caller, int idType) {
        // Arguments are forwarded by position, and phone, ringId and caller are all Strings, so
        // reordering this signature without reordering the delegate call would still compile and
        // would pass the values into the wrong slots.
        return mDataSourceImpl.deleteCrbtSetting(phone, ringId, caller, idType);
    }

    @Override
    public Observable<ResponseEntity> orderReport(int flag, String method) {
        return mDataSourceImpl.orderReport(flag, method);
    }


    @Override
    public Observable<ResponseEntity> setTemplateLike(String templateId, int oper) {
        return mDataSourceImpl.setTemplateLike(templateId, oper);
    }

    @Override
    public Observable<ResponseEntity2> getUserInfo(String phone) {
        // Returns the raw ResponseEntity2 type, so callers get an untyped envelope and must cast
        // its contents themselves.
        return mDataSourceImpl.getUserInfo(phone);
    }

    @Override
    public Observable<ResponseEntity> setpartlike(String partId, String phone, int type) {
        return mDataSourceImpl.setpartlike(partId, phone, type);
    }

    @Override
    public Observable<DataEntity<MsgEntity>> getMsg(String type, String objType, String datetime, String objId) {
        return mDataSourceImpl.getMsg(type, objType, datetime, objId);
    }

    @Override
    public Observable<ResponseEntity> setSingLike(String ringId, String phone, int type) {
        return mDataSourceImpl.setSingLike(ringId, phone, type);
    }

    @Override
    public Observable<DataEntity<RingEntity>> getUserLikeRing(String phone, int type) {
        return mDataSourceImpl.getUserLikeRing(phone,type);
    }


    @Override
    public Observable<UserInfoEntity> setUserInfo(String nickname, int headType, String headPic) {
        return mDataSourceImpl.setUserInfo(nickname, headType, headPic);
    }

    @Override
    public Observable<ResponseEntity> updateUserComment(String pid, String content) {
        return mDataSourceImpl.updateUserComment(pid, content);
    }

    @Override
    public Observable<ResponseEntity> setCommentLike(String commentId, String phone, int type) {
        return mDataSourceImpl.setCommentLike(commentId, phone, type);
    }

    @Override
    public Observable<ResponseEntity> CheckVcode(String phone, String vcode) {
        return mDataSourceImpl.CheckVcode(phone,vcode);
    }

    @Override
    public Observable<ResponseEntity> UpdateSecondConfirmOrder(String unionId, String orderId, String code) {
        return mDataSourceImpl.UpdateSecondConfirmOrder(unionId,orderId,code);
    }

    @Override
    public Observable<DataEntity<GoodsEntity>> getThirdPartyGoodList() {
        return mDataSourceImpl.getThirdPartyGoodList();
    }

    @Override
    public Observable<OrderInfoEntity> getThirdPartyOrder(String unionId, String shopType, String orderType) {
        return mDataSourceImpl.getThirdPartyOrder(unionId,shopType,orderType);
    }

    @Override
    public Observable<UpdataOrderInfo> UpdateThirdPartyOrder(String unionId, String orderType, int orderstate, String orderid) {
        // orderType is passed before orderstate, matching this method's own parameter order.
        // Because the int sits between Strings, swapping unionId and orderType would still
        // compile.
        return mDataSourceImpl.UpdateThirdPartyOrder(unionId,orderType ,orderstate,orderid);
    }


    @Override
    public Observable<ResponseEntity2<TempPlateTypeInfo>> getTempPlateType() {
        // No parameters are passed, so whatever identifies this request is decided inside
        // DataSourceImpl.
        return mDataSourceImpl.getTempPlateType();
    }

    @Override
    public Observable<ResponseEntity2<TempPlateInfoEntity>> getTempPlateList(String templateType, String page, String pageSize) {
        // page and pageSize travel as Strings, so any number formatting is up to the caller.
        return mDataSourceImpl.getTempPlateList(templateType,page,pageSize);
    }

    @Override
    public Observable<ResponseEntity2> addUserVideo(String title, String imgUrl, String templateId, String templateName, String videoUrl, String frameImage) {
        return mDataSourceImpl.addUserVideo(title,imgUrl,templateId,templateName,videoUrl,frameImage);
    }

    @Override
    public Observable<OssAccess> ossUpload() {
        return mDataSourceImpl.ossUpload();
    }

    @Override
    public Observable<ResponseEntity2> getTemplateDetail(String templateId) {
        return mDataSourceImpl.getTemplateDetail(templateId);
    }

    @Override
    public Observable<ResponseEntity2<TempPlateInfoEntity>> getFavoriteList() {
        return mDataSourceImpl.getFavoriteList();
    }

    @Override
    public Observable<ResponseEntity2> favorites(String oper, String templateId) {
        // oper is a String here, while setTemplateLike takes an int oper; both are forwarded
        // without conversion.
        return mDataSourceImpl.favorites(oper,templateId);
    }
}
