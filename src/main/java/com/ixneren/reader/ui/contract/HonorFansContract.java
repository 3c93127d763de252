/*
 * Fetches a paged honor-fans list for a book; unlike the generic contracts, Presenter is bound to
 * this file's View type.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.HonorFansResult;

public interface HonorFansContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getFansHonor(String bookId, int pageIndex, int pageSize);
    }

    interface View extends BaseContract.BaseView {

        void showFansHonor(HonorFansResult result);
    }
}
