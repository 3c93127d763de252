/*
 * Handles book rewards: it fetches the current user's reward info for a book and places reward
 * orders, sending the application's token with both requests. An order picks one of two BookApi
 * calls by platform. For platform 5 the code comes from the parallel prices and codes arrays,
 * looked up by the amount per unit. Results arrive on the main thread with the platform copied
 * onto them, so the view can tell which path produced them.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.OrderInfoResult;
import com.ixneren.reader.model.RewardInfoResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.RewardContract;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class RewardPresenter extends RxPresenter<RewardContract.View> implements RewardContract.Presenter {

    private BookApi bookApi;

    @Inject
    public RewardPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getMyRewardInfo(String bookId) {
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(bookApi.getMyRewardInfo(bookId, ReaderApplication.getInstance().getToken()),
                new SampleProgressObserver<RewardInfoResult>(mView) {
                    @Override
                    public void onNext(RewardInfoResult result) {
                        mView.showMyRewardInfo(result);
                    }
                }));
    }

    /**
     * prices and codes are parallel arrays: the index of the matching price selects the code at
     * the same index. Both arrays must keep the same length and order.
     */
    private int[] prices = new int[]{800, 3800, 10000, 50000, 100000, 200000};
    private String[] codes = new String[]{"HONGBAO8", "HONGBAO38", "HONGBAO100", "HONGBAO500", "HONGBAO1000", "HONGBAO2000"};

    @Override
    public void order(final int platform, int type, int totalAmount, long bookId, int count) {
        Observable<OrderInfoResult> orderObb = null;
        Map<String, String> map = new HashMap<>();
        map.put("app_key", "YOUR_APP_KEY");
        map.put("access_token", ReaderApplication.getInstance().getToken());
        // book_id is set before the branch, so both request types carry it.
        map.put("book_id", bookId + "");
        // 保存支付渠道
        ConfigPreferences.getInstance().putInt("PAY_TYPE", platform);
        if (platform == 5) {
            // Dividing by count turns a total into a price per unit before the lookup. For
            // example, 7600 with count 2 gives 3800, which matches index 1 and sends HONGBAO38
            // with count 2. Integer division drops the remainder, so 7601 with count 2 also gives
            // 3800.
            if (count > 1) {
                totalAmount = totalAmount / count;
            }
            int index = -1;
            for (int i = 0; i < prices.length; i++) {
                if (totalAmount == prices[i]) {
                    index = i;
                    break;
                }
            }
            // Code and count are added only on an exact price match. With no match, the consume
            // request carries just app_key, access_token and book_id.
            if (index >= 0) {
                map.put("code", codes[index] + "");
                map.put("count", count + "");
            }
            orderObb = bookApi.consumeByKB(map);
        } else {
            // Other platforms send totalAmount as it was passed, because the division happens only
            // in the platform 5 branch.
            map.put("platform", platform + "");
            map.put("type", type + "");
            map.put("total_amount", totalAmount + "");
            map.put("count", count + "");
            map.put("app_id", "YOUR_APP_ID");
            orderObb = bookApi.order(map);
        }
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(orderObb,
                new SampleProgressObserver<OrderInfoResult>(mView) {
                    @Override
                    protected void onError(ApiException e) {
                        // For platform 5, errors go straight to showError and skip the base
                        // observer's handling. Other platforms keep that handling.
                        if (platform == 5) {
                            mView.showError(e);
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(OrderInfoResult result) {
                        // Setting platform on the result lets showOrderResult tell consume results
                        // apart from orders on other platforms. The view receives this modified
                        // object.
                        result.platform = platform;
                        mView.showOrderResult(result);
                    }
                }));
    }
}
