package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import test.greenDAO.bean.OpenHistory;

import java.util.List;

/**
 * Presenter and view sides of the explore history screen.
 */
public interface ExploreHistoryContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getExploreHistory();
    }

    interface View extends BaseContract.BaseView {
        /**
         * The list holds greenDAO OpenHistory beans directly, not a result wrapper.
         */
        void showExploreHistory(List<OpenHistory> list);
    }
}
