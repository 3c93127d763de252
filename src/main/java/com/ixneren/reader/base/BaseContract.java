package com.ixneren.reader.base;

/**
 * MVP 基础约定：每个 Contract 的 View 和 Presenter 都继承这里
 */
public interface BaseContract {

    /**
     * T is the view type the presenter drives between attachView and detachView.
     */
    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showError(Exception e);

        void complete();
    }
}
