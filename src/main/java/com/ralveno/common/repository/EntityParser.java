/*
 * Turns server JSON strings into typed response objects with Gson. Each method builds a fresh Gson
 * and deserializes into the ResponseEntity or ResponseEntity2 envelope. It passes an anonymous
 * TypeToken subclass so the generic payload type survives erasure and Gson can build the nested
 * entities. No state is shared between calls, so the methods can be called in any order. Following
 * Gson, a null or empty string yields null and malformed JSON throws JsonSyntaxException, which
 * these methods pass on to the caller.
 */
package com.ralveno.common.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralveno.common.entity.ChecKInEntity;
import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.GoodsEntity;
import com.ralveno.common.entity.MsgEntity;
import com.ralveno.common.entity.OrderInfoEntity;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.OssAccess;
import com.ralveno.common.entity.PartEntity;
import com.ralveno.common.entity.ResponseEntity;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.ResultEntity;
import com.ralveno.common.entity.RingEntity;
import com.ralveno.common.entity.RingListDataEntity;
import com.ralveno.common.entity.TEntity;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.entity.TempPlateTypeInfo;
import com.ralveno.common.entity.UpdataOrderInfo;
import com.ralveno.common.entity.UserEntity;
import com.ralveno.common.entity.UserInfoEntity;
import com.ralveno.common.entity.VcodeEntity;

import java.util.List;

public class EntityParser {

    /**
     * Parses a ring list page: the envelope holds a RingListDataEntity, whose getList gives the
     * RingEntity rows.
     */
    ResponseEntity<RingListDataEntity> parseContentListRingEntity(String json) {

        Gson gson = new Gson();
        ResponseEntity<RingListDataEntity> responseEntity = gson
                .fromJson(json,
                        new TypeToken<ResponseEntity<RingListDataEntity>>() {
                        }.getType());

        // Each level is null-checked because Gson leaves fields that are absent from the JSON as
        // null and returns null for empty input.
        if (responseEntity != null) {
            RingListDataEntity ringListDataEntity = responseEntity.getData();
            if (ringListDataEntity != null) {
                List<RingEntity> list = ringListDataEntity.getList();

                if (list != null && list.size() > 0) {

                    for (RingEntity ringEntity : list) {
                    }

                }
            }
        }

        // The envelope is returned as parsed, whether the nested list is present, empty or
        // missing.
        return responseEntity;
    }

    /**
     * Paged list of PartEntity wrapped in DataEntity inside the envelope; parsePartEntity2 has the
     * same shape with TEntity elements.
     */
    ResponseEntity<DataEntity<PartEntity>> parsePartEntity(String json) {
        Gson gson = new Gson();
        return gson
                .fromJson(
                        json,
                        new TypeToken<ResponseEntity<DataEntity<PartEntity>>>() {
                        }.getType());
    }

    ResponseEntity<DataEntity<TEntity>> parsePartEntity2(String json) {
        Gson gson = new Gson();
        return gson
                .fromJson(
                        json,
                        new TypeToken<ResponseEntity<DataEntity<TEntity>>>() {
                        }.getType());
    }

    /**
     * Single UserEntity payload; package-private, so only classes in the repository package can
     * call it.
     */
    ResponseEntity<UserEntity> parseUserEntity(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<UserEntity>>() {
                }.getType());
    }

    public ResponseEntity<ChecKInEntity> parseChecKInEntity(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<ChecKInEntity>>() {
                }.getType());
    }

    /**
     * Yields the same envelope and element type as parseUserlikeRingEntity, and the type argument
     * is not read in the body.
     */
    public ResponseEntity<DataEntity<RingEntity>> parseCollectEntity(String json, int type) {
        Gson gson = new Gson();
        return gson
                .fromJson(
                        json,
                        new TypeToken<ResponseEntity<DataEntity<RingEntity>>>() {
                        }.getType());
    }

    /**
     * The payload is built as a VcodeEntity even though the declared type argument is Object, so
     * callers must cast getData() to VcodeEntity to reach its fields.
     */
    public ResponseEntity<Object> parseVcodeEntity(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<VcodeEntity>>() {
                }.getType());
    }

    public ResponseEntity<ResultEntity> parseResultEntity(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<ResultEntity>>() {
                }.getType());
    }

    public ResponseEntity<OrderStateEntity> parseOrderStateEntity(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<OrderStateEntity>>() {
                }.getType());
    }

    /**
     * Raw ResponseEntity.class supplies no payload type, unlike the TypeToken methods, so Gson
     * binds only what the class itself declares; parseResponseEntity behaves identically.
     */
    public ResponseEntity parseFeedbackResult(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json,
                ResponseEntity.class);
    }

    public ResponseEntity parseResponseEntity(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json,
                ResponseEntity.class);
    }

    /**
     * Same raw-class parsing as parseResponseEntity, but for the ResponseEntity2 envelope.
     */
    public ResponseEntity2 parseResponseEntity2(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json,
                ResponseEntity2.class);
    }

    /**
     * Paged list of MsgEntity in the DataEntity wrapper, matching the structure used for parts and
     * goods.
     */
    ResponseEntity<DataEntity<MsgEntity>> parseResponMsgEntity(String json) {
        Gson gson = new Gson();
        return gson
                .fromJson(
                        json,
                        new TypeToken<ResponseEntity<DataEntity<MsgEntity>>>(){
                        }.getType());
    }

    public ResponseEntity<UpdataOrderInfo> parseUpdataOrderInfo(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<UpdataOrderInfo>>() {
                }.getType());
    }

    public ResponseEntity<DataEntity<RingEntity>> parseUserlikeRingEntity(String json) {
        Gson gson = new Gson();
        return gson
                .fromJson(
                        json,
                        new TypeToken<ResponseEntity<DataEntity<RingEntity>>>() {
                        }.getType());
    }

    public ResponseEntity<UserInfoEntity> parseUserInfoEntity(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<UserInfoEntity>>() {
                }.getType());
    }

    public ResponseEntity<DataEntity<GoodsEntity>> parseGoodlist(String json) {
        Gson gson = new Gson();
        return gson
                .fromJson(
                        json,
                        new TypeToken<ResponseEntity<DataEntity<GoodsEntity>>>() {
                        }.getType());
    }

    public ResponseEntity<OrderInfoEntity> parseOrderInfo(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity<OrderInfoEntity>>() {
                }.getType());
    }

    /**
     * Template types arrive in the ResponseEntity2 envelope rather than ResponseEntity, so the two
     * envelope classes are not interchangeable here.
     */
    public ResponseEntity2<TempPlateTypeInfo> parseTemplateType(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity2<TempPlateTypeInfo>>() {
                }.getType());
    }

    /**
     * parseTemplateList and parseTemplateDetail deserialize to the same type, so list and detail
     * responses share one envelope shape.
     */
    public ResponseEntity2<TempPlateInfoEntity> parseTemplateList(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity2<TempPlateInfoEntity>>() {
                }.getType());
    }

    /**
     * Reads OssAccess directly with no response envelope; because the type is not parameterized,
     * the TypeToken works the same as passing OssAccess.class.
     */
    OssAccess parseAccoss(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<OssAccess>() {
                }.getType());
    }

    public ResponseEntity2<TempPlateInfoEntity> parseTemplateDetail(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json,
                new TypeToken<ResponseEntity2<TempPlateInfoEntity>>() {
                }.getType());
    }
}
