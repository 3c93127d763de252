/*
 * Shows a list of tasks, each row with a title, an award text and a state button whose label,
 * colors and enabled and selected flags depend on login status and the task's state code. A caller
 * registers an OnTaskClickListener through setOnTaskClickListener. Tapping the state button of any
 * row passes that row's TaskItemData to the listener. The listener field is read at click time, so
 * it may be set before or after rows are bound.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.model.TaskItemData;
import com.ixneren.reader.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.ixneren.reader.view.recyclerview.adapter.BaseViewHolder;

public class TaskAdapter extends BaseRecyclerAdapter<TaskItemData> {
    protected OnTaskClickListener onTaskClickListener;

    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TaskItemData>(parent, R.layout.item_task) {

            @Override
            public void setData(TaskItemData data) {
                super.setData(data);
                holder
                        .setText(R.id.task_title_tv, data.title.trim())
                        .setText(R.id.task_award_tv, data.text.trim())
                        .setText(R.id.task_state_tv, data.state);
                // Default colors are set on every bind because holders are reused. The branches
                // below override only some of them, so a "2" row keeps the task_main award color
                // set here.
                holder.setTextColor(R.id.task_title_tv, mContext.getResources().getColor(R.color.task_title));
                holder.setTextColor(R.id.task_award_tv, mContext.getResources().getColor(R.color.task_main));

                // Enabled and selected are reset first to clear flags left by an earlier row.
                // Without this, a disabled "2" row reused for a "1" row would stay disabled.
                holder.getView(R.id.task_state_tv).setEnabled(true);
                holder.getView(R.id.task_state_tv).setSelected(false);

                // Login status is checked before the state code, so a logged-out user sees the
                // to_login label whatever the state. A state other than "0", "1" or "2" keeps the
                // raw state text set above.
                if(!ReaderApplication.getInstance().isLogined()){
                    holder.getView(R.id.task_state_tv).setSelected(false);
                    holder.setText(R.id.task_state_tv, mContext.getResources().getString(R.string.to_login));
                    holder.setTextColor(R.id.task_award_tv, mContext.getResources().getColor(R.color.task_go));
                    holder.setTextColor(R.id.task_state_tv, mContext.getResources().getColor(R.color.task_get_ed_title));
                }else if(data.state.equals("0")){
                    holder.getView(R.id.task_state_tv).setSelected(false);
                    holder.setText(R.id.task_state_tv, mContext.getResources().getString(R.string.to_complete));
                    holder.setTextColor(R.id.task_award_tv, mContext.getResources().getColor(R.color.task_go));
                    holder.setTextColor(R.id.task_state_tv, mContext.getResources().getColor(R.color.task_get_ed_title));
                } else if(data.state.equals("2")){
                    holder.getView(R.id.task_state_tv).setEnabled(false);
                    holder.setText(R.id.task_state_tv, mContext.getResources().getString(R.string.get_ed));
                    holder.setTextColor(R.id.task_state_tv, mContext.getResources().getColor(R.color.task_get_ed));
                }else if(data.state.equals("1")){
                    holder.setText(R.id.task_state_tv, mContext.getResources().getString(R.string.get));
                    holder.getView(R.id.task_state_tv).setSelected(true);
                    holder.setTextColor(R.id.task_state_tv, mContext.getResources().getColor(R.color.white));
                }

                // A new listener is attached on each bind, so the lambda captures the current
                // row's data rather than the data first bound to this holder.
                holder.setOnClickListener(R.id.task_state_tv, view -> {
                    if (onTaskClickListener != null) {
                        onTaskClickListener.onTaskClick(data);
                    }
                });
            }
        };
    }

    public void setOnTaskClickListener(OnTaskClickListener onTaskClickListener) {
        this.onTaskClickListener = onTaskClickListener;
    }

    public interface OnTaskClickListener {
        void onTaskClick(TaskItemData data);
    }
}
