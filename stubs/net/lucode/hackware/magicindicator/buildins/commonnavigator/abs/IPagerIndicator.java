// Replacement for MagicIndicator's IPagerIndicator: the mark under the tab titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The title views it points at, in tab order. */
    void onPositionDataProvide(List<View> titleViews);
}
