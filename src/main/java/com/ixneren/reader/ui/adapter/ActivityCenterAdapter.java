/*
 * Binds activity-center entries into list rows that show a title, a subtitle and a cover image.
 * Each row is built by an anonymous holder whose setData fills the text views from one entry,
 * loads the cover with Glide and then resizes the cover view.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixneren.reader.R;
import com.ixneren.reader.model.ActivityListResult;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class ActivityCenterAdapter extends BaseRecyclerAdapter<ActivityListResult.ActivityistData> {
    public ActivityCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ActivityListResult.ActivityistData>(parent, R.layout.item_activity_center_list) {
            @Override
            public void setData(ActivityListResult.ActivityistData bookListData) {
                super.setData(bookListData);
                holder.setText(R.id.tv_content, bookListData.sub_title).setText(R.id.tv_title, bookListData.title);
                Glide.with(getContext()).load(bookListData.cover).into((ImageView) getView(R.id.iv_cover));

                // The cover is made full width, and a third of the screen width tall. For example,
                // a 1080 px screen gives a 360 px cover. The value is named width but is used as
                // the height.
                int width = ScreenUtils.getScreenWidth(mContext) / 3;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
                getView(R.id.iv_cover).setLayoutParams(layoutParams);
            }
        };
    }
}
