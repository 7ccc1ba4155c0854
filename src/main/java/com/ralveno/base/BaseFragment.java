/*
 * Base fragment that builds its root view once through the subclass's createdViewModel and keeps
 * an isVisible flag in step with the user-visible hint, resume and pause. The flag changes only
 * after onCreateView has run, and only through dispatchVisibleHint, which ignores a value equal to
 * the current one. initPtrFrameLayout configures a pull-to-refresh layout. Its default handler,
 * the inner CustomPtrHandler, routes the layout's callbacks back to overridable methods of the
 * fragment.
 */
package com.ralveno.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class BaseFragment extends Fragment {


    /**
     * Root view kept for the fragment's lifetime: once set, later onCreateView calls return this
     * same instance instead of calling createdViewModel again.
     */
    protected View view;
    protected boolean isVisible;

    /**
     * Set in onCreateView; until then setUserVisibleHint only records the hint, because the hint
     * can arrive before the view exists.
     */
    private boolean isViewCreate = false;

    public BaseFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the view is built so subclasses can read their arguments before
        // createdViewModel uses them.
        getIntentData();
        if (view == null) {
            view = createdViewModel(inflater, container);
        }
        isViewCreate = true;
        // Covers a hint set to true before the view existed, which setUserVisibleHint skipped at
        // that time.
        if (getUserVisibleHint()) {
            dispatchVisibleHint(true);
        }

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreate) {
            return;
        }

        if (isVisibleToUser && !this.isVisible) {
            dispatchVisibleHint(true);
        } else if (!isVisibleToUser && this.isVisible) {
            dispatchVisibleHint(false);

        }
    }

    /**
     * Only stores the new value; an equal value returns early, so repeated dispatches from hint,
     * resume and pause are harmless.
     */
    private void dispatchVisibleHint(boolean isVisible) {
        if (this.isVisible == isVisible) {
            return;
        }
        this.isVisible = isVisible;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the fragment visible on resume only when it is hinted visible and not hidden, e.g.
        // the current page of a pager returning from the background.
        if (!isVisible
                && getUserVisibleHint()
                && !isHidden()
                ) {
            dispatchVisibleHint(true);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Pause clears the flag only for a fragment that counted as visible and still carries a
        // visible hint.
        if (isVisible
                && getUserVisibleHint()
                ) {
            dispatchVisibleHint(false);
        }
    }

    protected abstract View createdViewModel(LayoutInflater inflater, @Nullable ViewGroup container);

    protected void initPtrFrameLayout(PtrFrameLayout ptrFrameLayout, PtrHandler ptrHandler) {
        if (ptrFrameLayout == null)
            return;

        // Resistance 1.7 divides finger travel by 1.7, and ratio 1.2 means a pull of 1.2 times the
        // header height is needed; with pull-to-refresh off, refresh starts on release rather than
        // on reaching that distance.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(3000);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);

        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getActivity());
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);

        // A null handler falls back to CustomPtrHandler, which forwards to checkCanDoRefresh and
        // onRefreshBegin below.
        ptrFrameLayout.setPtrHandler(ptrHandler == null ? new CustomPtrHandler() : ptrHandler);
    }

    protected void getIntentData() {
    }

    protected void onRefreshBegin(PtrFrameLayout frame) {
    }


    /**
     * By default the pull is allowed only when the content can't scroll up further; the handler is
     * passed so overrides can use helpers such as isListViewReachTopEdge.
     */
    protected boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header, CustomPtrHandler customPtrHandler) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    class CustomPtrHandler implements PtrHandler {

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return BaseFragment.this.checkCanDoRefresh(frame, content, header, this);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            BaseFragment.this.onRefreshBegin(frame);
        }

        public boolean isListViewReachTopEdge(final ListView listView) {
            // True only when the first item is the first visible one and its top edge sits exactly
            // at the list's top.
            return listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
        }


    }
}
