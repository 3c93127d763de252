/*
 * Lays out a month of sign-in days in a RecyclerView, either the whole list or, when collapsed,
 * only the seven-day block that holds toDay. Each cell shows a day as signed (check icon), missed
 * but fillable (up to toDay, clickable) or future (greyed, not clickable). A click on a fillable
 * day goes to the OnFillClickListener set by setFillClickListener. getItemCount and
 * onBindViewHolder both derive the visible range from isShow and toDay, so they must change
 * together.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.UserSignBean;
import com.ixneren.reader.utils.ClickUtils;

import java.util.List;

public class SignDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private final List<UserSignBean.Date> date;
    /**
     * Day of month compared with each Date.date. It selects the collapsed week and decides which
     * unsigned days can be filled.
     */
    private final int toDay;
    private boolean isShow=false;

    public SignDateAdapter(Context context, List<UserSignBean.Date> date, int toDay, boolean isShow) {
        mLayoutInflater = LayoutInflater.from(context);
        this.date = date;
        this.toDay = toDay;
        this.isShow = isShow;
    }
    /**
     * Changes the item count without notifying the adapter, so the caller has to refresh the
     * RecyclerView after calling it.
     */
    public void isShow(boolean isShow){
        this.isShow=isShow;
    }


    @Override
    public int getItemCount() {
        // Expanded mode shows every day. Collapsed mode shows seven cells, or for toDay above 28
        // whatever remains after 28 entries, for example 3 cells for a 31-entry list.
        return isShow?date.size():toDay>28?date.size()-28:7;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sign_date, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Myholder) {
            Myholder myholder = (Myholder) holder;
            if (isShow){
                myholder.setData(date.get(position));
            }else {
                // Collapsed mode offsets each position by the start of toDay's week. toDay 17
                // falls in 15..21, so positions 0..6 bind entries 14..20.
                if (toDay<8){
                    if (position<7){
                        myholder.setData(date.get(position));
                    }
                }else if (toDay>=8&&toDay<=14){
                    myholder.setData(date.get(position+7));
                }else if (toDay>=15&&toDay<=21){
                    myholder.setData(date.get(position+14));
                }else if (toDay>=22&&toDay<=28){
                    myholder.setData(date.get(position+21));
                }else if (toDay>=29&&toDay<=31){
                    myholder.setData(date.get(position+28));
                }
            }
        }
    }

    public class Myholder extends RecyclerView.ViewHolder {

        TextView item_tv_content;
        View iv_sign;
        RelativeLayout rl_sign_parent;

        public Myholder(View view) {
            super(view);
            item_tv_content = view.findViewById(R.id.item_tv_content);
            iv_sign = view.findViewById(R.id.iv_sign);
            rl_sign_parent = view.findViewById(R.id.rl_sign_parent);


        }

        public void setData(UserSignBean.Date date) {
            if (date.status == 0) {
                iv_sign.setVisibility(View.GONE);
                if (date.date <= toDay) {
                    item_tv_content.setText("补");
                    rl_sign_parent.setBackgroundResource(R.drawable.shape_sign_bg);
                    item_tv_content.setTextColor(Color.parseColor("#f36421"));
                    // The throttled click hands this day to fillClickListener. The listener is
                    // read when the click happens, so it can be set after binding.
                    ClickUtils.setThrottledClickListener(rl_sign_parent, view -> {
                        if (fillClickListener != null)
                            fillClickListener.fillClickListener(date);
                    });
                } else {
                    item_tv_content.setText(date.date + "号");
                    rl_sign_parent.setBackgroundResource(R.drawable.shape_unsign_bg);
                    item_tv_content.setTextColor(Color.parseColor("#DEDEDE"));
                    // A recycled cell may still carry a fill listener from an earlier bind, so the
                    // listener is removed and clicking is turned off.
                    rl_sign_parent.setOnClickListener(null);
                    rl_sign_parent.setClickable(false);
                }
                item_tv_content.setTextSize(10);

            } else {
                iv_sign.setVisibility(View.VISIBLE);
                rl_sign_parent.setBackgroundResource(R.drawable.shape_sign_bg);
                item_tv_content.setTextColor(Color.parseColor("#f36421"));
                item_tv_content.setText(date.date + "号");
                item_tv_content.setTextSize(8);
                rl_sign_parent.setOnClickListener(null);
                rl_sign_parent.setClickable(false);

            }
        }
    }

    /**
     * Optional; a fill click with no listener set does nothing.
     */
    private OnFillClickListener fillClickListener;

    public void setFillClickListener(OnFillClickListener fillClickListener) {
        this.fillClickListener = fillClickListener;
    }

    public interface OnFillClickListener {
        void fillClickListener(UserSignBean.Date date);

    }


}
