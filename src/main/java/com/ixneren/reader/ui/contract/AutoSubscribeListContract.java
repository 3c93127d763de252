/*
 * Pairs a presenter that requests the auto-subscribe list and sends setting changes with a view
 * that receives either an AutoSubscribeListResult or a BaseBean reply.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.AutoSubscribeListResult;
import com.ixneren.reader.model.BaseBean;

import java.util.Map;

public interface AutoSubscribeListContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T>{
        void getAutoSubscribeList(int pageSize);
        /**
         * The request fields travel as string key/value pairs, so the caller chooses the keys.
         */
        void getSetAutoScibe(Map<String,String> map);
    }

    interface View extends BaseContract.BaseView{
        void showAutoSubsribeList(AutoSubscribeListResult result);
        void onSetAutoScribe(BaseBean baseBean);
    }
}
