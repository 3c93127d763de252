/*
 * Shows a full-screen popup at the bottom of the activity with a grid of share targets, and passes
 * the tapped target to ShareHelper. The constructor inflates the layout and fills the icon and
 * label lists from the platforms array. ShareAdapter draws each cell from those lists at the same
 * position as platforms, and onItemClick maps the tapped position back to a platform. setSharable
 * must be called before the user taps a target, because share returns without doing anything while
 * no Sharable is set.
 */
package com.ixneren.reader.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义分享框
 */
public class ShareDialog extends PopupWindow implements AdapterView.OnItemClickListener {
    /**
     * Filled by initData in the order of platforms, so index i in icons, labels and platforms
     * describes one target.
     */
    private List<Integer> icons = new ArrayList<>();
    private List<String> labels = new ArrayList<>();

    /**
     * The order here is the grid order: position 0 is WeChat Moments, position 1 is WeChat
     * friends.
     */
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN};

    private Activity mActivity;

    private Sharable sharable;

    public interface OnShareResultListener {
        void onShareSuccess(SHARE_MEDIA media);

        void onShareFailure(SHARE_MEDIA media);
    }

    private OnShareResultListener resultListener;

    public ShareDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        initView(activity);
    }

    /**
     * Returns this so the call can be chained with show().
     */
    public ShareDialog setSharable(Sharable sharable) {
        this.sharable = sharable;
        return this;
    }


    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_custom_board, null);
        // A tap on the root view outside the grid or the cancel button closes the popup.
        contentView.setOnClickListener(v -> dismiss());

        GridView shareBoardGV = contentView.findViewById(R.id.sbare_custom_board_gv);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        shareBoardGV.setOnItemClickListener(this);

        // Must run before the adapter is attached, because getView reads icons and labels by
        // position.
        initData();

        ShareAdapter shareAdapter = new ShareAdapter();
        shareBoardGV.setAdapter(shareAdapter);

        tvCancel.setOnClickListener(v -> dismiss());
        // 设置弹出窗口的View
        this.setContentView(contentView);
        // 设置弹出窗口的宽
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的高
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口可获取焦点
        this.setFocusable(true);
        // 设置弹出窗口背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }

    /**
     * Every entry in platforms needs a case here, so that icons and labels end up as long as
     * platforms, which getCount uses.
     */
    public void initData() {
        if (platforms != null) {
            for (int i = 0; i < platforms.length; i++) {
                switch (platforms[i]) {
                    case SINA:
                        icons.add(R.drawable.ic_share_board_sina);
                        labels.add("新浪微博");
                        break;
                    case WEIXIN:
                        icons.add(R.drawable.ic_share_board_weixin);
                        labels.add("微信好友");
                        break;
                    case WEIXIN_CIRCLE:
                        icons.add(R.drawable.ic_share_board_wxcircle);
                        labels.add("微信朋友圈");
                        break;
                    case QZONE:
                        icons.add(R.drawable.ic_share_board_qzone);
                        labels.add("QQ空间");
                        break;
                    case QQ:
                        icons.add(R.drawable.ic_share_board_qq);
                        labels.add("QQ好友");
                        break;
                }
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemId returns the position, so any real tap passes this check and the position
        // indexes platforms directly.
        if (id >= 0) {
            share(platforms[position]);
        }
    }

    class ShareAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count comes from platforms while getView reads icons and labels, so all three
            // must have the same length.
            return platforms.length;
        }

        @Override
        public Object getItem(int position) {
            return platforms[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // For example, position 1 shows the WeChat friends icon and the label 微信好友.
            View view = mActivity.getLayoutInflater().inflate(R.layout.share_custom_board_item, null);
            ImageView icon = view.findViewById(R.id.share_custom_board_item_icon);
            TextView label = view.findViewById(R.id.share_custom_board_item_text);
            icon.setImageResource(icons.get(position));
            label.setText(labels.get(position));
            return view;
        }
    }

    private void share(SHARE_MEDIA shareMeida) {
        if (sharable == null)
            return;


        // A new helper is built for each tap, with the full platforms array and, when one is set,
        // the result listener.
        ShareHelper helper = ShareHelper.create(mActivity, platforms);
        if (resultListener != null)
            helper.setListener(resultListener);

        helper.share(shareMeida, sharable);
    }

    /**
     * Anchored to the activity's decor view with no offset, so the activity window must already be
     * attached when this is called.
     */
    public void show() {
        showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
    }
}
