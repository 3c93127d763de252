package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;

/**
 * Presenter and view sides of the pay screen.
 */
public interface PayContract {

    /**
     * Declares no methods of its own; both sides rely only on the base contract.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
    }
}
