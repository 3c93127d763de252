/*
 * Drives the message center. getMessageList and sendReadMessage build string parameter maps that
 * include the access token, send them through BookApi, and pass the reply to the view.
 * getUnreadMessageCounts refreshes unread counters kept in static Constants fields and announces
 * the change over EventBus. Each request runs on an IO thread, delivers its result on the main
 * thread, and is registered through addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.Messages;
import com.ixneren.reader.model.MyMessageUnreadResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.support.UpdateMyMessageEvent;
import com.ixneren.reader.ui.contract.MessageCenterContract;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends RxPresenter<MessageCenterContract.View> implements MessageCenterContract.Presenter{

    private BookApi bookApi;

    @Inject
    public MessagePresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    @Override
    public void getMessageList(int page, int num, int type) {
        // The API takes only string values, so page, num and type are converted to decimal text;
        // page 2 and num 20 become "2" and "20".
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", ReaderApplication.getInstance().getToken());
        params.put("type", type + "");
        params.put("page", page + "");
        params.put("num", num + "");
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getMessages(params), new SampleProgressObserver<Messages>(mView) {
            @Override
            public void onNext(Messages bean) {
                ((MessageCenterContract.View) mView).showMessageList(bean);
            }
        }));
    }

    @Override
    public void sendReadMessage(int type, int msgId) {
        // type and msgId are sent as decimal strings together with the current token. The server
        // reply goes to showReadResult as received.
        Map<String,String> params = new HashMap<>();
        params.put("type",type+"");
        params.put("msg_id",msgId+"");
        params.put("app_key","YOUR_APP_KEY");
        params.put("access_token",ReaderApplication.getInstance().getToken());
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.sendReadMessage(params), new SampleProgressObserver<BaseBean>(mView) {
            @Override
            public void onNext(BaseBean bean) {
                ((MessageCenterContract.View) mView).showReadResult(bean);
            }
        }));
    }

    /**
     * 获取未读消息数量
     */
    @Override
    public void getUnreadMessageCounts() {
        // The request is made only for a positive uid. Otherwise the counters keep their old
        // values and no event is posted. getUserInfo() and its data are dereferenced without a
        // null check.
        if(UserManager.getInstance().getUserInfo().data.uid>0){
            // This observer uses the no-argument constructor, so unlike the other two requests it
            // is not given the view.
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUnreadMsg(ReaderApplication.getInstance().getToken()), new SampleProgressObserver<MyMessageUnreadResult>() {
                @Override
                public void onNext(MyMessageUnreadResult o) {
                    if(o != null && o.data != null) {
                        //我的消息和通知共享
                        Constants.counterE = o.data.msg_num;
                        Constants.counterD = o.data.notice_num;

                        // counterC holds the sum of both counts. For example, msg_num 3 and
                        // notice_num 2 give counterE 3, counterD 2 and counterC 5.
                        Constants.counterC = o.data.notice_num+o.data.msg_num;
                    }else{
                        // A null result or null data resets all three counters to zero instead of
                        // keeping earlier values.
                        Constants.counterC = 0;
                        Constants.counterE = 0;
                        Constants.counterD = 0;
                    }
                    // The event is posted in both branches, so listeners reread the counters after
                    // every reply, including after a reset.
                    EventBus.getDefault().post(new UpdateMyMessageEvent());
                }
            }));
        }
    }
}
