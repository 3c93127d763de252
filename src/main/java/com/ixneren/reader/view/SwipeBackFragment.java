/*
 * Base fragment for screens whose host must be a BaseActivity. On create it re-applies the hidden
 * or shown state saved in the bundle, loads a no-op animation and builds a full-size transparent
 * CustomSwipeBackLayout, which it tells when the fragment is hidden. Once the activity exists, it
 * gives the root view a default background if the view has none, and makes the root clickable.
 */
package com.ixneren.reader.view;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseActivity;

public class SwipeBackFragment extends Fragment {
    protected BaseActivity baseActivity;
    private CustomSwipeBackLayout mSwipeBackLayout;
    /**
     * When true, onCreateAnimation returns the no_anim animation for every enter and exit
     * transition instead of the default one.
     */
    boolean useNoAnimation = false;
    private Animation noAnimation;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // setDefaultBackground later reads the default background from baseActivity, so any other
        // kind of host fails here at attach time with a RuntimeException.
        if (activity instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must extends SwipeBackActivity");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved bundle exists only on re-creation. The hidden flag written by
        // onSaveInstanceState is re-applied in its own transaction, so a fragment that was hidden
        // stays hidden.
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean("SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }

        noAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.no_anim);

        initSwipeBackLayout();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("SWIPEBACKFRAGMENT_STATE_SAVE_IS_HIDDEN", isHidden());
    }

    private void initSwipeBackLayout() {
        this.mSwipeBackLayout = new CustomSwipeBackLayout(getActivity());
        ViewGroup.LayoutParams flParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        mSwipeBackLayout.setLayoutParams(flParams);
        mSwipeBackLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to hidden reaches the swipe layout; becoming visible again calls nothing
        // here.
        if (hidden) {
            if (mSwipeBackLayout != null) {
                mSwipeBackLayout.onFragmentHidden();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        attachBackground(view);
        if (view != null) {
            // A clickable root consumes touches on its empty areas, so they do not pass through to
            // the views of fragments stacked beneath it.
            view.setClickable(true);
        }
    }

    private void attachBackground(View v) {
        // For a CustomSwipeBackLayout root, the background goes on its first child rather than on
        // the wrapper.
        if (v instanceof CustomSwipeBackLayout) {
            setDefaultBackground(((CustomSwipeBackLayout) v).getChildAt(0));
        } else {
            setDefaultBackground(v);
        }
    }

    private void setDefaultBackground(View view) {
        // A background already set in the layout is kept. The activity's resource id wins; 0 means
        // it has none, and the theme's window background is used instead.
        if (view != null && view.getBackground() == null) {
            int background_resId = baseActivity.getDefaultFragmentBackground();
            if (background_resId == 0) {
                view.setBackgroundResource(getDefaultBackgroundResource());
            } else {
                view.setBackgroundResource(background_resId);
            }
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return useNoAnimation ? noAnimation : super.onCreateAnimation(transit, enter, nextAnim);
    }

    protected int getDefaultBackgroundResource() {
        // getResourceId yields 0 when windowBackground is not a resource reference, and
        // setBackgroundResource(0) then leaves the view with no background. The array is recycled
        // because TypedArray instances are pooled.
        TypedArray a = getActivity().getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowBackground
        });
        int background = a.getResourceId(0, 0);
        a.recycle();
        return background;
    }
}
