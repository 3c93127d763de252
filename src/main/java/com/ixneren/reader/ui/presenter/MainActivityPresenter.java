package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.common.CommonAdConfigData;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.BookShelfZhidingResult;
import com.ixneren.reader.model.BookshelfMenuData;
import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.model.LoginBean;
import com.ixneren.reader.model.MyMessageUnreadResult;
import com.ixneren.reader.model.NewUserStatusResult;
import com.ixneren.reader.model.UpdateInfoResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.support.UpdateMyMessageEvent;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.ui.contract.MainActivityContract;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.FileUtils2;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the main screen: config, unread counts, log upload, push reports and bookshelf
 * actions.
 */
public class MainActivityPresenter extends RxPresenter<MainActivityContract.View> implements MainActivityContract.Presenter<MainActivityContract.View> {

    private BookApi bookApi;
    /**
     * Starts at 0, so the first getUnreadMsg call always sends a request.
     */
    public long lastMsgUpdatetime;
    /**
     * In milliseconds, 300000 ms is 5 minutes.
     */
    private final int INTER_MSG_TIME = 300000;
    private final String TAG = MainActivityPresenter.class.getSimpleName();
    /**
     * Only the most recent reported task id is kept.
     */
    private String mLastPushArriveTaskId;

    @Inject
    public MainActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getUserGroup() {
    }

