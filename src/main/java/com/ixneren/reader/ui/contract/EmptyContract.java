package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;

/**
 * Presenter and view sides of the empty screen.
 */
public interface EmptyContract {

    /**
     * Declares no methods; it only ties a presenter to a view type.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
    }
}
