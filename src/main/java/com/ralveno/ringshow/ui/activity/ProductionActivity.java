/*
 * Lists the saved works returned by DBManager.queryVideoBuilder(1) in a two-column grid, with a
 * placeholder view when there are none. Tapping an item opens ProductionDetailActivity with the
 * whole list and the tapped index. The activity stays registered on the default EventBus from
 * onCreate until onDestroy. An OpenEvent with operate type 7 reloads the list from the database
 * and switches between the grid and the placeholder. The placeholder's button posts an OpenEvent
 * of type 5 for the create page and closes the current activity.
 */
package com.ralveno.ringshow.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.manager.DBManager;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.event.OpenEvent;
import com.ralveno.ringshow.ui.widget.BaseRecyclerView;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.ui.widget.TemplateCollectListView;
import com.ralveno.ringshow.utils.ActivityCollection;
import com.ralveno.ringshow.utils.Constant;
import com.ralveno.ringshow.utils.StatueBarUtils;
import com.ralveno.ringshow.utils.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductionActivity extends BaseLoadDataActivity {

    private TemplateCollectListView rl_production;
    private Toolbar tl_toolbar;
    private LinearLayout ll_production_null;
    private TextView iv_recomment;
    /**
     * Backs the grid and is the list handed to the detail screen; it is replaced on each reload so
     * that item positions match what is shown.
     */
    private List<TempPlateInfoEntity> nativeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded so that registering the same instance a second time is skipped, since EventBus
        // throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.activity_production_list);
        StatueBarUtils.setStatusBar(ProductionActivity.this, false, false);
        rl_production = getViewById(R.id.rl_production);
        tl_toolbar = getViewById(R.id.tl_toolbar);
        ll_production_null = getViewById(R.id.ll_production_null);
        iv_recomment = getViewById(R.id.iv_recomment);
        // The result is later cast to ArrayList when an item is clicked, so that cast depends on
        // queryVideoBuilder returning an ArrayList.
        nativeData = DBManager.getInstance().queryVideoBuilder(1);
        GridLayoutManager layoutManager = new GridLayoutManager(ProductionActivity.this, 2);
        // Adds 2 dp of spacing on all four sides of each grid cell.
        rl_production.addItemDecoration(new ItemDecoration(UIUtils.dip2px(2), UIUtils.dip2px(2), UIUtils.dip2px(2), UIUtils.dip2px(2)));
        rl_production.setNative(true);
        rl_production.setLayoutManager(layoutManager);
        rl_production.setData(nativeData);
        // An empty result hides the grid and shows the placeholder; onOpenEvent handles both
        // directions when the list is reloaded.
        if (nativeData.size() == 0) {
            ll_production_null.setVisibility(View.VISIBLE);
            rl_production.setVisibility(View.GONE);
        }

        rl_production.setOnItemOnClickListener(new BaseRecyclerView.OnItemOnClickListener() {
            @Override
            public void OnItemClick(int position) {
                // Passes the full list plus the index so the detail pager can scroll on to
                // neighbouring works.
                ProductionDetailActivity.startActivity(ProductionActivity.this, (ArrayList<TempPlateInfoEntity>) nativeData, position);
            }
        });
        tl_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_recomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operate type 5 with the create page tag is left to whichever OpenEvent
                // subscriber handles it; this screen then closes whatever activity
                // ActivityCollection reports as current.
                OpenEvent openEvent = new OpenEvent();
                openEvent.setPageTag(Constant.CREATE_FRAG_TAG);
                openEvent.setOperateType(5);
                EventBus.getDefault().post(openEvent);
                ActivityCollection.getInstance().getCurrentActivity().finish();
            }
        });
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout pFullRefreshFrame) {

    }

    /**
     * Delivered on the main thread, so the view changes below are allowed; every operate type
     * other than 7 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenEvent(OpenEvent openEvent) {
        if (openEvent.getOperateType() == 7) {
            List<TempPlateInfoEntity> tempPlateInfoEntities = DBManager.getInstance().queryVideoBuilder(1);
            if (tempPlateInfoEntities.size() == 0) {
                ll_production_null.setVisibility(View.VISIBLE);
                rl_production.setVisibility(View.GONE);
            } else {
                ll_production_null.setVisibility(View.GONE);
                rl_production.setVisibility(View.VISIBLE);
            }
            // The grid data and nativeData are updated together, so a later tap indexes into the
            // same list the grid shows.
            rl_production.setData(tempPlateInfoEntities);
            nativeData = tempPlateInfoEntities;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
