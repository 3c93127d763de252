package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.HonorBookResult;

/**
 * Presenter and view sides of the honor book screen.
 */
public interface HonorBookContract {

    /**
     * Presenter is bound to this View; bookId is a String here, unlike the long ids elsewhere.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookHonor(String bookId);
    }

    interface View extends BaseContract.BaseView {
        void showBookHonor(HonorBookResult result);
    }
}
