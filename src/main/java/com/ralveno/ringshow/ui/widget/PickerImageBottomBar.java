/*
 * A custom bottom bar for the image picker that shows the chosen images in a horizontal strip,
 * with a text label of how many are picked. The picker calls initView once with the inflated
 * layout to bind the views and set up the strip. It then calls refreshCompleteViewState as the
 * selection changes, and that call rebuilds the adapter and the label from the list it is given.
 * Only the next button is returned as a clickable control.
 */
package com.ralveno.ringshow.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickerImageBottomBar extends PickerControllerView {

    private TextView tv_image_size,tv_next;
    private RecyclerView rl_image_list;
    private ImageAdapter imageAdapter;
    private List<ImageItem> list = new ArrayList<>();
    /**
     * This is the target image count used in the label and passed to the adapter; only the
     * two-argument constructor sets it, so the other constructors leave it at 0.
     */
    private int maxSize;

    public PickerImageBottomBar(@NonNull Context context, int maxSize) {
        super(context);
        this.maxSize = maxSize;
    }

    public PickerImageBottomBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerImageBottomBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picker_bottom_view;
    }

    @Override
    public int getViewHeight() {
        // The picker gets the bar's fixed height in pixels by converting 114 dp.
        return dp(114);
    }

    @Override
    protected void initView(View rootView) {
        tv_image_size = rootView.findViewById(R.id.tv_image_size) ;
        tv_next = rootView.findViewById(R.id.tv_next);
        // The strip is laid out left to right, with an item decoration built from three zeros and
        // a 5 dp value.
        rl_image_list = findViewById(R.id.rl_image_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_image_list.setLayoutManager(layoutManager);
        rl_image_list.addItemDecoration(new ItemDecoration(0,0,0, dp(5)));
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> selectList, BaseSelectConfig config) {
        // A new adapter is built on each refresh from the current selection, so the strip always
        // shows exactly selectList.
        imageAdapter = new ImageAdapter(getContext(),selectList,maxSize,52);
        rl_image_list.setAdapter(imageAdapter);
        // For example, with maxSize 9 and three images chosen, the label ends in (3/9).
        String sizeString = String.format("选择%d张照片效果最佳（%d/%d）",maxSize,selectList.size(),maxSize);
        tv_image_size.setText(sizeString);
    }

    @Override
    public View getCanClickToCompleteView() {
        // Offering tv_next here makes the next button the view that completes the selection; the
        // two getters below return null, so this bar offers no preview or folder-toggle view.
        return tv_next;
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
     * The title, folder transition and folder selection callbacks do nothing, so this bar ignores
     * those picker events.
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
