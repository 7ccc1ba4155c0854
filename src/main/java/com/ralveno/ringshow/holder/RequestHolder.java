/*
 * Shows one question row, numbered from one by its position.
 */
package com.ralveno.ringshow.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.RequestEntity;

public class RequestHolder extends RecyclerViewBaseHolder<RequestEntity> {

    private TextView tv_request;

    public RequestHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    protected void initView() {
        tv_request = getViewById(R.id.tv_request);
    }

    @Override
    protected void refreshView() {
        // Adding an int to a String concatenates them, so position 0 with the question "Why?"
        // shows "1Why?" with no separator.
        tv_request.setText((position + 1) + data.getQuestion());
    }

}
