/*
 * Frame layout that switches among four full-size child pages, loading, empty, error and the
 * subclass's success content, according to a page state. show records the state, inflates and adds
 * the matching page on first use, makes it visible and sets every other existing page to GONE.
 * Each constructor starts in the loading state, and a tap on the error page calls the subclass's
 * reloadData.
 */
package com.ralveno.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralveno.base.R;

public abstract class PageContainer extends FrameLayout {

    /**
     * Last state passed to show; it is public, but writing it directly changes no view.
     */
    public PageState currentPageState = PageState.UNKNOWN;

    public PageContainer(Context context) {
        super(context);
        initView();
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 页面状态枚举类
     */
    public enum PageState {
        LOADING, SUCCESS, ERROR, EMPTY, UNKNOWN ;
    }

    private void initView() {
        // Runs inside the constructor, so only the loading page is built here; the subclass's
        // createSuccessPage is first called by a later show(SUCCESS).
        show(PageState.LOADING);
    }

    public void show(PageState state) {
        currentPageState = state;
        if (currentPageState == PageState.LOADING) {
            showLoadingPage();
        } else if (currentPageState == PageState.SUCCESS) {
            showSuccessPage();
        } else if (currentPageState == PageState.EMPTY) {
            showEmptyPage();
        } else if(currentPageState == PageState.ERROR){
            showErrorPage();
        }else {
            showErrorPage();
        }
    }

    private View loadingPage;

    private void showLoadingPage() {
        // Each page is inflated and added once; later calls only change its visibility, so its
        // view state persists between switches.
        if (null == loadingPage) {
            loadingPage = createLoadingPage();
            this.addView(loadingPage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        loadingPage.setVisibility(View.VISIBLE);
        hideEmptyPage();
        hideErrorPage();
        hideSuccessPage();
    }

    private View emptyPage;

    private void showEmptyPage() {
        if (null == emptyPage) {
            emptyPage = createEmptyPage();
            this.addView(emptyPage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        emptyPage.setVisibility(View.VISIBLE);
        hideLoadingPage();
        hideSuccessPage();
        hideErrorPage();
    }

    private View successPage;

    private void showSuccessPage() {
        if (null == successPage) {
            successPage = createSuccessPage();
            this.addView(successPage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        successPage.setVisibility(View.VISIBLE);
        hideLoadingPage();
        hideEmptyPage();
        hideErrorPage();
    }

    private View errorPage;

    private void showErrorPage() {
        if (null == errorPage) {
            errorPage = createErrorPage();
            this.addView(errorPage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        errorPage.setVisibility(View.VISIBLE);
        hideEmptyPage();
        hideLoadingPage();
        hideSuccessPage();
    }

    private View createLoadingPage() {
        // Inflated without a parent; the MATCH_PARENT size is applied when the show method adds
        // the page to this container.
        return View.inflate(getContext(), R.layout.default_loading_view, null);
    }

    private View createEmptyPage() {
        return View.inflate(getContext(), R.layout.default_empty_view, null);
    }

    private View createErrorPage() {
        View errorView = View.inflate(getContext(), R.layout.default_error_view, null);
        // The whole error view is the tap target for retrying.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        return errorView;
    }

    /**
     * Hide methods skip pages never created, since a page is built only the first time it is
     * shown.
     */
    private void hideEmptyPage() {
        if (null != emptyPage) {
            emptyPage.setVisibility(View.GONE);
        }
    }

    private void hideLoadingPage() {
        if (null != loadingPage) {
            loadingPage.setVisibility(View.GONE);
        }
    }

    private void hideErrorPage() {
        if (null != errorPage) {
            errorPage.setVisibility(View.GONE);
        }
    }

    private void hideSuccessPage() {
        if (null != successPage) {
            successPage.setVisibility(View.GONE);
        }
    }

    /**
     * 创建成功内容的页面
     */
    protected abstract View createSuccessPage();

    /**
     * 重新加载数据，更新界面
     */
    protected abstract void reloadData();
}
