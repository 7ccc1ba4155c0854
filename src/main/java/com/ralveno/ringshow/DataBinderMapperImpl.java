/*
 * Maps data-binding layouts to their binding classes through parallel tables: NAMES holds each
 * layout's name, IDS the matching R.layout id at the same index, and BR_NAMES the variable names
 * by BR id. getDataBinder finds the id's index, checks the root view's tag is "layout/<name>_0",
 * and builds the binding class chosen by that same index in the switch; getLayoutId runs the
 * lookup from tag to id. Adding or reordering a layout means changing NAMES, IDS and the switch
 * together.
 */
package com.ralveno.ringshow;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralveno.ringshow.databinding.*;

// Written as the data-binding compiler would generate it: layout id + root tag -> binding class.
// module_collect_activity is left out: CollectActivity inflates it as a plain layout.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Index i here, IDS[i] and case i in getDataBinder must describe one layout; e.g. index 6 is
     * module_login, R.layout.module_login and LoginDataBindingImpl.
     */
    private static final String[] NAMES = {"about_act", "module_classify_info", "module_crop_activity",
            "activity_feedback", "module_ring_show", "module_homeactivity", "module_login", "module_mine",
            "module_permission_activity", "module_recommend_fragment", "fragment_collect_ringshow",
            "mudule_setting_activity", "module_create_fragment", "fragment_collect_template",
            "module_upgade_activity", "module_use_ring_show_layout", "module_use_video",
            "mudule_homepage_fragment", "video_detail_module"};
    private static final int[] IDS = {R.layout.about_act, R.layout.module_classify_info, R.layout.module_crop_activity,
            R.layout.activity_feedback, R.layout.module_ring_show, R.layout.module_homeactivity, R.layout.module_login,
            R.layout.module_mine, R.layout.module_permission_activity, R.layout.module_recommend_fragment,
            R.layout.fragment_collect_ringshow, R.layout.mudule_setting_activity, R.layout.module_create_fragment,
            R.layout.fragment_collect_template, R.layout.module_upgade_activity, R.layout.module_use_ring_show_layout,
            R.layout.module_use_video, R.layout.mudule_homepage_fragment, R.layout.video_detail_module};
    /**
     * Position equals BR id, matching the BR constants from _all = 0 through fragment = 7.
     */
    private static final String[] BR_NAMES = {"_all", "flag", "activity", "data", "vm", "Activity", "position", "fragment"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = indexOf(layoutId);
        // An id not in IDS yields null rather than an exception.
        if (i < 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only the _0 variant is accepted, e.g. module_login must carry "layout/module_login_0";
        // any other tag, even that of another listed layout, throws.
        if (!("layout/" + NAMES[i] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + NAMES[i] + " is invalid. Received: " + tag);
        }
        switch (i) {
            case 0: return new AboutDataBindingImpl(component, view);
            case 1: return new ClassifyDataBindingImpl(component, view);
            case 2: return new CropDataBindingImpl(component, view);
            case 3: return new FeedbackDataBindingImpl(component, view);
            case 4: return new HistoryDataBindingImpl(component, view);
            case 5: return new HomeActivityBindingImpl(component, view);
            case 6: return new LoginDataBindingImpl(component, view);
            case 7: return new MineDataBindingImpl(component, view);
            case 8: return new PermissionDataBindingImpl(component, view);
            case 9: return new RecommendDataBindingImpl(component, view);
            case 10: return new RingShowCollectDataBinDingImpl(component, view);
            case 11: return new SettingDataBindingImpl(component, view);
            case 12: return new TemplateClassifyDatabindingImpl(component, view);
            case 13: return new TemplateCollectDataBinDingImpl(component, view);
            case 14: return new UpgradeDataBindingImpl(component, view);
            case 15: return new UseRingShowHistoryDataBindingImpl(component, view);
            case 16: return new UseVideoDataBinDingImpl(component, view);
            case 17: return new VideoClassifyDatabindingImpl(component, view);
            // Index 18, the last entry video_detail_module, falls to default.
            default: return new VideoDetailDataBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts bound from several root views are not handled; this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag skips the loop and, like an unknown tag, returns 0.
        for (int i = 0; tag != null && i < NAMES.length; i++) {
            if (tag.equals("layout/" + NAMES[i] + "_0")) {
                return IDS[i];
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0..7 return null.
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
