/*
 * Shows a fixed number of slots, maxSize, for picked images, and reports taps on them. A slot
 * below the list size shows the image and its delete button and hides the default tile. A slot
 * past the end shows the placeholder drawable and the default tile and hides the image container
 * and delete button. All three clickable views call one listener and pass the tapped view, so the
 * receiver can tell them apart along with the slot position.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.ringshow.R;

import java.util.List;

/*
* 图片适配器
* */

public class ImageAdapter2 extends RecyclerView.Adapter<ImageAdapter2.MyViewHolder> {

    public interface onItemClickListener {
        void onItemClickListener(View v, int position);
    }

    public onItemClickListener onItemClickListener;

    private List<ImageItem> list;
    private Context mContext;
    private int oldPosition = -1;
    private int maxSize;

    public ImageAdapter2(Context context, List<ImageItem> imageItems, int count) {
        this.list = imageItems;
        this.mContext = context;
        this.maxSize = count;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.picker_image_item2, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        // Every visibility is set in both branches because holders are recycled. A holder last
        // bound as a filled slot must hide its delete button when it is reused as an empty one.
        if (position < list.size()) {
            GlideUtils.displayImage(mContext, list.get(position).getPath().trim(), myViewHolder.iv_image);
            myViewHolder.iv_default_image.setVisibility(View.GONE);
            myViewHolder.rl_image_item.setVisibility(View.VISIBLE);
            myViewHolder.iv_picker_image_delete.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.getInstance().displayImage(mContext, R.drawable.zhanwei, myViewHolder.iv_image);
            myViewHolder.iv_default_image.setVisibility(View.VISIBLE);
            myViewHolder.rl_image_item.setVisibility(View.GONE);
            myViewHolder.iv_picker_image_delete.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind and capture this bind's position. With no listener
        // set, taps do nothing.
        myViewHolder.iv_image.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(myViewHolder.iv_image, position);
            }
        });
        myViewHolder.iv_picker_image_delete.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(myViewHolder.iv_picker_image_delete, position);
            }
        });

        myViewHolder.iv_default_image.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(myViewHolder.iv_default_image, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is capacity, not list size. With count 6 and 4 images, slots 4 and 5 are the
        // empty ones.
        return maxSize;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private ImageView iv_picker_image_delete;
        private ImageView iv_default_image;
        private RelativeLayout rl_image_item;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_picker_image_delete = itemView.findViewById(R.id.iv_picker_image_delete);
            iv_default_image = itemView.findViewById(R.id.iv_default_image);
            rl_image_item = itemView.findViewById(R.id.rl_image_item);

        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
