/*
 * Sign-in contract written as a class holding public nested interfaces: the presenter loads sign
 * data, claims a sign award and reports fill clicks, and the view gets one callback per result
 * plus one for an ApiException.
 */
package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.FillClickData;
import com.ixneren.reader.model.GetSignAwardBean;
import com.ixneren.reader.model.UserSignBean;

public class UserSignContract {

    public interface Presenter<T> extends BaseContract.BasePresenter<T> {

        //获取签到数据
        void getSignData();

        //领取签到奖励
        void getSignAward(String taskId);

        //填充位点击事件
        void getFillClick(String taskId, int extend, int rewardContinueDay, int rewardExtendType);
    }

    public interface View extends BaseContract.BaseView {

        void getSignData(UserSignBean signBean);

        void getSignAwardData(GetSignAwardBean awardBean);

        void getFillClickData(FillClickData clickData);

        void signErrorCodeData(ApiException e);
    }
}
