/*
 * Supplies a RecyclerView with VIP feature tiles, each an image loaded by Glide plus a title,
 * drawn from a fixed list of VipGridBean. getItemCount reports Integer.MAX_VALUE and
 * onBindViewHolder folds the adapter position back onto the list with modulo, so the tiles repeat
 * as the user keeps scrolling.
 */
package com.ralveno.ringshow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.ralveno.common.entity.VipGridBean;
import com.ralveno.common.util.GlideUtils;
import com.ralveno.ringshow.R;

import java.util.List;

public class VipFunctionAdapter extends RecyclerView.Adapter<VipFunctionAdapter.MyViewHolder> {


    /**
     * Kept by reference and must hold at least one item, because with an empty list the modulo in
     * onBindViewHolder divides by zero and throws ArithmeticException.
     */
    private List<VipGridBean> mVipGridBeans;
    private Context context;

    public VipFunctionAdapter(Context context,List<VipGridBean> mVipGridBeans) {
        this.context = context;
        this.mVipGridBeans = mVipGridBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the width and height set on the item layout's root are not turned
        // into layout params at this point.
        View view = View.inflate(context, R.layout.vip_banner_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RequestManager manager = Glide.with(context);
        // With 4 beans, position 9 binds bean 9 % 4 = 1. skipMemoryCache makes every bind load the
        // image again instead of reusing Glide's memory cache.
        manager.load(GlideUtils.resourceIdToUri(context,mVipGridBeans.get(position%mVipGridBeans.size()).getImgRes())).apply(new RequestOptions().skipMemoryCache(true)).into(holder.iv_icon);//设置图标
        holder.tv_vip_function.setText(mVipGridBeans.get(position%mVipGridBeans.size()).getTitle());//设置图标的名称
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon;//图标
        private TextView tv_vip_function;//图标名称

        public MyViewHolder(View view) {
            super(view);
            //得到控件
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_vip_function = view.findViewById(R.id.tv_vip_function);
        }
    }


}
