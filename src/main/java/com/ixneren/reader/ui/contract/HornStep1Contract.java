/*
 * Declares two separate loads for the horn step-one screen, horn info and the kits list, and the
 * view has a show method for each result type.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.HornData;
import com.ixneren.reader.model.MyKitsResult;

/**
 * Presenter and view sides of the horn step1 screen.
 */
public interface HornStep1Contract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getHornInfo();
        void getMyKitsList();
    }

    interface View extends BaseContract.BaseView {
        void showHornInfo(HornData data);
        void showMyKitsList(MyKitsResult myKitsResult);
    }
}
