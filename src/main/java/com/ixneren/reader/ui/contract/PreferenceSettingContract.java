/*
 * Presenter calls take a category index, a BookSortInfoData with an array of hobby id strings, or
 * a preference type and id. The view gets BookSortInfoData through showBookInfos and
 * showWithHobbyIds, while showSendPreferInfo carries no data.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BookSortInfoData;

/**
 * Presenter and view sides of the preference setting screen.
 */
public interface PreferenceSettingContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookInfosFromJsonFile(int index);
        void setUserHobbyIds(BookSortInfoData typeData, String[] ids);
        void sendPreferRequest(int type, String id);
    }

    interface View extends BaseContract.BaseView {
        void showBookInfos(BookSortInfoData data);
        void showWithHobbyIds(BookSortInfoData data);
        void showSendPreferInfo();
    }
}
