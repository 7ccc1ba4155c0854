/*
 * Shows a fixed number of image slots, maxSize, for picked ImageItems. Positions below the list
 * size load the item's trimmed path through GlideUtils, and later positions stay empty. The list
 * is held by reference, so after the caller changes it, a notify call is needed to refresh the
 * slots.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.ringshow.R;

import java.util.List;

/*
* 图片适配器
* */

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    public interface onItemClickListener {
        void ClickListener(View v, int position);
    }

    public onItemClickListener onItemClickListener;

    private List<ImageItem> list;
    private Context mContext;
    private int oldPosition = -1;
    private int maxSize;
    private float size;

    public ImageAdapter(Context context, List<ImageItem> imageItems, int count, float size) {
        this.list = imageItems;
        this.mContext = context;
        this.maxSize = count;
        this.size = size;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // The item is inflated with no parent, so the RecyclerView gives it default layout params
        // when it is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.picker_image_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // Whether a slot is filled is decided by position alone, so images fill slots in list
        // order starting at 0.
        if (position < list.size()) {
            GlideUtils.displayImage(mContext, list.get(position).getPath().trim(), myViewHolder.iv_image);
        } else {
            // An empty slot drops the image a recycled holder may still show.
            Glide.with(mContext).clear(myViewHolder.iv_image);
        }

    }

    @Override
    public int getItemCount() {
        // The count is the slot capacity, not the number of images. With maxSize 9 and 2 images, 9
        // rows are created and 7 stay empty.
        return maxSize;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private ImageView iv_picker_image_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_picker_image_delete = itemView.findViewById(R.id.iv_picker_image_delete);
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
