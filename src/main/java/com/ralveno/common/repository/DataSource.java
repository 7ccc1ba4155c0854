/*
 * Declares the remote operations the repository layer offers: login and verification codes, ring
 * and part lists, likes and comments, messages, third-party goods and orders, and video templates
 * with favorites. Every method returns an RxJava Observable, so results arrive through
 * subscription rather than from the call itself. DataSourceImpl, shown alongside, builds each
 * call's request parameters through ParamsManager and parses the reply into the declared type.
 * Result types vary by call: ResponseEntity, ResponseEntity2, DataEntity lists or a bare entity.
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

import io.reactivex.Observable;

public interface DataSource {

    Observable<UserEntity> requestLogin(String type, String userInfo, int autoRegister, String userName);

    /**
     * DataSourceImpl passes true to its list function only when page is 0. Any other value
     * passes false.
     */
    Observable<RingListDataEntity> getRingList(String pid, int page, int pageSize, String ringId);

    Observable<DataEntity<PartEntity>> getPartList(int type, int pid, int page, int pageSize, int pictype);

    /**
     * DataSourceImpl reads this reply with the same parser openCrbt uses, and both are typed only
     * as Object.
     */
    Observable<Object> getVcode(String phone, int type);

    Observable<OrderStateEntity> getOrderState(String orderId);

    Observable<Object> openCrbt(String userId, String ringId, int chargeFlag, int langCode);

    Observable<ResponseEntity> postFeedback(String content, String version, int type, String phone, String imgUrl);

    /**
     * DataSourceImpl hands these to its parameter builder in the opposite order, orderId first.
     */
    Observable<ResponseEntity> orderReport(int channelId, String orderId);

    Observable<ResponseEntity2> getUserInfo(String phone);

    Observable<ResponseEntity> deleteCrbtSetting(String phone, String ringId, String caller, int idType);

    Observable<ResponseEntity> setpartlike(String partId, String phone, int type);

    /**
     * Unlike getPartList, all four arguments are strings, so callers format any numbers
     * themselves.
     */
    Observable<DataEntity<MsgEntity>> getMsg(String type, String   objType, String   datetime, String     objId);

    Observable<UserInfoEntity> setUserInfo(String nickname, int headType, String headPic);

    Observable<ResponseEntity> setSingLike(String ringId, String phone, int type);

    /**
     * Unlike getRingList and getPartList there is no page or page size, so the whole list comes
     * back in one result.
     */
    Observable<DataEntity<RingEntity>> getUserLikeRing(String phone, int type);

    Observable<RingEntity> getRingInfo(String ringId);

    Observable<ResponseEntity> setCommentLike(String commentId, String phone, int type);

    Observable<ResponseEntity> updateUserComment(String pid, String content);

    Observable<ResponseEntity> login(String phone);

    Observable<ResponseEntity> CheckVcode(String phone,String vcode);

    Observable<ResponseEntity> UpdateSecondConfirmOrder(String goodsId,String orderNo,String thridSource);

    Observable<DataEntity<GoodsEntity>> getThirdPartyGoodList();

    Observable<OrderInfoEntity> getThirdPartyOrder(String goodsId,String thridSource,String userId);

    Observable<UpdataOrderInfo> UpdateThirdPartyOrder(String orderNo, String goodsId,  int userId, String thridSource);

    Observable<ResponseEntity2<TempPlateTypeInfo>> getTempPlateType();

    /**
     * Page and page size are strings here, while getRingList and getPartList take them as ints.
     */
    Observable<ResponseEntity2<TempPlateInfoEntity>> getTempPlateList(String templateType, String   page, String pageSize);

    Observable<ResponseEntity2> addUserVideo(String title,String imgUrl,String templateId,String templateName,String videoUrl,String frameImage);

    /**
     * Takes no arguments; DataSourceImpl passes the raw reply text straight to its parser, with no
     * ResponseEntity step.
     */
    Observable<OssAccess> ossUpload();

    Observable<ResponseEntity2> getTemplateDetail(String templateId);

    /**
     * Parsed by the same parser as getTempPlateList in DataSourceImpl, so both emit the same
     * ResponseEntity2<TempPlateInfoEntity> shape.
     */
    Observable<ResponseEntity2<TempPlateInfoEntity>> getFavoriteList();

    Observable<ResponseEntity2> favorites(String oper,String templateId);

    /**
     * oper is an int here, while favorites takes its oper as a string.
     */
    Observable<ResponseEntity> setTemplateLike(String templateId, int oper);

}