    @Override
    public void getNewUserStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", ReaderApplication.getInstance().getToken());
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getNewUserStatus(params), new SampleProgressObserver<NewUserStatusResult>() {
            @Override
            public void onNext(NewUserStatusResult data) {
                if (mView != null) {
                    mView.onGetNewUserStatus(data);
                }
            }
        }));
    }

    @Override
    public void getCommonConfig() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getCommonConfig(), new SampleProgressObserver<CommonConfigData>() {
            @Override
            public void onNext(CommonConfigData data) {
                mView.doCommonConfig(data);
            }
        }));
        // The three config requests start together and complete independently, in no fixed order.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getCommonAdConfig(), new SampleProgressObserver<CommonAdConfigData>() {
            @Override
            public void onNext(CommonAdConfigData data) {
                mView.doCommonAdConfig(data);
            }
        }));
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getBookshelfManagerMenu(), new SampleProgressObserver<BookshelfMenuData>() {
            @Override
            public void onNext(BookshelfMenuData data) {
                // Stored in a static field on MainActivity, not passed through the view.
                MainActivity.sBookshelfMenuData = data;
            }
        }));
    }

    @Override
    public void getUserInfo(int useridentifier) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getAcountInfo(useridentifier), new SampleProgressObserver<AcountInfoResult>() {
            @Override
            public void onNext(AcountInfoResult data) {
                ((MainActivityContract.View) mView).showUserInfo(data);
            }
        }));
    }

    @Override
    public void getSpecifyBooks() {
    }

    @Override
    public void getUpdateInfo() {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUpdateInfo(ChannelUtils.getChannel(ReaderApplication.getInstance())), new SampleProgressObserver<UpdateInfoResult>() {
            @Override
            public void onNext(UpdateInfoResult data) {
                if (mView != null) {
                    ((MainActivityContract.View) mView).showUpdateInfo(data);
                }
            }
        }));
    }

    @Override
    public void getUnreadMsg() {
        // asked at most once every INTER_MSG_TIME
        if (System.currentTimeMillis() - lastMsgUpdatetime < INTER_MSG_TIME) {
            return;
        }
        // Stamped before the request, so a failed request still blocks the next one for 5 minutes.
        lastMsgUpdatetime = System.currentTimeMillis();
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getUnreadMsg(ReaderApplication.getInstance().getToken()), new SampleProgressObserver<MyMessageUnreadResult>() {
            @Override
            public void onNext(MyMessageUnreadResult o) {
                if (o != null && o.data != null) {
                    // With 3 messages and 2 notices, counterE is 3, counterD is 2 and counterC is
                    // 5.
                    Constants.counterE = o.data.msg_num;
                    Constants.counterD = o.data.notice_num;
                    Constants.counterC = o.data.notice_num + o.data.msg_num;
                }
                // Posted even when the result or its data is null, leaving the counters as they
                // were.
                EventBus.getDefault().post(new UpdateMyMessageEvent());
            }
        }));
    }

    @Override
    public void sendLog() {
        final File logFile = FileUtils2.getLogFile();
        // File.length() is 0 for a missing file, so only a file of at least 50 bytes gets past
        // this check.
        if (logFile == null || logFile.length() < 50) {
            //当未发现日志文件或者日志文件长度小于50时，则停止发送
            return;
        }
        Map map = new HashMap();
        map.put("Platform", "android");
        map.put("content", FileUtils2.readFile(logFile.getAbsolutePath()));

        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.senLog(map), new SampleProgressObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Cleared only after a successful upload; on failure the file stays and is sent
                // again next time.
                FileUtils2.writeFile(logFile.getAbsolutePath(), "");//清空旧的日志
            }
        }));
    }

    @Override
    public void sendErrorLog() {
        final File logFile = FileUtils2.getErrorLogFile();
        if (logFile == null || logFile.length() < 50) {
            //当未发现日志文件或者日志文件长度小于50时，则停止发送
            return;
        }
        Map map = new HashMap();
        // Reads the uid through getUserLoginModel().data, so both must be non-null here.
        map.put("uid", UserManager.getInstance().getUserLoginModel().data.uid + "");
        map.put("content", FileUtils2.readFile(logFile.getAbsolutePath()));
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.senErrorLog(map), new SampleProgressObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                FileUtils2.writeFile(logFile.getAbsolutePath(), "");//清空旧的日志
            }
        }));
    }

    @Override
    public void autoLogin(String name, String psw) {

    }

    private void doLogin(LoginBean loginBean) {

    }

    @Override
    public void prepareShowTaskPortal(int bid) {
    }

    @Override
    public void postPushBind() {
    }

    @Override
    public void postPushArrived(String taskId) {
        // the same push is reported once
        if (taskId == null || taskId.equals(mLastPushArriveTaskId)) {
            return;
        }
        // Set before the request, so a failed report is not retried for the same id.
        mLastPushArriveTaskId = taskId;
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postPushArrived(pushParams(taskId)), new SampleProgressObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
            }
        }));
    }

    @Override
    public void postPushOpened(String taskId) {
        // Unlike postPushArrived, every call is reported, including repeats and a null id.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.postPushOpened(pushParams(taskId)), new SampleProgressObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
            }
        }));
    }

    private Map<String, String> pushParams(String taskId) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", ReaderApplication.getInstance().getToken());
        params.put("task_id", taskId);
        params.put("app_key", "YOUR_APP_KEY");
        return params;
    }

    @Override
    public void deleteBookshelf(final String bid, final boolean checked) {
        String currToken = ReaderApplication.getInstance().getToken();
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.deleteBookshelf(
                currToken, bid),
                new SampleProgressObserver<BaseBean>(mView) {
                    @Override
                    protected void onError(ApiException e) {
                        // Strips every "#" from the display message before the base observer
                        // handles the error.
                        e.setDisplayMessage(e.getDisplayMessage().replace("#", ""));
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        ((MainActivityContract.View) mView).onFinishdeleteBookshelf(data, checked, bid);
                    }
                }));
    }

    @Override
    public void createZhidingBook(String bid) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.doBookshelfCreateZhiding(bid, ReaderApplication.getInstance().getToken()),
                new SampleProgressObserver<BaseBean>(mView) {
                    @Override
                    protected void onError(ApiException e) {
                        e.setDisplayMessage(e.getDisplayMessage().replace("#", ""));
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        ((MainActivityContract.View) mView).onFinishCreateZhidingBook(data);
                    }
                }));
    }

    @Override
    public void deleteZhidingBook(String bid) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.doBookshelfDeleteZhiding(bid, ReaderApplication.getInstance().getToken()),
                new SampleProgressObserver<BookShelfZhidingResult>(mView) {
                    @Override
                    protected void onError(ApiException e) {
                        e.setDisplayMessage(e.getDisplayMessage().replace("#", ""));
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BookShelfZhidingResult data) {
                        ((MainActivityContract.View) mView).onFinishDeleteZhidingBook(data);
                    }
                }));
    }
}
