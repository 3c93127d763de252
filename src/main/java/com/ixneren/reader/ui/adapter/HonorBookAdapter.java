/*
 * Binds honor book gift rows from one layout, showing each gift's image and a count line built
 * from numbers.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.HonorBookItemData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class HonorBookAdapter extends BaseRecyclerAdapter<HonorBookItemData> {
    public HonorBookAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder<HonorBookItemData> baseViewHolder = new BaseViewHolder<HonorBookItemData>(parent, R.layout.item_honor_book) {
            @Override
            public void setData(HonorBookItemData honorBookItemData) {
                super.setData(honorBookItemData);
                // Default label, replaced below for entries whose name contains "hb".
                holder.setText(R.id.honor_book_gift_name, String.format(mContext.getString(R.string.get_gift_number), honorBookItemData.numbers));
                holder.setImageResource(R.id.honor_book_gift_image, honorBookItemData.image);
                // These entries use the get_gift_yuan template instead; above 1000, every 到 in it
                // is followed by a line break, so 1500 wraps while 1000 stays on one line.
                if (!TextUtils.isEmpty(honorBookItemData.name) && honorBookItemData.name.contains("hb")) {
                    String string = mContext.getString(R.string.get_gift_yuan);
                    if (honorBookItemData.numbers > 1000) {
                        string = string.replace("到", "到\n");
                    }
                    String format = String.format(string, honorBookItemData.numbers);
                    holder.setText(R.id.honor_book_gift_name, format);
                }
            }
        };
        return baseViewHolder;
    }

}
