/*
 * Binds consumption records into item_consume_record rows. Each record's product_type selects a
 * unit and two labels: a title prefix and a caption for the time. The value shown is price
 * followed by the unit, and the time is created_at formatted as year/month/day hour:minute.
 * Records whose unit is 元 then have their value rewritten with the price divided by 100.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.model.ConsumeRecordResult;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;

public class ConsumeRecordListAdapter extends BaseRecyclerAdapter<ConsumeRecordResult.DataBean> {
    /**
     * A single instance is reused for every bound row; the pattern separates the date parts with
     * slashes and omits seconds.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public ConsumeRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ConsumeRecordResult.DataBean>(parent, R.layout.item_consume_record) {
            @Override
            public void setData(ConsumeRecordResult.DataBean item) {
                super.setData(item);

                // Hold the title prefix and the time caption chosen by the switch below.
                StringBuilder tilte = new StringBuilder();
                StringBuilder content = new StringBuilder();
                String unit;
                // Types 2, 32, 104, 105 and 106 use 元; types 23, 100, 101, 102 and any unlisted
                // type use K币. The unit chosen here also decides, after the switch, whether the
                // price is divided by 100.
                switch (item.product_type) {
                    case 2:
                        unit = "元";
                        tilte.append("包月消费：");
                        content.append("消费时间");
                        break;
                    case 23:
                        unit = "K币";
                        tilte.append("订阅章节花费：");
                        content.append("订阅时间");
                        break;
                    case 32:
                        unit = "元";
                        tilte.append("红包消费：");
                        content.append("消费时间");
                        break;
                    case 100:
                        unit = "K币";
                        tilte.append("补签花费：");
                        content.append("补签时间");
                        break;
                    case 101:
                        unit = "K币";
                        tilte.append("抽奖花费：");
                        content.append("抽奖时间");
                        break;
                    case 102:
                        unit = "K币";
                        tilte.append("订阅全本花费：");
                        content.append("订阅时间");
                        break;
                    case 104:
                        unit = "元";
                        tilte.append("全站喇叭：");
                        content.append("使用时间");
                        break;
                    case 105:
                        unit = "元";
                        tilte.append("喇叭样式：");
                        content.append("使用时间");
                        break;
                    case 106:
                        unit = "元";
                        tilte.append("道具打赏：");
                        content.append("消费时间");
                        break;
                    default:
                        unit = "K币";
                        tilte.append("订阅其他花费：");
                        content.append("订阅时间");
                        break;
                }
                holder.setText(R.id.tv_consume_title, tilte.toString())
                        .setText(R.id.tv_consume_content, content.toString())
                        .setText(R.id.tv_consume_value, item.price + unit)
                        .setText(R.id.tv_consume_time, format.format(item.created_at));
                // Overwrites the value set just above, but only for 元 records; for example, a
                // price of 1500 is divided down to 15 before 元 is appended, while K币 records keep
                // the raw price.
                if(unit.equals("元")) holder.setText(R.id.tv_consume_value, item.price / 100 + unit);
            }
        };
    }

}
