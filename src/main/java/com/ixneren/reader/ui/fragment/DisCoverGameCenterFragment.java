/*
 * Loads the game center list when the fragment first becomes visible with no rows. On the first
 * result the rows are added directly. Later results are compared against the current rows with
 * DiffUtil, matching rows by type and comparing each entry's image and name, and then the
 * adapter's data is replaced and only the changes are sent. Clicking a row of type 4 or 5 opens
 * its first entry's address in a web view.
 */
package com.ixneren.reader.ui.fragment;

import android.support.v7.util.DiffUtil;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.component.AppComponent;
import com.ixneren.reader.model.GameCenterResult;
import com.ixneren.reader.ui.activity.WebViewActivity;
import com.ixneren.reader.ui.adapter.GameCenterListAdapter;
import com.ixneren.reader.ui.contract.GameCenterContract;
import com.ixneren.reader.ui.presenter.GameCenterPresenter;

import java.util.List;

public class DisCoverGameCenterFragment extends BaseRVFragment<GameCenterPresenter, GameCenterResult.DataBean>
        implements GameCenterContract.View {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gamecenter;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initDatas() {
        initAdapter(GameCenterListAdapter.class, false,false,false);
    }

    @Override
    public void configViews() {
    }


    @Override
    public void onRefresh() {
        // Only asks the presenter again; the rows are replaced later in showGameCenter.
        mPresenter.getGameCenterData();
    }

    @Override
    public void showError(Exception e) {
        loaddingError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    public void scrollToTop() {
        // Guarded because this may be called before the view has been created.
        if(mRecyclerView != null){
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showGameCenter(GameCenterResult gameCenterResult) {
        // The diff is used only when rows already exist; an empty adapter takes the new rows
        // directly.
        if(mAdapter.getCount() > 0){
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback(){
                @Override
                public int getOldListSize() {
                    return mAdapter.getAllData().size();
                }

                @Override
                public int getNewListSize() {
                    return gameCenterResult.data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    GameCenterResult.DataBean oldDataBean = mAdapter.getItem(oldItemPosition);
                    GameCenterResult.DataBean newDataBean = gameCenterResult.data.get(newItemPosition);

                    // Rows match by type alone, so old row 0 of type 4 and new row 0 of type 4
                    // count as the same row, and their entries are then compared.
                    if(oldDataBean.type == newDataBean.type){
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // 判断两个item里面的内容是否是一样的
                    boolean isContentSame = false;
                    GameCenterResult.DataBean oldDataBean = mAdapter.getItem(oldItemPosition);
                    GameCenterResult.DataBean newDataBean = gameCenterResult.data.get(newItemPosition);

                    List<GameCenterResult.DataBean.ListsBean> oldDataBeanList = oldDataBean.lists;
                    List<GameCenterResult.DataBean.ListsBean> newDataBeanList = newDataBean.lists;
                    // Contents match only when both lists have the same length and every entry at
                    // the same index has an equal img_url and game_name; for example, two entries
                    // against three always count as changed, and other fields are ignored.
                    int length = oldDataBeanList.size();
                    if(length == newDataBeanList.size()){
                        for (int i=0;i < length;i++){
                            GameCenterResult.DataBean.ListsBean oldListsBean = oldDataBeanList.get(i);
                            GameCenterResult.DataBean.ListsBean newListsBean = newDataBeanList.get(i);
                            if (!oldListsBean.img_url.equals(newListsBean.img_url) || !oldListsBean.game_name.equals(newListsBean.game_name)){
                                return isContentSame;
                            }
                        }
                        isContentSame = true;
                    }
                    return isContentSame;
                }
            },true);
            // 重置数据
            mAdapter.getRealAllData().clear();
            mAdapter.getRealAllData().addAll(gameCenterResult.data);
            // Change notifications are sent after the data is swapped, so the adapter reports the
            // new rows.
            diffResult.dispatchUpdatesTo(mAdapter);
        }else{
            mAdapter.addAll(gameCenterResult.data);
        }
    }

    @Override
    public void onItemClick(int position) {
        GameCenterResult.DataBean dataBean = mAdapter.getItem(position);
        // Only types 4 and 5 respond to a tap, and they use the first entry of the row's list;
        // rows of other types do nothing.
        if(dataBean.type == 4 || dataBean.type == 5){
            GameCenterResult.DataBean.ListsBean listsBean =  dataBean.lists.get(0);
            WebViewActivity.startActivity(mContext,listsBean.url);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The data is loaded lazily: only when the fragment becomes visible and has no rows yet,
        // so showing it again after a load does not refetch.
        if(isVisible && mAdapter.getCount() == 0){
            onRefresh();
        }
    }
}
