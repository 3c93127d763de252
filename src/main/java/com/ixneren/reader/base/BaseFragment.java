/*
 * Keeps the inflated root in parentView, which also marks whether the views exist. Subclasses give
 * the layout id, the injection and the setup steps, and the dialog methods forward to the host
 * activity.
 */
package com.ixneren.reader.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.base.rxlife.RxAppCompatActivity;
import com.ixneren.reader.component.AppComponent;

/**
 * Base of the app's fragments: inflates the layout, binds its views, injects, then runs
 * attachView, initDatas and configViews in that order, and reports when the fragment becomes
 * visible to the user or stops being so.
 */
public abstract class BaseFragment extends Fragment {

    public final String TAG = getClass().getSimpleName();

    protected View parentView;
    protected FragmentActivity activity;
    protected Context mContext;
    public Toolbar mCommonToolbar;
    public boolean isLoadFinish; //数据是否加载完成

    /**
     * Last visibility reported, so a hide reaches onFragmentVisibleChange only after a show.
     */
    private boolean isFragmentVisible;

    @LayoutRes
    public abstract int getLayoutResId();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void attachView();

    public abstract void initDatas();

    public abstract void configViews();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment manager adds the returned view to the container itself, so it is inflated
        // without attaching.
        parentView = inflater.inflate(getLayoutResId(), container, false);
        activity = getActivity();
        mContext = activity;
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before injection and the three setup steps, so they can already use the
        // bound fields.
        ButterKnife.bind(this, view);
        // Stays null for layouts without a view of id toolbar.
        mCommonToolbar = ButterKnife.findById(view, R.id.toolbar);
        setupActivityComponent(ReaderApplication.getInstance().getAppComponent());
        // Injection runs first: list fragments hand this to the injected presenter here, and skip
        // that step if none was set.
        attachView();
        initDatas();
        configViews();
        // setUserVisibleHint ignores changes made before the view exists, so a fragment that is
        // already shown gets its first visible report here.
        if (getUserVisibleHint()) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, onViewCreated reports the visibility instead.
        if (parentView == null) {
            return;
        }
        // A visible hint is reported every time, repeats included; a hidden one is reported only
        // when the last report was visible.
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * @param isVisible true when the fragment has become visible, false when it has been hidden
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Until the next onViewCreated, hint changes are ignored again.
        parentView = null;
    }

    /**
     * The host must be an RxAppCompatActivity, which owns the dialog; the same holds for
     * hideDialog and dismissDialog.
     */
    public void showDialog() {
        ((RxAppCompatActivity) getActivity()).showDialog();
    }

    public void hideDialog() {
        ((RxAppCompatActivity) getActivity()).hideDialog();
    }

    public void dismissDialog() {
        ((RxAppCompatActivity) getActivity()).dismissDialog();
    }
}
