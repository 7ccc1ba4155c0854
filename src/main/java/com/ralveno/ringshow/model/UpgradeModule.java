/*
 * Drives a WeChat membership purchase: it loads the goods list at construction, creates a
 * third-party order for the chosen good, launches WeChat payment, and later confirms the order and
 * refreshes the user's VIP state. The order returned for getThirdOrder is stored in orderInfo and
 * is the precondition for requestNotifyUseState. That method runs when an OpenEvent of type 1 or 3
 * arrives, or when called directly. The index set by getThirdOrder is kept in lenght and read
 * again in checkOrderState to choose which paid event to report. EventBus registration follows the
 * lifecycle owner, so events arrive only between its ON_CREATE and ON_DESTROY.
 */
package com.ralveno.ringshow.model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralveno.base.BaseViewModel;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.UserManager;
import com.ralveno.common.entity.DataEntity;
import com.ralveno.common.entity.GoodsEntity;
import com.ralveno.common.entity.OrderInfoEntity;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.UpdataOrderInfo;
import com.ralveno.common.entity.WxPayEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.common.util.LogUtil;
import com.ralveno.ringshow.bean.LogEntity;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.interfaces.Callback;
import com.ralveno.ringshow.manager.LogReportManager;
import com.ralveno.ringshow.utils.ActivityCollection;
import com.ralveno.ringshow.utils.UIUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpgradeModule extends BaseViewModel implements LifecycleObserver {

    /**
     * WeChat API client created once in the constructor and used for both kinds of payment
     * request.
     */
    private IWXAPI api;
    private MutableLiveData<OrderInfoEntity> orderInfo;
    /**
     * Filled asynchronously by getThirdGoodList and empty until that response arrives;
     * getThirdOrder indexes into it.
     */
    private List<GoodsEntity> list = new ArrayList<>();
    /**
     * Index last passed to getThirdOrder, kept so checkOrderState can report the matching paid
     * event; 0 means the trial good.
     */
    private int lenght;

    /**
     * pid and videoName are only forwarded into each LogEntity reported by this class.
     */
    private String pid;
    private String videoName;

    public UpgradeModule(Application application, String pid, String videoName) {
        super(application);
        this.pid = pid;
        this.videoName = videoName;
        api = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WECHAT_APP_ID");
        isPay = new MutableLiveData<>();
        orderInfo = new MutableLiveData<>();
        isPay.setValue(false);
        // Goods loading starts here, so getThirdOrder can create an order only after this request
        // has delivered its list.
        getThirdGoodList();
    }

    /**
     * length is an index into the goods list, not a duration. 0 is logged as the three-day trial
     * and any other value as the monthly membership. A tap before the goods list has loaded does
     * nothing.
     */
    public void getThirdOrder(int length) {
        // Stored before the asynchronous work so that checkOrderState, which runs later, reports
        // the same plan.
        this.lenght = length;
        if (lenght == 0) {
            LogReportManager.getInstance().reportLog("threeDaysVip", "", new LogEntity("3天试用会员", UserManager.getInstance().getPhone(),"", videoName, pid));
        } else {
            LogReportManager.getInstance().reportLog("vip1", "", new LogEntity("月会员开通点击", UserManager.getInstance().getPhone(),"", videoName, pid));
        }
        //创建订单
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The bound is checked on the IO thread when the task runs, so it sees whatever
                // the goods request has added by then; with two goods loaded, index 1 proceeds and
                // index 2 returns.
                if (length >= list.size()) {
                    return;
                }
                GoodsEntity goodsEntity = list.get(length);
                DataRepository.getInstance().getThirdPartyOrder(UserManager.getInstance().getPhone(), goodsEntity.getGoodid(), "").subscribe(new DisposableObserver<OrderInfoEntity>() {
                    @Override
                    public void onNext(OrderInfoEntity orderInfoEntity) {
                        // The order's params string is JSON holding the WeChat payment fields,
                        // parsed once so both payment branches can read it.
                        WxPayEntity wxPay = new Gson().fromJson(orderInfoEntity.getParams(), WxPayEntity.class);
                        // Posting the order is what later lets requestNotifyUseState proceed;
                        // until the main thread applies this value, orderInfo.getValue() is still
                        // null.
                        orderInfo.postValue(orderInfoEntity);
                        //微信唤起支付
                        if (!TextUtils.isEmpty(wxPay.getPre_entrustweb_id())) {//代扣
                            WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
                            req.businessType = 12;
                            HashMap<String, String> queryInfoMap = new HashMap<>();
                            queryInfoMap.put("pre_entrustweb_id", wxPay.getPre_entrustweb_id());
                            req.queryInfo = queryInfoMap;
                            api.sendReq(req);
                        } else {//普通微信支付
                            PayReq req = new PayReq();
                            req.appId = wxPay.getAppid();
                            // Fixed package value the WeChat SDK expects for app payments.
                            req.packageValue = "Sign=WXPay";
                            req.prepayId = wxPay.getPrepayid();
                            req.partnerId = wxPay.getPartnerid();
                            req.nonceStr = wxPay.getNoncestr();
                            req.timeStamp = wxPay.getTimestamp();
                            req.sign = wxPay.getSign();
                            api.sendReq(req);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

    }


    /**
     * 获取第三方商品列表
     */
    public void getThirdGoodList() {
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                DataRepository.getInstance().getThirdPartyGoodList().subscribe(new DisposableObserver<DataEntity<GoodsEntity>>() {
                    @Override
                    public void onNext(DataEntity<GoodsEntity> goodsEntityDataEntity) {
                        // Entries are appended in response order, and getThirdOrder's index refers
                        // to this order.
                        list.addAll(goodsEntityDataEntity.getList());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }

    //支付状态
    public MutableLiveData<Boolean> isPay;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenEvent event) {
        LogUtil.e("onOpenEvent==" + event);
        int type = event.getOperateType();
        // Only operate types 1 and 3 trigger confirmation; other types, such as the 5 posted by
        // TemplateCollectModel, are only logged.
        if (type == 1 || type == 3) {
            // No callback is passed, so the only visible result is the VIP toast and the activity
            // finish in checkOrderState.
            requestNotifyUseState(null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Because the subscriber uses ThreadMode.MAIN, onOpenEvent runs on the main thread after
        // this registration.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

    }

    /**
     * Returns without calling the callback when the user is not logged in or no order was placed
     * by getThirdOrder.
     */
    public void requestNotifyUseState(Callback callback) {
        // getValue is read on the calling thread, so an order posted by getThirdOrder but not yet
        // applied still counts as null here.
        if (!UserManager.getInstance().isLogin() || orderInfo.getValue() == null) {
            return;
        }

        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Marks the stored order, by its serial number, with status 1; checkOrderState
                // runs only after this update emits successfully.
                DataRepository.getInstance().UpdateThirdPartyOrder(UserManager.getInstance().getPhone(), orderInfo.getValue().getSerialnum(), 1, "").subscribe(new DisposableObserver<UpdataOrderInfo>() {
                    @Override
                    public void onNext(UpdataOrderInfo updataOrderInfo) {
                        checkOrderState(callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the user sees a toast and the callback is never invoked.
                        UIUtils.showToast("服务正在开通中");//服务开通返回错误
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });


    }

    //检测订单状态
    private void checkOrderState(Callback callback) {
        DataRepository.getInstance().getOrderState(UserManager.getInstance().getPhone()).subscribe(new DisposableObserver<OrderStateEntity>() {
            @Override
            public void onNext(OrderStateEntity orderStateEntity) {

                // The paid event is reported for any successful state response, before VIP status
                // is checked.
                if (lenght == 0) {
                    LogReportManager.getInstance().reportLog("threeDayPaid", "", new LogEntity("3天试用会员开通成功", UserManager.getInstance().getPhone(), "",videoName, pid));
                } else {
                    LogReportManager.getInstance().reportLog("vip1Paid", "", new LogEntity("月会员开通成", UserManager.getInstance().getPhone(),"", videoName, pid));
                }
                //设置是否是VIP
                UserManager.getInstance().setOrderStateEntity(orderStateEntity);
                // VIP status comes from the order state stored just above; the current activity is
                // closed only when that makes the user VIP.
                if (UserManager.getInstance().isVIP()) {
                    UIUtils.showToast("欢迎加入VIP大家庭");
                    ActivityCollection.getInstance().getCurrentActivity().finish();
                }
                // The callback may be null, as it is when called from onOpenEvent, and is then
                // skipped.
                if (callback != null) {
                    callback.success(orderStateEntity);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.failure(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
