package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.InteractionListData;

/**
 * Presenter and view sides of the reader interaction list screen.
 */
public interface ReaderInteractionListContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Loads the interaction list of userId; the view receives it in showReaderInteractionList.
         */
        void getReaderInteractionLIst(long userId);
    }

    interface View extends BaseContract.BaseView {
        void showReaderInteractionList(InteractionListData data);
    }
}
