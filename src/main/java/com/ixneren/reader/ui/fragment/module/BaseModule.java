/*
 * Inflates the layout a subclass names, binds its views with ButterKnife, and then hands control
 * to configViews. It also reports visibility changes through onFragmentVisibleChange. onCreateView
 * wraps its body in a closure that the FragmentAspectj aspect runs. setUserVisibleHint tells the
 * aspect of each call in a finally block, after its own work. isFragmentVisible and hasCreateView
 * are reset by onCreate and updated by setUserVisibleHint and onViewCreated, so a change is only
 * reported once a view exists.
 */
package com.ixneren.reader.ui.fragment.module;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseModule extends Fragment {

    protected LayoutInflater inflater;
    protected FragmentActivity activity;
    protected View parentView;
    protected Context mContext;
    private boolean isFragmentVisible;
    private boolean hasCreateView;// 标识fragment视图已经初始化
    static {
        // Both join-point descriptors must be built before any instance runs onCreateView or
        // setUserVisibleHint.
        initJoinPoints();
    }
    @LayoutRes
    public abstract int getLayoutResId();

    private static JoinPoint.StaticPart ajc$tjp_0;

    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * 初始化join point
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseModule.java", BaseModule.class);
        // Each descriptor records the method name, declaring class, parameter types and names, and
        // return type, in the form Factory.makeMethodSig takes them.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.ixneren.reader.ui.fragment.module.BaseModule", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 31);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserVisibleHint", "com.ixneren.reader.ui.fragment.module.BaseModule", "boolean", "isVisibleToUser", "", "void"), 73);

    }

    /**
     * Real body of onCreateView, run through BaseModule$AjcClosure1. The view is inflated before
     * ButterKnife.bind looks up fields in it, and activity, mContext and inflater are set before
     * configViews, which subclasses use to reach bound views and the context. attachToRoot is
     * false because the fragment manager adds the returned view itself.
     */
    static final View onCreateView_aroundBody0(BaseModule ajc$this, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint ajc$aj0) {
        ajc$this.parentView = inflater.inflate(ajc$this.getLayoutResId(), container, false);

        ajc$this.activity = ajc$this.getSupportActivity();
        ButterKnife.bind(ajc$this, ajc$this.parentView);
        ajc$this.mContext = ajc$this.activity;
        ajc$this.inflater = inflater;
        ajc$this.configViews();
        return ajc$this.parentView;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        try {
            // The join point carries this as both this and target, plus the three arguments; the
            // closure holds the same values for the body.
            JoinPoint ajc$aj0 = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{inflater, container, savedInstanceState});
            // Whatever the aspect returns is cast to View and becomes the fragment's view.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new BaseModule$AjcClosure1(new Object[]{this, inflater, container, savedInstanceState, ajc$aj0}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw only ends the block for flow analysis.
            throw rethrow$(undeclared$);
        }
    }

    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    protected abstract void configViews();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is gone, so subclasses must not touch them until
        // the next onCreateView.
        ButterKnife.unbind(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            JoinPoint ajc$aj0 = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(isVisibleToUser));
            try {
                super.setUserVisibleHint(isVisibleToUser);
                // Before a view exists the hint only goes to the superclass: nothing is reported
                // and both flags stay unchanged.
                if (parentView == null) {
                    return;
                }
                // Once set, onViewCreated stops reporting visibility; only onCreate clears it
                // again.
                hasCreateView = true;
                if (isVisibleToUser) {
                    // A true hint reports visible every time, even when already visible; a false
                    // hint reports only if the fragment was visible, so hidden to hidden is
                    // silent.
                    onFragmentVisibleChange(true);
                    isFragmentVisible = true;
                    return;
                }
                if (isFragmentVisible) {
                    onFragmentVisibleChange(false);
                    isFragmentVisible = false;
                }
            } finally {
                // The aspect is told of the call even when the early return is taken or a listener
                // throws.
                FragmentAspectj.aspectOf().setUserVisibleHintMethod(ajc$aj0);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }
    /**
     * 初始化变量、fragment可见状态为false状态
     */
    private void initVariable() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 用户可能在fragment显示后才走oncreateview走此判断对应切换可见状态为true
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }


    /**
     * 当前fragment可见状态发生变化
     * @param isVisible true 不可见 -> 可见
     *                  false 可见  -> 不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    // Rethrows any throwable from the aspect unchanged, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
