/*
 * The sign module's contract: the presenter fetches the sign info and the new-user sign info, and
 * the view gets each answer through its own show method.
 */
package com.ixneren.reader.ui.fragment.module.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.NewUserSignInfoResult;
import com.ixneren.reader.model.SignBookShelfDataBean;

/**
 * Presenter and view sides of the user sign module screen.
 */
public interface UserSignModuleContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSignInfo();
        void getNewSignInfo();
    }

    interface View extends BaseContract.BaseView {
        void showSignInfo(SignBookShelfDataBean signBookShelfDataBean);
        void showNewSignInfo(NewUserSignInfoResult userSignInfoBean);
    }
}
