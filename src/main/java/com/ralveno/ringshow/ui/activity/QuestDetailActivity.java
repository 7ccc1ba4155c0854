/*
 * Shows one question and its answer, taken from the Serializable RequestEntity stored in the data
 * extra, with a toolbar whose back arrow finishes the activity.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralveno.ringshow.R;
import com.ralveno.ringshow.RequestEntity;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class QuestDetailActivity extends BaseLoadDataActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatueBarUtils.setStatusBar(QuestDetailActivity.this,false,false);
        setContentView(R.layout.question_detail_activity);
        // The extra is cast straight to RequestEntity, so callers must put that type under the key
        // data; if the extra is absent, data is null and the setText calls below throw.
        RequestEntity data= (RequestEntity) getIntent().getSerializableExtra("data");
        TextView tv_request=getViewById(R.id.tv_request);
        TextView tv_answer=getViewById(R.id.tv_answer);
        // Fixed prefixes are put in front of the question and answer text.
        tv_request.setText("Q"+data.getQuestion());
        tv_answer.setText("A、"+data.getAnswer());
        Toolbar tl_toolbar=getViewById(R.id.tl_toolbar);
        tl_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout pFullRefreshFrame) {

    }
}
