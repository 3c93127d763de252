package com.ixneren.reader.ui.contract;

import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.GameCenterResult;

/**
 * Presenter and view sides of the game center screen.
 */
public interface GameCenterContract {

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * Takes no input; the result arrives through showGameCenter as a GameCenterResult.
         */
        void getGameCenterData();
    }

    interface View extends BaseContract.BaseView {
        void showGameCenter(GameCenterResult gameCenterResult);
    }
}
