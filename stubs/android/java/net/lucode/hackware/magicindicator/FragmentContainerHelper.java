// Stand-in for MagicIndicator (not served by any registry); written from this project's call sites.
package net.lucode.hackware.magicindicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FragmentContainerHelper {

    /**
     * The tab at index, or, past either end, a tab of the nearest end tab's width placed that
     * many widths further on, so indicators can slide beyond the first and last tab.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData end = index < 0 ? positionDataList.get(0) : positionDataList.get(positionDataList.size() - 1);
        int steps = index < 0 ? index : index - positionDataList.size() + 1;
        int width = end.mRight - end.mLeft;
        result.mLeft = end.mLeft + steps * width;
        result.mRight = end.mRight + steps * width;
        return result;
    }
}
