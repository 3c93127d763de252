/*
 * Shows monthly sign-in reward entries in a list, reusing each row view through a ViewHolder kept
 * in its tag. A row's status string picks the button text, colour, background and enabled state.
 * The entry text and award are rendered as two HTML font lines. Button clicks go, with row
 * position and item, to the OnGetSignAwardClickListener set through setGetSignAwaedClickListener.
 * The constructor passes no list, so items arrive through ArrayAdapter's add methods.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.UserSignBean;
import com.ixneren.reader.utils.ClickUtils;

public class SignDateVerAdapter extends ArrayAdapter<UserSignBean.MonthItem> {
    private final Context context;
    /**
     * Layout id inflated for each new row, with no parent.
     */
    private final int resource;

    public SignDateVerAdapter(Context context, int resource) {
        super(context,resource);
        this.context=context;
        this.resource=resource;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Only a new row is inflated and has its two text views looked up; a recycled row reuses
        // the holder stored in its view tag.
        if (convertView==null){
            holder=new ViewHolder();
            convertView=View.inflate(context,resource,null);
            holder.tv_get_content = convertView.findViewById(R.id.tv_get_content);
            holder.tv_get = convertView.findViewById(R.id.tv_get);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }
        holder.setData(getItem(position),position);
    return convertView;
    }

    public class ViewHolder{
         TextView tv_get_content;
         TextView tv_get;


        public void setData(final UserSignBean.MonthItem item, final int position) {
            // default has no break and sits just above "0", so it falls into the "0" branch. Any
            // status other than "1" or "2", such as "3", shows as pending.
            switch (item.status){
                default:
                case "0":
                    tv_get.setText("待完成");
                    tv_get.setTextColor(Color.parseColor("#ff5f5f"));
                    tv_get.setEnabled(false);
                    tv_get.setBackgroundResource(R.drawable.shape_sign_unfinished);
                    tv_get_content.setText(Html.fromHtml("<font color='#989898'size='7'>"+item.text+"</font><br/>"+"<font color='#FF9664'size='6'>"+item.award+"</font>"));
                    break;
                case "1":
                    tv_get.setText("领取");
                    tv_get.setTextColor(Color.parseColor("#5dc026"));
                    // Only status "1" enables the button; the other branches disable it.
                    tv_get.setEnabled(true);
                    tv_get.setBackgroundResource(R.drawable.shape_sign_get);
                    tv_get_content.setText(Html.fromHtml("<font color='#989898'size='7'>"+item.text+"</font><br/>"+"<font color='#FF9664'size='6'>"+item.award+"</font>"));
                    break;
                case "2":
                    tv_get.setText("已领取");
                    tv_get.setTextColor(Color.parseColor("#c2c2c2"));
                    tv_get.setEnabled(false);
                    tv_get.setBackgroundResource(R.drawable.shape_sign_already_received);
                    // A claimed entry greys the award line as well as the text line.
                    tv_get_content.setText(Html.fromHtml("<font color='#989898'size='7'>"+item.text+"</font><br/>"+"<font color='#989898'size='6'>"+item.award+"</font>"));
                    break;

            }
            // Registered on every bind so the callback gets this row's position and item, not
            // those of an earlier bind.
            ClickUtils.setThrottledClickListener(tv_get, view -> {
                if (listener!=null)
                    listener.onGetSignAwardClick(position,item);

            });
        }


    }
    private OnGetSignAwardClickListener listener;
    public void setGetSignAwaedClickListener(OnGetSignAwardClickListener listener){
        this.listener=listener;
    }
    public interface OnGetSignAwardClickListener{
        void onGetSignAwardClick(int position, UserSignBean.MonthItem item);
    }
}
