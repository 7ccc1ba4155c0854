/*
 * Loads the templates of one category, named by the templateType argument, into a two-column
 * staggered grid. getIntentData reads the category id into pid, and createdViewModel hands pid to
 * the grid before calling loadData. loadData runs the repository request on the IO executor and
 * moves the result to the UI thread. There it drops tag type "8" entries, fills the grid and sets
 * a click handler that opens TemplateVideoDetailActivity at the tapped position.
 */
package com.ralveno.ringshow.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralveno.base.BaseFragment;
import com.ralveno.base.concurrency.Executors;
import com.ralveno.common.entity.ResponseEntity2;
import com.ralveno.common.entity.TempPlateInfoEntity;
import com.ralveno.common.repository.DataRepository;
import com.ralveno.ringshow.R;
import com.ralveno.ringshow.ui.activity.TemplateVideoDetailActivity;
import com.ralveno.ringshow.ui.widget.BaseRecyclerView;
import com.ralveno.ringshow.ui.widget.ItemDecoration;
import com.ralveno.ringshow.ui.widget.TemplateClassIfyRecyclerView;
import com.ralveno.ringshow.utils.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TemplateClassifyInfoFragment extends BaseFragment {
    private TemplateClassIfyRecyclerView rl_template;
    /**
     * Read from arguments in getIntentData; createdViewModel passes it to the grid and to the
     * request, so it has to be set before the view is created.
     */
    private String pid;
    private List<TempPlateInfoEntity> list=new ArrayList<>();


    @Override
    protected View createdViewModel(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.module_template_info, container, false);
        rl_template = rootView.findViewById(R.id.rl_template);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from shifting items between columns to close gaps
        // after scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rl_template.addItemDecoration(new ItemDecoration(UIUtils.dip2px(4), UIUtils.dip2px(4), UIUtils.dip2px(4), UIUtils.dip2px(4)));
        rl_template.setLayoutManager(staggeredGridLayoutManager);
        rl_template.setPid(pid);
        loadData();
        return rootView;
    }

    @Override
    protected void onRefreshBegin(PtrFrameLayout frame) {
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        pid = getArguments().getString("templateType");

    }

    protected void loadData() {
        Executors.ioExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Subscribed on the IO executor thread with no scheduler given, so the callbacks
                // below are not on the main thread, hence the hop in onNext.
                DataRepository.getInstance().getTempPlateList(pid, "0", "100")
                        .subscribe(new DisposableObserver<ResponseEntity2<TempPlateInfoEntity>>() {
                            @Override
                            public void onNext(ResponseEntity2<TempPlateInfoEntity> tempPlateInfoEntityResponseEntity2) {
                                Executors.executeOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                       // The filter removes from this list in place. After a
                                       // removal i is stepped back, so the element that shifted
                                       // into slot i is also checked; e.g. tags ["8", "8", "3"]
                                       // remove index 0 twice and keep "3".
                                       List<TempPlateInfoEntity> dataList= tempPlateInfoEntityResponseEntity2.getList();
                                        // drop entries whose tag type is "8"
                                        for(int i=0;i<dataList.size();i++){
                                            TempPlateInfoEntity infoEntity=dataList.get(i);
                                            if (!TextUtils.isEmpty(infoEntity.getTagType()) && infoEntity.getTagType().equals("8")){
                                                dataList.remove(infoEntity);
                                                i--;
                                            }
                                        }
                                        // The click handler is set again on every response and
                                        // replaces the previous one.
                                        rl_template.setData(dataList);
                                        rl_template.setOnItemOnClickListener(new BaseRecyclerView.OnItemOnClickListener() {
                                            @Override
                                            public void OnItemClick(int position) {
                                                // The cast requires getList to return an ArrayList;
                                                // the tapped position is passed with it as the start
                                                // index.
                                                TemplateVideoDetailActivity.startActivity(getContext(),(ArrayList<TempPlateInfoEntity>)tempPlateInfoEntityResponseEntity2.getList(),position);
                                            }
                                        });

                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {


                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }


}
