/*
 * Listens for ad loading results and, once an ad loads, has the adapter's banner holder reload its
 * pages; a failed load changes nothing.
 */
package com.ixneren.reader.ui.adapter;

import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.ad.interfaces.ADListenerAdapter;

/**
 * AD加载监听器
 */
class AdLoadListener extends ADListenerAdapter {
    /**
     * bannerViewHolder is read only when the callback fires, so it must be set on the adapter by
     * then or the reload throws a NullPointerException.
     */
    final WellChosenListAdapter adapter;

    AdLoadListener(WellChosenListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADLoaded(ADData adData) {
        // 广告加载成功后刷新Pages数据
        adapter.bannerViewHolder.reloadPagesForAD();
    }

    @Override
    public void onAdFailed(String reason) {
    }
}
