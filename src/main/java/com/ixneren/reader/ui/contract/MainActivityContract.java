/*
 * Gathers the main screen's background work: logging, user and login status, push receipts, update
 * and config checks, bookshelf and Zhiding changes and the task portal. The presenter declares
 * more requests than the view has callbacks, so requests such as sendLog or the push posts have no
 * result method of their own. Config replies are split between doCommonConfig and
 * doCommonAdConfig.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.common.CommonAdConfigData;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookShelfZhidingResult;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.NewUserStatusResult;
import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.SpecifyBooksResult;
import com.ixneren.reader.model.UpdateInfoResult;
import com.ixneren.reader.model.UserLoginModel;

public interface MainActivityContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void sendLog();
        void sendErrorLog();
        void getUserGroup();
        void getUserInfo(int userId);
        void autoLogin(String user, String password);
        void getUnreadMsg();
        void postPushArrived(String msgId);
        void postPushOpened(String msgId);
        void postPushBind();
        void getUpdateInfo();
        void getSpecifyBooks();
        void getCommonConfig();
        void getNewUserStatus();
        /**
         * onFinishdeleteBookshelf carries an isLocalBook flag and a bookId alongside the reply,
         * letting the view match it to this call.
         */
        void deleteBookshelf(String bind_bookid, boolean isLocalBook);
        /**
         * Deleting a Zhiding book reports a BookShelfZhidingResult, while creating one reports a
         * plain BaseBean.
         */
        void deleteZhidingBook(String bookId);
        void createZhidingBook(String bookId);
        void prepareShowTaskPortal(int loginTag);
    }

    interface View extends BaseContract.BaseView {
        void loginSuccess(UserLoginModel model);
        void onGetNewUserStatus(NewUserStatusResult result);
        void showUserInfo(AcountInfoResult result);
        void showUpdateInfo(UpdateInfoResult result);
        void showSpecifyBooks(SpecifyBooksResult result);
        void doCommonConfig(CommonConfigData result);
        void doCommonAdConfig(CommonAdConfigData result);
        void showTaskPortal();
        void onFinishdeleteBookshelf(BaseBean resultData,boolean isLocalBook,String bookId);
        void onFinishDeleteZhidingBook(BookShelfZhidingResult resultData);
        void onFinishCreateZhidingBook(BaseBean resultData);
        void setExitDiaogText(SignBookShelfDataBean result);
    }
}
