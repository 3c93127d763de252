/*
 * Drives a three-row list for composing a horn message: row 0 is a preview header, row 1 a grid of
 * selectable styles, and row 2 the message text with change and next buttons. setMyKits must
 * supply the HornSendBean before setDatas, which fills that bean from the first entry of each
 * list. The holders then keep writing the current text, style, background and price into that same
 * bean, which getHornInfo returns. The current text and style indexes are shared across holders,
 * and each text or style change is reported to the OnStyleChangeListener.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.reader.R;
import com.ixneren.reader.model.HornData;
import com.ixneren.reader.model.HornSendBean;

import java.util.ArrayList;
import java.util.Map;

public class HornStep1Adapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Lets the bottom row load the text and notify the listener only on its first bind; it is
     * never set back to true, so later rebinds keep the text the user has chosen.
     */
    private boolean needNotify = true;//是否需要刷新

    private OnStyleChangeListener mStyleChangeListener;

    private HornData mDatas = new HornData();//大喇叭数据
    private HornSendBean mHornSendBean;//接口传值

    /**
     * Index into content.lists; change cycles it and the bottom row reads it.
     */
    private int mCurHornTextIndex;//当前大喇叭文字下标
    /**
     * Index into style.lists of the selected style, set by the style grid's click handler.
     */
    private int mCurImgTextIndex;//当前大喇叭图片下标
    private String mHornText;//大喇叭寄语

    public HornSendBean getHornInfo() {
        return mHornSendBean;
    }

    /**
     * Expects non-empty style, content and explain lists, because get(0) is called on each, and
     * mHornSendBean must already be set through setMyKits. The first style is preselected, and the
     * price falls back to 0 only when the price list is empty.
     */
    public void setDatas(HornData datas) {
        this.mDatas = datas;
        mDatas.data.style.lists.get(0).isChecked = true;
        mHornSendBean.content = mDatas.data.content.lists.get(0).content;
        mHornSendBean.style_id = mDatas.data.style.lists.get(0).id;
        mHornSendBean.role = mDatas.data.explain.lists.get(0).content;
        mHornSendBean.hornPrice = mDatas.data.price.lists.size() == 0 ? 0 : mDatas.data.price.lists.get(0).price;
        mHornSendBean.hornBgUrl = mDatas.data.style.lists.get(0).img;
        notifyDataSetChanged();
    }

    public void setImages(Map<String, String> images) {

        notifyDataSetChanged();
    }

    public void setMyKits(HornSendBean hornInfo) {
        this.mHornSendBean = hornInfo;
    }

    public HornStep1Adapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View root;
        switch (viewType) {
            case 0:
                root = LayoutInflater.from(mContext).inflate(R.layout.item_horn_head, parent, false);
                holder = new PreviewViewHolder(root);
                break;
            case 1:
                root = LayoutInflater.from(mContext).inflate(R.layout.item_horn_body, parent, false);
                holder = new StylesViewHolder(root);
                break;
            case 2:
                root = LayoutInflater.from(mContext).inflate(R.layout.item_horn_fooder, parent, false);
                holder = new BottomViewHolder(root);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The preview is refreshed only when some style is checked, and setData runs once for each
        // checked style.
        if (position == 0) {
            PreviewViewHolder viewHolder = (PreviewViewHolder) holder;
            for (int i = 0; i < mDatas.data.style.lists.size(); i++) {
                if (mDatas.data.style.lists.get(i).isChecked) {
                    viewHolder.setData(mDatas.data);
                }
            }
        } else if (position == 1) {
            ((StylesViewHolder) holder).setData(mDatas.data.style.lists);
        } else if (position == 2) {
            ((BottomViewHolder) holder).setData(mDatas.data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // With at least one style all three rows exist; otherwise the list is empty, so no holder
        // ever binds against missing data.
        if (mDatas == null || mDatas.data == null || mDatas.data.style == null || mDatas.data.style.lists.size() <= 0) {
            return 0;
        } else {
            return 3;
        }
    }

    /**
     * 头部预览部分
     */
    class PreviewViewHolder extends RecyclerView.ViewHolder {

        private PreviewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(HornData.DataBean data) {
        }
    }

    /**
     * 底部操作部分
     */

    class BottomViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_horn_content)
        TextView mTvContent;//中心寄语
        @Bind(R.id.tv_horn_describe)
        TextView mTvHornDescribe;//大喇叭身份

        private String role;

        private BottomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The role is read from the first explain entry on every bind, but the message text, skin
         * price and listener call happen only while needNotify is true, which is the first bind
         * after construction.
         */
        private void setData(HornData.DataBean data) {
            role = data.explain.lists.get(0).content;
            mTvHornDescribe.setText(role);
            if (needNotify) {
                mHornText = mDatas.data.content.lists.get(mCurHornTextIndex).content;
                mHornSendBean.content = mHornText;
                mHornSendBean.skinPrice = mDatas.data.style.lists.get(mCurHornTextIndex).price;
                mTvContent.setText(mHornText);
                mStyleChangeListener.onStyleChange(data.style.lists.get(0).img, mHornText);
                needNotify = false;
            }
        }

        /**
         * 更换 切换文字
         */
        @OnClick(R.id.btn_change)
        void change() {
            // Wraps round: with three texts the index runs 0, 1, 2, 0. The preview keeps the
            // currently selected style image, taken from mCurImgTextIndex.
            if (mCurHornTextIndex == mDatas.data.content.lists.size() - 1) {
                mCurHornTextIndex = 0;
            } else {
                mCurHornTextIndex++;
            }

            mHornText = mDatas.data.content.lists.get(mCurHornTextIndex).content;
            mHornSendBean.content = mHornText;
            mTvContent.setText(mHornText);
            mStyleChangeListener.onStyleChange(mDatas.data.style.lists.get(mCurImgTextIndex).img, mHornText);
        }

        /**
         * 点击下一步
         */
        @OnClick(R.id.next_step)
        void nextStep() {

        }
    }

    /**
     * 样式部分
     */

    class StylesViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rv_horn_style)
        RecyclerView mRecyclerView;

        HornTypeAdapter mAdapter;

        private StylesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each styles holder owns one inner HornTypeAdapter, laid out as a two-column grid.
            mAdapter = new HornTypeAdapter(mContext);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            mRecyclerView.setAdapter(mAdapter);
        }

        public void setData(ArrayList<HornData.DataBean.StyleBean.ListsBean> styles) {
            mAdapter.setData(styles);
            // On a click only the clicked style is marked checked; its image, price and id are
            // copied into the send bean, the change is reported, and the position becomes the
            // current style. The outer notifyDataSetChanged then rebinds this row, which hands the
            // list back to the grid so the new check marks show.
            mAdapter.setOnClickListener((view, position) -> {
                for (int i = 0; i < mDatas.data.style.lists.size(); i++) {
                    mDatas.data.style.lists.get(i).isChecked = position == i;
                    mHornSendBean.hornBgUrl = mDatas.data.style.lists.get(position).img;
                    mHornSendBean.skinPrice = mDatas.data.style.lists.get(position).price;
                    mStyleChangeListener.onStyleChange(mDatas.data.style.lists.get(position).img, mHornText);
                    mHornSendBean.style_id = mDatas.data.style.lists.get(position).id;
                    mCurImgTextIndex = position;
                    mHornText = mDatas.data.content.lists.get(mCurHornTextIndex).content;

                }
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Must be set before the bottom row binds or a style is clicked, since both call the listener
     * without a null check.
     */
    public void setStyleChangeListener(OnStyleChangeListener styleChangeListener) {
        this.mStyleChangeListener = styleChangeListener;
    }

    /**
     * Receives the selected style's background image url and the current message text whenever
     * either of them changes.
     */
    public interface OnStyleChangeListener {
        void onStyleChange(String url, String mHornText);
    }
}
