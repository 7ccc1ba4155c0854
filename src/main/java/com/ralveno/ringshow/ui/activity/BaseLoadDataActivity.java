/*
 * Base activity that registers itself in ActivityCollection for its lifetime and inflates a shared
 * layout with a toolbar and a title. It offers helpers for a status-bar colour strip,
 * pull-to-refresh setup, and hiding the soft keyboard when a press lands outside the focused
 * EditText. Subclasses implement onRefreshBegin, which CustomPtrHandler forwards to, and may
 * override checkCanDoRefresh to gate refreshing.
 */
package com.ralveno.ringshow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralveno.base.BaseActivity;
import com.ralveno.base.widget.PageContainer;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.utils.ActivityCollection;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class BaseLoadDataActivity extends BaseActivity {


    protected LinearLayout ll_root;
    protected Toolbar tl_toolbar;
    protected TextView tv_title;
    private ImageView iv_right_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity stays in the collection from here until onDestroy removes it.
        ActivityCollection.getInstance().addActivity(this);
        // A subclass that calls setContentView afterwards replaces this layout, as CollectActivity
        // does.
        setContentView(R.layout.activity_base_view);
        tv_title = getViewById(R.id.tv_title);
        tl_toolbar=getViewById(R.id.tl_toolbar);
        ll_root = getViewById(R.id.ll_root);
        iv_right_icon = getViewById(R.id.iv_right_icon);


    }

    /**
     * Looks up the platform's status bar height by resource name. It returns 0 below API 19 or
     * when the resource is missing, and addStatusBarBackground treats 0 as nothing to add.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 添加顶部状态栏背景
     *
     * @param activity
     * @param color 颜色
     */
    public static void addStatusBarBackground(Activity activity, int color) {

        int statusBarHeight = getStatusBarHeight(activity);

        if (statusBarHeight <= 0) {
            return;
        }
        FrameLayout parent = activity.findViewById(android.R.id.content);
        FrameLayout childView = new FrameLayout(activity);
        // The strip is as tall as the status bar. It is added as the last child of the content
        // frame, so it sits at the top, drawn over the content.
        childView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));

        TypedValue typedValue = new TypedValue();
        TypedArray a = activity.obtainStyledAttributes(typedValue.data, new int[]{R.attr.colorPrimary});

        childView.setBackgroundColor(color);

        a.recycle();

        parent.addView(childView);
    }


    protected void initPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
        initPtrFrameLayout(ptrFrameLayout, null);
    }


    /**
     * A null frame is ignored. A null handler is replaced by CustomPtrHandler, which routes to
     * this activity's checkCanDoRefresh and onRefreshBegin.
     */
    protected void initPtrFrameLayout(PtrFrameLayout ptrFrameLayout, PtrHandler ptrHandler) {
        if (ptrFrameLayout == null) {
            return;
        }
        ptrFrameLayout.setResistance(1.7f);// 阻力大小
        // With ratio 1.2, refresh triggers once the header is pulled to 1.2 times its own height.
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);// 触发刷新的比例
        ptrFrameLayout.setDurationToClose(3000);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.disableWhenHorizontalMove(true);

        // False means refresh starts on release, not as soon as the threshold is crossed while
        // pulling.
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);

        PtrClassicDefaultHeader ptrClassicDefaultHeader = new PtrClassicDefaultHeader(this);
        ptrFrameLayout.setHeaderView(ptrClassicDefaultHeader);
        ptrFrameLayout.addPtrUIHandler(ptrClassicDefaultHeader);
        ptrFrameLayout.setPtrHandler(ptrHandler == null ? new CustomPtrHandler() : ptrHandler);
    }

    protected abstract void onRefreshBegin(PtrFrameLayout frame);

    /**
     * 检查是否可以刷新，子类可以覆写该方法来控制是否具备刷新条件。
     */
    protected boolean checkCanDoRefresh(final PtrFrameLayout ptr, final View content, final View header, CustomPtrHandler customPtrHandler) {
        // By default refresh is allowed only when the content cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptr, content, header);
    }

    /**
     * The last focused EditText found by isShouldHideInput; dispatchTouchEvent clears its focus
     * after hiding the keyboard.
     */
    private EditText editText;


    public void showPageByState(PageContainer.PageState state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * ptr默认Handler，保留扩展自定义判断的能力
     */
    public class CustomPtrHandler implements PtrHandler {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout ptr, View content, View header) {
            return BaseLoadDataActivity.this.checkCanDoRefresh(ptr, content, header, this);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            BaseLoadDataActivity.this.onRefreshBegin(frame);
        }

        /**
         * The top edge counts as reached only when position 0 is the first visible item and its
         * view's top is at 0.
         */
        public boolean isListViewReachTopEdge(ListView listView) {
            if (listView.getFirstVisiblePosition() == 0) {
                final View topChildView = listView.getChildAt(0);
                return topChildView.getTop() == 0;
            }
            return false;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a press can hide the keyboard. Later events in the gesture go straight
        // to the window and, if unhandled, to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    hideInput();
                    if (null != editText) {
                        editText.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds; it also remembers that field in editText. For example, a field at left 10,
     * top 100, 200 wide and 50 tall gives true for a touch at (5,120) and false for one at
     * (50,120).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            editText = (EditText)v;
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView does not create the decor view. If there is none yet, nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollection.getInstance().removeActivity(this);
    }


}
