/*
 * Implements DataSource as a lazily created singleton that turns each call into an RxJava
 * pipeline. Each operation asks ParamsManager for a parameter map, wraps it in an
 * AObservableOnSubscribe that emits Response values, and maps those through an anonymous function
 * whose getResponseEntity passes the raw text to one shared EntityParser. getResponse, the
 * AbstractDataSource override, fetches raw text for a parameter map: it picks a request style from
 * flag entries when the network is up, and falls back to CacheManager when nothing usable came
 * back. The chosen base function decides whether callers get the parsed wrapper or only its data.
 */
package com.ralveno.common.repository;

import android.text.TextUtils;

import com.ralveno.common.api.ApiConnection;
import com.ralveno.common.api.ParamsManager;
import com.ralveno.common.cache.CacheManager;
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
import com.ralveno.common.util.NetWorkUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DataSourceImpl extends AbstractDataSource implements DataSource {

    /**
     * One parser shared by every mapping function created below and, through the singleton, by
     * every caller.
     */
    private EntityParser entityParser = new EntityParser();
    /**
     * volatile so a thread that reads instance outside the lock sees a fully constructed object.
     */
    private static volatile DataSourceImpl instance;

    /**
     * The outer check skips locking once instance is set; the inner check stops two threads that
     * both saw null from each building their own object.
     */
    public static DataSourceImpl getInstance() {
        if (null == instance) {
            synchronized (DataSourceImpl.class) {
                if (null == instance) {
                    instance = new DataSourceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Private so getInstance is the only way to get an instance.
     */
    private DataSourceImpl() {
    }

    @Override
    protected Response getResponse(Map<String, String> params) {
        Response response = new Response();
        response.isFromCache = false;
        if (NetWorkUtils.isNetWorkAvailable()) {
            try {
                // Works on a copy so the routing flags can be removed before sending, while the
                // params map later passed to generateParamsKey still holds them.
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.putAll(params);
                String isBodyParams = params.get("isBodyParams");
                // Objects.equals copes with a missing flag (null), which falls through to the next
                // branch. The checks run in order, so isBodyParams "false" wins even when
                // isWallpaperData is "true", and isWallpaperData then stays in the sent map.
                if (Objects.equals(isBodyParams, "false")) {
                    paramsMap.remove("isBodyParams");
                    response.response = new ApiConnection().requestData(paramsMap);
                } else if (Objects.equals(params.get("isWallpaperData"), "true")) {
                    paramsMap.remove("isWallpaperData");
                    response.response = new ApiConnection().requestDM5DataByPost(paramsMap);
                } else {
                    // Default route when neither flag matches, including isBodyParams set to
                    // anything but "false"; nothing is removed here, so such an entry is sent with
                    // the request.
                    response.response = new ApiConnection().requestDataForPost(paramsMap);
                }
            } catch (Exception e) {
                // A failed request is only logged; response.response keeps its earlier value, so
                // the empty check below decides whether the cache is used.
                e.printStackTrace();
            }
        }
        // 获取缓存数据
        if (TextUtils.isEmpty(response.response)) {
            // The key comes from the unmodified params, flags included; isFromCache is set true
            // even if CacheManager has nothing stored under that key.
            String paramKey = generateParamsKey(params);
            response.response = CacheManager.getInstance().get(paramKey);
            response.isFromCache = true;
        }
        return response;
    }

    @Override
    public Observable<RingListDataEntity> getRingList(String pid, int page, int pageSize, String ringId) {
        // Kept in a local because the same map both drives the request and is handed to the list
        // function.
        Map<String, String> paramsMap = ParamsManager.getInstance().getRingListParams(pid, page, pageSize, ringId);
        return Observable.create(new AObservableOnSubscribe(paramsMap))
                .map(new ARemoteListFunction<RingListDataEntity>(paramsMap, page == 0) {
                    @Override
                    protected ResponseEntity<RingListDataEntity> getResponseEntity(String response) {
                        return entityParser.parseContentListRingEntity(response);
                    }
                });
    }

    @Override
    public Observable<RingEntity> getRingInfo(String ringId) {
        return null;
    }

    @Override
    public Observable<DataEntity<PartEntity>> getPartList(int type, int pid, int page, int pageSize, int pictype) {
        // As in getRingList, the list function also receives the params map, and page == 0 marks
        // the first page.
        Map<String, String> paramsMap = ParamsManager.getInstance().getPartListParams(type, pid, page, pageSize, pictype);
        return Observable.create(new AObservableOnSubscribe(paramsMap))
                .map(new ARemoteListFunction<DataEntity<PartEntity>>(paramsMap, page == 0) {
                    @Override
                    protected ResponseEntity<DataEntity<PartEntity>> getResponseEntity(String response) {
                        // Logs the whole response text through LogUtil.e on every emission, before
                        // parsing.
                        LogUtil.e("responseStr===>" + response);
                        return entityParser.parsePartEntity(response);
                    }
                });
    }

    @Override
    public Observable<UserEntity> requestLogin(String type, String userInfo, int autoRegister, String userName) {
        // ARemoteDataFunction<T> takes no params map or first-page flag, and by its types it emits
        // the T held in the ResponseEntity<T> that getResponseEntity returns; here a UserEntity.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getLoginParams(type, userInfo, autoRegister, userName)))
                .map(new ARemoteDataFunction<UserEntity>() {
                    @Override
                    protected ResponseEntity<UserEntity> getResponseEntity(String response) {
                        return entityParser.parseUserEntity(response);
                    }
                });
    }

    @Override
    public Observable<Object> getVcode(String phone, int type) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getVcodeParams(phone, type)))
                .map(new ARemoteDataFunction<Object>() {
                    @Override
                    protected ResponseEntity<Object> getResponseEntity(String response) {
                        // The same parser serves openCrbt, so both calls read their reply the same
                        // way.
                        return entityParser.parseVcodeEntity(response);
                    }
                });
    }

    @Override
    public Observable<OrderStateEntity> getOrderState(String orderId) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getOrderStateParams(orderId)))
                .map(new ARemoteDataFunction<OrderStateEntity>() {
                    @Override
                    protected ResponseEntity<OrderStateEntity> getResponseEntity(String response) {
                        return entityParser.parseOrderStateEntity(response);
                    }
                });
    }

    @Override
    public Observable<Object> openCrbt(String mediaId, String shareUserId, int copyright, int chargeFlag) {
        // Reuses parseVcodeEntity, the getVcode parser, and emits its data untyped as Object.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getOpenCRBTParams(mediaId, shareUserId, copyright, chargeFlag)))
                .map(new ARemoteDataFunction<Object>() {
                    @Override
                    protected ResponseEntity<Object> getResponseEntity(String response) {
                        return entityParser.parseVcodeEntity(response);
                    }
                });
    }

    @Override
    public Observable<ResponseEntity> postFeedback(String content, String version, int type, String phone, String imgUrl) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getFeedbackParams
                (content, version, type, phone, imgUrl)))
                .map(new ARemoteFunction() {
                    @Override
                    protected ResponseEntity getResponseEntity(String response) {
                        return entityParser.parseFeedbackResult(response);
                    }
                });
    }

    @Override
    public Observable<ResponseEntity> orderReport(int channelId, String orderId) {
        // ParamsManager takes orderId first, the reverse of this method's argument order.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance()
                .getOrderReportParams(orderId, channelId)))
                .map(new ARemoteDataFunction<ResponseEntity>() {
                    // The data type is ResponseEntity itself, so the parser yields a
                    // ResponseEntity<ResponseEntity> and callers receive the inner ResponseEntity.
                    @Override
                    protected ResponseEntity<ResponseEntity> getResponseEntity(String response) {
                        return entityParser.parseResponseEntity(response);
                    }
                });
    }

    @Override
    public Observable<ResponseEntity2> getUserInfo(String phone) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance()
                .getUserInfo(phone)))
                .map(new ARemoteDataFunction2() {
                    // The raw ARemoteDataFunction2 paired with parseResponseEntity2 emits the
                    // untyped ResponseEntity2; addUserVideo and favorites follow the same pattern.
                    @Override
                    protected ResponseEntity2 getResponseEntity(String response) {
                        return entityParser.parseResponseEntity2(response);
                    }
                });
    }

    @Override
    public Observable<ResponseEntity> setpartlike(String partId, String phone, int type) {
        // This ARemoteFunction plus parseResponseEntity pair recurs in deleteCrbtSetting,
        // setSingLike, updateUserComment, setCommentLike, UpdateSecondConfirmOrder and
        // setTemplateLike.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance()
                .setpartlike(partId, phone, type))).map(new ARemoteFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                return entityParser.parseResponseEntity(response);
            }
        });
    }

    /**
     * 消息列表
     */
    @Override
    public Observable<DataEntity<MsgEntity>> getMsg(String type, String objType, String datetime, String objId) {
        // The message list comes out of the ResponseEntity from parseResponMsgEntity through the
        // data function, not a list function, so no first-page flag applies.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance()
                .getMsg(type, objType, datetime, objId)))
                .map(new ARemoteDataFunction<DataEntity<MsgEntity>>() {
                    @Override
                    protected ResponseEntity<DataEntity<MsgEntity>> getResponseEntity(String response) {
                        return entityParser.parseResponMsgEntity(response);
                    }
                });
    }

    @Override
    public Observable<ResponseEntity> deleteCrbtSetting(String phone, String ringId, String caller, int idType) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getDeleteCrbtSettingParams(phone, ringId, caller, idType)))
                .map(new ARemoteFunction() {
                    @Override
                    protected ResponseEntity getResponseEntity(String response) {
                        return entityParser.parseResponseEntity(response);
                    }
                });
    }

    @Override
    public Observable<ResponseEntity> setSingLike(String ringId, String phone, int type) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance()
                .setSingLike(ringId, phone, type))).map(new ARemoteFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                return entityParser.parseResponseEntity(response);
            }
        });
    }


    @Override
    public Observable<DataEntity<RingEntity>> getUserLikeRing(String phone, int type) {
        // Unlike getRingList, there is no page argument here and the data function gets no params
        // map.
        Map<String, String> paramsMap = ParamsManager.getInstance().getUserlikelist(phone, type);
        return Observable.create(new AObservableOnSubscribe(paramsMap))
                .map(new ARemoteDataFunction<DataEntity<RingEntity>>() {
                    @Override
                    protected ResponseEntity<DataEntity<RingEntity>> getResponseEntity(String response) {
                        // type is captured by the anonymous class, so it must stay
                        // effectively final. The parser receives it together with the response
                        // text.
                        return entityParser.parseCollectEntity(response, type);
                    }
                });
    }

    @Override
    public Observable<UserInfoEntity> setUserInfo(String nickname, int headType, String headPic) {
        // ARemoteDataFunction is used raw here, so map yields a raw Observable that Java accepts
        // as Observable<UserInfoEntity> only through an unchecked conversion.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().setUserInfo(nickname, headType, headPic))).map(new ARemoteDataFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                return entityParser.parseUserInfoEntity(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity> updateUserComment(String pid, String content) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().updateUserComment(pid, content))).map(new ARemoteFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                return entityParser.parseResponseEntity(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity> login(String phone) {
        return null;
    }

    @Override
    public Observable<ResponseEntity> setCommentLike(String commentId, String phone, int type) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().setCommentLike(commentId, phone, type))).map(new ARemoteFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                return entityParser.parseResponseEntity(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity> CheckVcode(String phone, String vcode) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().CheckVcode(phone, vcode))).map(new ARemoteFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                // Uses parseResultEntity rather than the parseResponseEntity shared by the other
                // ARemoteFunction calls.
                return entityParser.parseResultEntity(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity> UpdateSecondConfirmOrder(String goodsId, String orderNo, String thridSource) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().UpdateSecondConfirmOrder(goodsId, orderNo, thridSource))).map(new ARemoteFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                return entityParser.parseResponseEntity(response);
            }
        });
    }

    @Override
    public Observable<DataEntity<GoodsEntity>> getThirdPartyGoodList() {
        // Takes no arguments; ParamsManager supplies the whole request map.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getThirdpartygoodlist())).map(new ARemoteDataFunction<DataEntity<GoodsEntity>>() {
            @Override
            protected ResponseEntity<DataEntity<GoodsEntity>> getResponseEntity(String response) {
                return entityParser.parseGoodlist(response);
            }
        });
    }

    @Override
    public Observable<OrderInfoEntity> getThirdPartyOrder(String goodsId, String thridSource, String mobile) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getThirdPartOrder(goodsId, thridSource, mobile))).map(new ARemoteDataFunction<OrderInfoEntity>() {
            @Override
            protected ResponseEntity<OrderInfoEntity> getResponseEntity(String response) {
                return entityParser.parseOrderInfo(response);
            }
        });
    }

    @Override
    public Observable<UpdataOrderInfo> UpdateThirdPartyOrder(String orderNo, String goodsId, int cmnt, String thridSource) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getUpdateThirdpartyOrder(orderNo, goodsId, cmnt, thridSource))).map(new ARemoteDataFunction<UpdataOrderInfo>() {
            @Override
            protected ResponseEntity<UpdataOrderInfo> getResponseEntity(String response) {
                return entityParser.parseUpdataOrderInfo(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity2<TempPlateTypeInfo>> getTempPlateType() {
        // ARemoteListFunction2<T> emits the whole ResponseEntity2<T> the parser returns instead of
        // unwrapping it, and takes no params map or page flag.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getTempPlate())).map(new ARemoteListFunction2<TempPlateTypeInfo>() {

            @Override
            protected ResponseEntity2<TempPlateTypeInfo> getResponseEntity(String response) {
                return entityParser.parseTemplateType(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity2<TempPlateInfoEntity>> getTempPlateList(String templateType, String page, String pageSize) {
        // page and pageSize go to ParamsManager as the strings given, with no parsing here.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getTempPlateInfo(templateType, page, pageSize))).map(new ARemoteListFunction2<TempPlateInfoEntity>() {
            @Override
            protected ResponseEntity2<TempPlateInfoEntity> getResponseEntity(String response) {
                return entityParser.parseTemplateList(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity2> addUserVideo(String title, String imgUrl, String templateId, String templateName, String videoUrl, String frameImage) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().addUserVideo(title, imgUrl, templateId, templateName, videoUrl, frameImage))).map(new ARemoteDataFunction2() {
            @Override
            protected ResponseEntity2 getResponseEntity(String response) {
                return entityParser.parseResponseEntity2(response);
            }
        });
    }

    @Override
    public Observable<OssAccess> ossUpload() {
        // Maps Response directly instead of through a base function: response.response, which may
        // be cached text, goes straight to parseAccoss, and isFromCache is not looked at.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().ossUpload())).map(new Function<Response, OssAccess>() {

            @Override
            public OssAccess apply(Response response) throws Exception {
                return entityParser.parseAccoss(response.response);
            }
        });
    }

    /**
     * 获取断电模版详情
     */
    @Override
    public Observable<ResponseEntity2> getTemplateDetail(String templateId) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().getTemplateDetail(templateId))).map(new ARemoteDataFunction2() {
            // The override narrows the return type to ResponseEntity2<TempPlateInfoEntity>, a
            // covariant return the raw base method allows; the observable still emits a raw
            // ResponseEntity2.
            @Override
            protected ResponseEntity2<TempPlateInfoEntity> getResponseEntity(String response) {
                return entityParser.parseTemplateDetail(response);
            }
        });
    }

    /**
     * 获取收藏断电列表
     */
    @Override
    public Observable<ResponseEntity2<TempPlateInfoEntity>> getFavoriteList() {
        // Same function type and parser as getTempPlateList, so favorites arrive in the same
        // shape, but the request has no page arguments.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().favoritesList())).map(new ARemoteListFunction2<TempPlateInfoEntity>() {
            @Override
            protected ResponseEntity2<TempPlateInfoEntity> getResponseEntity(String response) {
                return entityParser.parseTemplateList(response);
            }
        });
    }

    @Override
    public Observable<ResponseEntity2> favorites(String oper, String templateId) {
        // oper goes to ParamsManager.Favorites unchanged, and the reply is read with the shared
        // parseResponseEntity2.
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().Favorites(oper, templateId))).map(new ARemoteDataFunction2() {
            @Override
            protected ResponseEntity2 getResponseEntity(String response) {
                return entityParser.parseResponseEntity2(response);
            }
        });
    }


    @Override
    public Observable<ResponseEntity> setTemplateLike(String templateId, int oper) {
        return Observable.create(new AObservableOnSubscribe(ParamsManager.getInstance().setTemplateLike(templateId, oper))).map(new ARemoteFunction() {
            @Override
            protected ResponseEntity getResponseEntity(String response) {
                return entityParser.parseResponseEntity(response);
            }
        });
    }

    /**
     * Static and independent of the singleton. Reads only the first line of /proc/cpuinfo and
     * returns the last space-separated word of its value, with its first and last characters
     * removed; returns null if the file is missing or a read fails. Example: "Hardware\t: Example
     * Board (abc)" gives the value "Example Board (abc)", the last word "(abc)" and the result
     * "abc".
     */
    public static String getCpuName() {
        String cpuInfoPath = "/proc/cpuinfo";
        try (FileReader fileReader = new FileReader(cpuInfoPath);
             BufferedReader reader = new BufferedReader(fileReader)) {
            String firstLine = reader.readLine();
            // The limit of 2 keeps any later colon inside the value; the pattern needs whitespace
            // after the colon, and \s+ absorbs the whole run of it.
            String[] cpuNames = firstLine.split(":\\s+", 2);
            for (int i = 0; i < cpuNames.length; i++) {
            }
            // Splits on single spaces, and only the last word is used.
            String[] cpuWords = cpuNames[1].split(" ");
            // A last word shorter than two characters, such as the "0" of "processor\t: 0", has
            // nothing around it to strip and is returned as it is.
            String lastWord = cpuWords[cpuWords.length - 1];
            if (lastWord.length() < 2) return lastWord;
            // strip the surrounding characters of the last word
            return lastWord.substring(1, lastWord.length() - 1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after one of the read errors above has been logged.
        return null;
    }
}
