/*
 * A custom title bar for the image picker with a back icon and a title text. initView binds both
 * views and sets up the back click. That click first runs the picker's own onBackPressed and then
 * finishes whichever activity ActivityCollection reports as current, closing the picker screen.
 * Every other callback is empty or returns null. So setTitle never changes tv_title, and the bar
 * offers no complete, preview or folder-toggle view.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.utils.ActivityCollection;

import java.util.ArrayList;

public class PickerImageTitleBar extends PickerControllerView {

    private ImageView iv_back;
    private TextView tv_title;

    public PickerImageTitleBar(@NonNull Context context) {
        super(context);
    }

    public PickerImageTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerImageTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picker_titlebar;
    }

    @Override
    public int getViewHeight() {
        // The picker gets the bar's fixed height in pixels by converting 44 dp.
        return dp(44);
    }

    @Override
    protected void initView(View rootView) {
        iv_back = rootView.findViewById(R.id.iv_back);
        tv_title = rootView.findViewById(R.id.tv_title);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's back handling runs before the activity is finished, so any cleanup
                // it does happens while the screen is still alive.
                onBackPressed();
                ActivityCollection.getInstance().getCurrentActivity().finish();
            }
        });
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectList, BaseSelectConfig config) {

    }

    @Override
    public View getCanClickToCompleteView() {
        return null;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return null;
    }

    @Override
    public View getCanClickToToggleFolderListView() {
        return null;
    }

    /**
     * The body is empty, so tv_title keeps whatever text the layout defines.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public void onTransitImageSet(boolean isShowFolderList) {

    }

    @Override
    public void onImageSetSelected(ImageSet imageSet) {

    }
}
