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

/**
 * Singleton facade that passes each DataSource call through to DataSourceImpl. The only extra
 * behaviour is a log line in getPartList.
 */
public class DataRepository implements DataSource {

    private static volatile DataRepository instance;

    private DataSourceImpl mDataSourceImpl;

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
     * DataSourceImpl is looked up once here and kept for the life of this singleton.
     */
    private DataRepository() {
        mDataSourceImpl = DataSourceImpl.getInstance();
    }

    @Override
    public Observable<RingEntity> getRingInfo(String ringId) {
        return null;
    }

    @Override
    public Observable<UserEntity> requestLogin(String phone, String vcode, int from, String other) {
        return mDataSourceImpl.requestLogin(phone, vcode, from, other);
    }

    @Override
    public Observable<ResponseEntity> login(String phone) {
        return null;
    }


    @Override
    public Observable<RingListDataEntity> getRingList(String cateid, int page, int pageSize, String extra) {
        return mDataSourceImpl.getRingList(cateid, page, pageSize, extra);
    }

    @Override
    public Observable<DataEntity<PartEntity>> getPartList(int partId, int categoryId, int page, int pageSize, int type) {

        // Logging only; it has no effect on the request.
        LogUtil.e("==start==" + page);
        return mDataSourceImpl.getPartList(partId, categoryId, page, pageSize, type);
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
    public Observable<ResponseEntity> postFeedback(String phone, String appversion, int type, String content, String imgUrl) {
        return mDataSourceImpl.postFeedback(phone, appversion, type, content, imgUrl);
    }

    @Override
    public Observable<ResponseEntity> deleteCrbtSetting(String phone, String flag, String vcode, int type) {
        return mDataSourceImpl.deleteCrbtSetting(phone, flag, vcode, type);
    }

    @Override
    public Observable<ResponseEntity> orderReport(int flag, String method) {
        return mDataSourceImpl.orderReport(flag, method);
    }


    @Override
    public Observable<ResponseEntity> setTemplateLike(String id, int flag) {
        return mDataSourceImpl.setTemplateLike(id, flag);
    }

    @Override
    public Observable<ResponseEntity2> getUserInfo(String id) {
        return mDataSourceImpl.getUserInfo(id);
    }

    @Override
    public Observable<ResponseEntity> setpartlike(String id, String content, int flag) {
        return mDataSourceImpl.setpartlike(id, content, flag);
    }

    @Override
    public Observable<DataEntity<MsgEntity>> getMsg(String id, String page, String number, String type) {
        return mDataSourceImpl.getMsg(id, page, number, type);
    }

    @Override
    public Observable<ResponseEntity> setSingLike(String id, String content, int flag) {
        return mDataSourceImpl.setSingLike(id, content, flag);
    }

    @Override
    public Observable<DataEntity<RingEntity>> getUserLikeRing(String phone, int type) {
        return mDataSourceImpl.getUserLikeRing(phone,type);
    }


    @Override
    public Observable<UserInfoEntity> setUserInfo(String id, int flag, String value) {
        return mDataSourceImpl.setUserInfo(id, flag, value);
    }

    @Override
    public Observable<ResponseEntity> updateUserComment(String id, String content) {
        return mDataSourceImpl.updateUserComment(id, content);
    }

    @Override
    public Observable<ResponseEntity> setCommentLike(String id, String ringCommentId, int flag) {
        return mDataSourceImpl.setCommentLike(id, ringCommentId, flag);
    }

    @Override
    public Observable<ResponseEntity> CheckVcode(String unionId, String vcode) {
        return mDataSourceImpl.CheckVcode(unionId,vcode);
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
        // Arguments are passed through in the same order they arrive; orderstate is the only int
        // among them.
        return mDataSourceImpl.UpdateThirdPartyOrder(unionId,orderType ,orderstate,orderid);
    }


    @Override
    public Observable<ResponseEntity2<TempPlateTypeInfo>> getTempPlateType() {
        return mDataSourceImpl.getTempPlateType();
    }

    @Override
    public Observable<ResponseEntity2<TempPlateInfoEntity>> getTempPlateList(String type, String templategroupid, String page) {
        return mDataSourceImpl.getTempPlateList(type,templategroupid,page);
    }

    @Override
    public Observable<ResponseEntity2> addUserVideo(String key, String templateid, String cliptitle, String clippic, String clipurl, String fileSize) {
        return mDataSourceImpl.addUserVideo(key,templateid,cliptitle,clippic,clipurl,fileSize);
    }

    @Override
    public Observable<OssAccess> ossUpload() {
        return mDataSourceImpl.ossUpload();
    }

    @Override
    public Observable<ResponseEntity2> getTemplateDetail(String id) {
        return mDataSourceImpl.getTemplateDetail(id);
    }

    @Override
    public Observable<ResponseEntity2<TempPlateInfoEntity>> getFavoriteList() {
        return mDataSourceImpl.getFavoriteList();
    }

    @Override
    public Observable<ResponseEntity2> favorites(String templateId, String action) {
        return mDataSourceImpl.favorites(templateId,action);
    }
}
