/*
 * Process-wide singleton holding the signed-in user's session data: user entity, order state,
 * order id, uid and an init flag, each set and read through plain accessors. Status checks derive
 * from these fields: login from any linked account field of the user, VIP and opening from the
 * order state, and order type from the user with a fallback of "-1".
 */
package com.ralveno.common;

import android.text.TextUtils;

import com.ralveno.common.entity.OrderIdEntity;
import com.ralveno.common.entity.OrderStateEntity;
import com.ralveno.common.entity.UserEntity;
import com.ralveno.ringshow.utils.DateUtil;
import com.ralveno.common.util.LogUtil;

public class UserManager {

    private static UserManager instance;
    private UserEntity userEntity;
    private OrderStateEntity orderStateEntity;


    private String uid;
    private OrderIdEntity orderIdEntity;

    private boolean isInitSuccess;

    private UserManager() {
    }

    /**
     * Lazy creation with a second null check inside the class lock, so concurrent first calls
     * create a single instance.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public boolean isInitSuccess() {
        return isInitSuccess;
    }

    public void setInitSuccess(boolean initSuccess) {
        isInitSuccess = initSuccess;
    }

    public void setUserEntity(UserEntity userEntity) {
        LogUtil.e("====>setUserEntity userEntity="+userEntity);
        this.userEntity = userEntity;
    }

    public OrderStateEntity getOrderStateEntity() {
        return orderStateEntity;
    }

    public void setOrderStateEntity(OrderStateEntity orderStateEntity) {
        this.orderStateEntity = orderStateEntity;
    }

    public OrderIdEntity getOrderIdEntity() {
        return orderIdEntity;
    }

    public void setOrderIdEntity(OrderIdEntity orderIdEntity) {
        this.orderIdEntity = orderIdEntity;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }



    /**
     * An end time of -1 makes the answer depend on order state 2 or 3, 0 gives false, and any
     * other value is compared with the current time in milliseconds, e.g. an end time of 1000 lies
     * in the past and gives false. With no order state set it is false.
     */
    public boolean isVIP() {
        if (orderStateEntity != null) {
            int orderstate = orderStateEntity.getOrderstate();
            long orderendtime = orderStateEntity.getOrderendtime();
            if (orderendtime == -1) {
                return orderstate == 2 || orderstate == 3;
            }
            if (orderendtime == 0) {
                return false;
            }
            if (System.currentTimeMillis() <= orderendtime) {
                return true;
            }
        }
        return false;
    }

    public boolean isOpening() {
        if (orderStateEntity != null) {
            int orderstate = orderStateEntity.getOrderstate();
            return orderstate == 6 || orderstate == 4;
        }
        return false;
    }
    public boolean isLogin() {
        if (userEntity != null) {
            // Logged in when at least one of mobile, qq, weibo or weixin is non-empty; a user
            // whose four fields are all empty counts as logged out.
            return !TextUtils.isEmpty(userEntity.getMobile()) || !TextUtils.isEmpty(userEntity.getQq())
                    || !TextUtils.isEmpty(userEntity.getWeibo())|| !TextUtils.isEmpty(userEntity.getWeixin());
        }
        return false;
    }

    public String getOrderType() {
        if (userEntity != null) {
            return userEntity.getOrdertype();
        }
        // The same "-1" that isMobileOrder treats as not a mobile order.
        return "-1";
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isCanUnSubcribe() {
        // True only for the end time -1, the case in which isVIP decides by order state.
        return orderStateEntity != null && orderStateEntity.getOrderendtime() == -1;
    }

    public String getDueTime(long time) {
        // The time is formatted twice, once for the log line and once for the result.
        LogUtil.e(time + "---->" + DateUtil.formatDateyyMMdd(time));
        return DateUtil.formatDateyyMMdd(time);
    }

    public boolean isMobileOrder() {
        // False when no user is set, since getOrderType then returns "-1", and also for order type
        // "0".
        return !"-1".equals(UserManager.getInstance().getOrderType()) && !"0".equals(UserManager.getInstance().getOrderType());
    }

    public String getPhone() {
        if (userEntity!=null) {
            return userEntity.getMobile();
        }
        // Empty string rather than null when no user is set; a set user returns whatever getMobile
        // holds.
        return "";
    }
}
