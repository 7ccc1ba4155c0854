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

import io.reactivex.Observable;

/**
 * Contract for every server call the app makes. Each method returns an Observable. In
 * DataSourceImpl the parameter map is built when the method is called, but RxJava runs the
 * subscribe function passed to Observable.create only when something subscribes.
 */
public interface DataSource {

    Observable<UserEntity> requestLogin(String account, String password, int loginType, String token);

    /**
     * DataSourceImpl passes true to its list function only when contentType is 0. Any other value
     * passes false.
     */
    Observable<RingListDataEntity> getRingList(String userId, int contentType, int pageSize, String fileType);

    /**
     * DataSourceImpl passes true to its list function only for page 0, so paging that starts at 1
     * never sets that flag.
     */
    Observable<DataEntity<PartEntity>> getPartList(int partType, int sortType, int page, int pageSize, int status);

    Observable<Object> getVcode(String phone, int noticeType);

    Observable<OrderStateEntity> getOrderState(String orderId);

    Observable<Object> openCrbt(String userId, String ringId, int chargeFlag, int langCode);

    Observable<ResponseEntity> postFeedback(String contact, String content, int type, String feedbackUserId, String fileUrl);

    Observable<ResponseEntity> orderReport(int channelId, String orderId);

    Observable<ResponseEntity2> getUserInfo(String userId);

    Observable<ResponseEntity> deleteCrbtSetting(String userId, String mediaId, String shareUserId, int copyright);

    Observable<ResponseEntity> setpartlike(String userId, String partId, int status);

    /**
     * Unlike getPartList, page and pageSize are strings here, so callers format the numbers
     * themselves.
     */
    Observable<DataEntity<MsgEntity>> getMsg(String userId, String   page, String   pageSize, String     type);

    Observable<UserInfoEntity> setUserInfo(String userId, int gender, String nickName);

    Observable<ResponseEntity> setSingLike(String userId, String mediaId, int status);

    Observable<DataEntity<RingEntity>> getUserLikeRing(String userId, int mediaType);

    Observable<RingEntity> getRingInfo(String mediaId);

    Observable<ResponseEntity> setCommentLike(String userId, String commentId, int status);

    Observable<ResponseEntity> updateUserComment(String userId, String commentContent);

    Observable<ResponseEntity> login(String phone);

    Observable<ResponseEntity> CheckVcode(String phone,String vcode);

    Observable<ResponseEntity> UpdateSecondConfirmOrder(String goodsId,String orderNo,String thridSource);

    Observable<DataEntity<GoodsEntity>> getThirdPartyGoodList();

    Observable<OrderInfoEntity> getThirdPartyOrder(String goodsId,String thridSource,String userId);

    Observable<UpdataOrderInfo> UpdateThirdPartyOrder(String orderNo, String goodsId,  int userId, String thridSource);

    Observable<ResponseEntity2<TempPlateTypeInfo>> getTempPlateType();

    Observable<ResponseEntity2<TempPlateInfoEntity>> getTempPlateList(String goodsId, String   orderNo, String thridSource);

    Observable<ResponseEntity2> addUserVideo(String title,String cover,String detailUrl,String size,String userId,String duration);

    Observable<OssAccess> ossUpload();

    Observable<ResponseEntity2> getTemplateDetail(String templetId);

    Observable<ResponseEntity2<TempPlateInfoEntity>> getFavoriteList();

    Observable<ResponseEntity2> favorites(String templetId,String userId);

    Observable<ResponseEntity> setTemplateLike(String id, int status);

}
