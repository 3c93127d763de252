/*
 * Presenter for the task view. getTaskData branches on login state. For a logged-in user it
 * requests task data with the current token and passes the reply to showTaskData only when both
 * the reply and its status are non-null, otherwise calling showError. For a user who is not logged
 * in it makes no request: a JSON literal held in the method is parsed with Gson into a TaskResult
 * and shown immediately. getTaskAward requests an award with the token and hands a non-null
 * BaseBean to showTaskAward, or calls showError. Subscriptions are registered through
 * addSubscrebe.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.BaseBean;
import com.ixneren.reader.model.TaskResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.TaskContract;
import com.ixneren.reader.utils.RxHelper;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 *
 * *任务 presenter
 */
public class TaskPresenter extends RxPresenter<TaskContract.View>
        implements TaskContract.Presenter {
    private BookApi bookApi;

    @Inject
    public TaskPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getTaskData(String type) {
        // Login state is checked once per call, and the token is only read on the logged-in
        // branch.
        if (ReaderApplication.getInstance().isLogined()) {
            addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getTaskData(type, ReaderApplication.getInstance().getToken()),
                    new SampleProgressObserver<TaskResult>(mView) {

                        @Override
                        public void onNext(TaskResult t) {
                            // A reply with a null status counts as a failure, so showTaskData only
                            // ever receives a result whose status can be read.
                            if (t != null && t.status != null) {
                                mView.showTaskData(t);
                            }else {
                                mView.showError(new Exception("taskResult error"));
                            }
                        }
                    }));
        }else{
            // Fixed payload in the same shape as a server reply: a status object, a data object
            // with five entries that each hold state, text, title and url, and several top-level
            // fields. Every state is 0. Gson fills only the keys that TaskResult declares and
            // ignores the rest.
            String tasr="{\n" +
                    "    \"status\":{\n" +
                    "        \"code\":0,\n" +
                    "        \"msg\":\"succ\"\n" +
                    "    },\n" +
                    "    \"data\":{\n" +
                    "        \"mobile\":{\n" +
                    "            \"state\":0,\n" +
                    "            \"text\":\"20代金券，5天有效期\",\n" +
                    "            \"title\":\"绑定手机号\",\n" +
                    "            \"url\":\"\"\n" +
                    "        },\n" +
                    "        \"month\":{\n" +
                    "            \"state\":0,\n" +
                    "            \"text\":\"多送包月天数\",\n" +
                    "            \"title\":\"首次购买包月\",\n" +
                    "            \"url\":\"\"\n" +
                    "        },\n" +
                    "        \"recharge\":{\n" +
                    "            \"state\":0,\n" +
                    "            \"text\":\"充100送50\",\n" +
                    "            \"title\":\"首次充值\",\n" +
                    "            \"url\":\"\"\n" +
                    "        },\n" +
                    "        \"reward\":{\n" +
                    "            \"state\":0,\n" +
                    "            \"text\":\"300代金券，7天有效期\",\n" +
                    "            \"title\":\"首次打赏\",\n" +
                    "            \"url\":\"\"\n" +
                    "        },\n" +
                    "        \"newsign\":{\n" +
                    "            \"state\":0,\n" +
                    "            \"text\":\"30天包月\",\n" +
                    "            \"title\":\"14天满签\",\n" +
                    "            \"url\":\"\"\n" +
                    "        }\n" +
                    "    },\n" +
                    "    \"is_finsh\":0,\n" +
                    "    \"token\":\"YOUR_TOKEN\",\n" +
                    "    \"test_at\":\"YOUR_TEST_ACCESS_TOKEN\",\n" +
                    "    \"time\":1533200492000\n" +
                    "}";
            // Parsing runs synchronously on the calling thread, so the result reaches the view
            // before getTaskData returns, with no scheduler involved.
            Gson gson=new Gson();
            TaskResult result=gson.fromJson(tasr,TaskResult.class);
            // This branch calls the view directly rather than through an observer built with
            // mView, so the attached view is checked for null first.
            if (mView!=null){
                mView.showTaskData(result);
            }
        }
    }

    @Override
    public void getTaskAward(String moduleType, String userTask) {
        // moduleType and userTask are passed unchanged, followed by the token read from
        // ReaderApplication at call time.
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getTaskAward(moduleType, userTask, ReaderApplication.getInstance().getToken()),
                new SampleProgressObserver<BaseBean>(mView) {

                    @Override
                    public void onNext(BaseBean t) {
                        // A null BaseBean produces showError with a fixed message instead of
                        // reaching showTaskAward.
                        if (t != null) {
                            mView.showTaskAward(t);
                        } else {
                            mView.showError(new Exception("baseBean error"));
                        }
                    }
                }));
    }
}
