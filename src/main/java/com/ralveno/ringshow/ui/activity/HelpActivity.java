/*
 * Shows a help list parsed by Gson from the help.json asset into RequestEntity items. Tapping an
 * item opens QuestDetailActivity with that item passed as the "data" extra. The feedback link
 * opens FeedBackActivity, and the toolbar's navigation button closes the screen.
 */
package com.ralveno.ringshow.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.RequestEntity;
import com.ralveno.ringshow.ui.widget.BaseRecyclerView;
import com.ralveno.ringshow.ui.widget.HelpRequestRecyclerView;
import com.ralveno.ringshow.utils.StatueBarUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class HelpActivity extends BaseLoadDataActivity {

    private HelpRequestRecyclerView rl_help;
    private TextView tv_feedback;
    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        StatueBarUtils.setStatusBar(this,false,false);
        rl_help = getViewById(R.id.rl_help);
        tv_feedback = getViewById(R.id.tv_feedback);
        String json = getJson("help.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // RequestEntity objects instead of generic maps.
        java.lang.reflect.Type type=new TypeToken<ArrayList<RequestEntity>>(){}.getType();
        final ArrayList<RequestEntity> list =gson.fromJson(json,type);
        rl_help.setLayoutManager(new LinearLayoutManager(this));
        rl_help.setData(list);
        rl_help.setOnItemOnClickListener(new BaseRecyclerView.OnItemOnClickListener() {
            @Override
            public void OnItemClick(int position) {
                // The tapped position is looked up in the same list that was handed to setData.
                RequestEntity entity = list.get(position);
                Intent intent = new Intent(HelpActivity.this,QuestDetailActivity.class);
                // The entity travels as an intent extra, so putExtra only accepts it because
                // RequestEntity is Parcelable or Serializable.
                intent.putExtra("data",entity);
                startActivity(intent);
            }
        });
        Toolbar toolbar = getViewById(R.id.tl_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HelpActivity.this,FeedBackActivity.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Reads an asset line by line and joins the lines with no separator. That is harmless for
     * JSON, where line breaks outside strings are only whitespace. On IOException it returns an
     * empty string rather than partial text.
     */
    private String getJson(String fileName){
        StringBuilder stringBuilder=new StringBuilder();
        AssetManager assetManager=getAssets();
        try(BufferedReader bf=new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))){
            String line;
            while ((line=bf.readLine())!=null){
                stringBuilder.append(line);
            }
        }catch (IOException e){
            e.printStackTrace();
            return "";
        }
        return stringBuilder.toString();
    }


}
