/*
 * Fetches game center data and shows it in the view. getGameCenterData builds a request map that
 * always holds app_key and also holds the user's uid when someone is logged in. It then calls
 * BookApi on IO and delivers the result on the main thread through RxHelper and addSubscrebe.
 * SampleProgressObserver handles progress and errors.
 */
package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.base.RxPresenter;
import com.ixneren.reader.model.GameCenterResult;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.contract.GameCenterContract;
import com.ixneren.reader.utils.UserManager;
import com.ixneren.reader.utils.RxHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class GameCenterPresenter extends RxPresenter<GameCenterContract.View> implements GameCenterContract.Presenter<GameCenterContract.View> {
    private BookApi bookApi;

    @Inject
    public GameCenterPresenter(BookApi api) {
        this.bookApi = api;
    }

    @Override
    public void getGameCenterData() {
        // This is a raw Map, so entry types are unchecked; only string values are put into it
        // here.
        Map map = new HashMap<>();
        // When no user is logged in, the uid key is left out completely rather than sent empty.
        if (UserManager.getInstance().isLogined()) {
            // Appending "" turns the uid into its string form; for example, a numeric uid of 42 is
            // sent as "42".
            map.put("uid", UserManager.getInstance().getAccount().data.uid + "");
        }
        map.put("app_key", "YOUR_APP_KEY");
        Observable<GameCenterResult> gameCenterObs = bookApi.getGameCenterData(map);
        addSubscrebe(RxHelper.subscribeOnIoObserveMain(gameCenterObs, new SampleProgressObserver<GameCenterResult>(mView) {
            @Override
            public void onNext(GameCenterResult gameCenterResult) {
                mView.showGameCenter(gameCenterResult);
            }
        }));
    }
}
