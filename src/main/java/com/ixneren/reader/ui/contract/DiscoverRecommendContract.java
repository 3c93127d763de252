/*
 * The recommend feed's presenter takes client, item count, date, type, sex_category and label in
 * one call, and the view receives the result as WellChosenData.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.WellChosenData;

/**
 * Presenter and view sides of the discover recommend screen.
 */
public interface DiscoverRecommendContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getData(String client, int items, long date, int type, String sex_category, String label);
    }

    interface View extends BaseContract.BaseView {
        void showItemDatas(WellChosenData ts);
    }
}
