/*
 * Lazily created process-wide registry of BaseActivity instances, ordered newest first.
 * addActivity pushes onto the head and removeActivity drops an entry, and each logs the current
 * head. getCurrentActivity reports the head as the foreground activity, or null when the list is
 * empty.
 */
package com.ralveno.ringshow.utils;

import com.ralveno.base.BaseActivity;
import com.ralveno.common.util.LogUtil;

import java.util.LinkedList;

/**
 * @Description: Activity管理类
 */
public class ActivityCollection {
    private static ActivityCollection instance = null;
    /**
     * Index 0 is always the most recently added activity.
     */
    private LinkedList<BaseActivity> activities = new LinkedList<>();
    private ActivityCollection() {
    }
    public static ActivityCollection getInstance() {
        // Only callers that find no instance take the lock, and the second check stops two threads
        // from each creating one.
        if(instance == null) {
            synchronized(ActivityCollection.class) {
                if(instance == null) {
                    instance = new ActivityCollection();
                }
            }
        }
        return instance;
    }

    /*添加activity*/
    public void addActivity(BaseActivity activity) {
        LogUtil.e("addActivity="+activity);
        // Adding the same activity twice stores it twice, so it needs two removals.
        activities.addFirst(activity);
        // The return value is ignored; the call only logs the new head.
        getCurrentActivity();
    }
    /*移除activity*/
    public void removeActivity(BaseActivity activity) {
        LogUtil.e("removeActivity="+activity);
        // LinkedList.remove drops only the first matching entry and does nothing if the activity
        // is absent.
        activities.remove(activity);
        getCurrentActivity();
    }
    /*获取集合*/
    public LinkedList<BaseActivity> getActivities() {
        // Returns the live list, so changes made by callers change the registry itself.
        return activities;
    }
    /*获取当前正在前台的activity*/
    public BaseActivity getCurrentActivity() {
        if(activities != null && activities.size()>0 && activities.getFirst() != null){
            LogUtil.e( "currentActivity="+activities.getFirst());
            return activities.getFirst();
        }
        return null;
    }
}
