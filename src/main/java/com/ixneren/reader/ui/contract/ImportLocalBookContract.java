package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Import of local TXT books: the presenter lists a folder and the view shows its entries.
 */
public interface ImportLocalBookContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getDirectory(File root);
    }

    interface View extends BaseContract.BaseView {
        /**
         * Entries arrive as string-keyed maps, so the presenter and the view must agree on the
         * keys.
         */
        void showDirectory(ArrayList<HashMap<String, Object>> datas, File path);
    }
}
