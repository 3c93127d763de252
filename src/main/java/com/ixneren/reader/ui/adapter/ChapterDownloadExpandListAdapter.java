/*
 * Shows chapters for download selection as an expandable list; groups are in groupList and each
 * group's chapters are at the matching index of itemList. Group and child rows are recycled
 * through holder objects kept as view tags. Ticking a group checkbox updates the selection flags
 * of that group and its chapters that are not yet downloaded. It then redraws the list and posts a
 * RefreshDownloadChapterPrice event on the default EventBus.
 */
package com.ixneren.reader.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.model.ChildItem;
import com.ixneren.reader.model.GroupItem;
import com.ixneren.reader.support.RefreshDownloadChapterPrice;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChapterDownloadExpandListAdapter extends BaseExpandableListAdapter {

	private Context mContext = null;
	private ExpandableListView expandableListView;
	private List<GroupItem> groupList = null;
	/**
	 * Indexed in parallel with groupList: entry i holds the chapters of group i, and every lookup
	 * here relies on both lists lining up.
	 */
	private List<List<ChildItem>> itemList = null;

	public ChapterDownloadExpandListAdapter(Context context,ExpandableListView expandableListView, List<GroupItem> g,List<List<ChildItem>> c) {
		this.expandableListView = expandableListView;
		this.mContext = context;
		this.groupList = g;
		this.itemList = c;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return itemList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Reuses the holder stored in the view's tag when a recycled view is passed, so findViewById
	 * runs only when a row is first inflated.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.chapter_pay_choose_child, null);
			viewHolder = new ChildViewHolder();
			viewHolder.tvChild_status = (TextView) convertView
					.findViewById(R.id.chapter_pay_child_fileExist);
			viewHolder.tvChild_chaptername = (TextView) convertView
					.findViewById(R.id.tvChild_chaptername);
			viewHolder.tvChild_price = (TextView) convertView
					.findViewById(R.id.tvChild_price);
			viewHolder.chbChild = (CheckBox) convertView
					.findViewById(R.id.chbChild);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ChildViewHolder) convertView.getTag();
		}
		
		ChildItem childItem = (ChildItem) itemList.get(groupPosition).get(childPosition);
		viewHolder.chbChild.setChecked(childItem.isSelected());
		// A chapter with a price above 0 and free set to 1 shows subscribed or free-with-monthly,
		// depending on subscribe; otherwise it shows its price in K coins. A price of 0 or less
		// shows free.
		if (childItem.getPrice() > 0) { // 收费章节
			if (childItem.getFree() == 1) {
				if (childItem.getSubscribe() == 1) { // 已订购
					viewHolder.tvChild_price.setText("已订购");
				} else {
					viewHolder.tvChild_price.setText("包月免费");
				}
			} else {
				viewHolder.tvChild_price.setText(childItem.getPrice() + "K币");
			}
		} else {
			viewHolder.tvChild_price.setText("免费");
		}
		
		// Downloaded chapters show the status text and hide the checkbox with INVISIBLE, which
		// keeps its space so rows stay aligned.
		if (childItem.isDownloaded()){
			viewHolder.tvChild_status.setVisibility(View.VISIBLE);
			viewHolder.chbChild.setVisibility(View.INVISIBLE);
		}else {
			viewHolder.tvChild_status.setVisibility(View.INVISIBLE);
			viewHolder.chbChild.setVisibility(View.VISIBLE);
		}
		viewHolder.tvChild_chaptername.setText(childItem.getName());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return itemList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, in line with hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.chapter_pay_choose_group, null);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.tvGroup = convertView.findViewById(R.id.tvGroup);
			groupViewHolder.chbGroup = convertView.findViewById(R.id.chbGroup);
			groupViewHolder.tvGroup_download = convertView.findViewById(R.id.chapter_pay_group_exist);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		GroupItem groupItem = (GroupItem) groupList.get(groupPosition);
		// Same swap as for children: a downloaded group hides its checkbox and shows the status
		// text.
		if (groupItem.isDownloaded()){
			groupViewHolder.chbGroup.setVisibility(View.INVISIBLE);
			groupViewHolder.tvGroup_download.setVisibility(View.VISIBLE);
		}else {
			groupViewHolder.chbGroup.setVisibility(View.VISIBLE);
			groupViewHolder.tvGroup_download.setVisibility(View.INVISIBLE);
		}
		groupViewHolder.chbGroup.setChecked(groupItem.isSelected());
		// Set on every call because a recycled view may now show another group, and the lambda
		// captures this groupPosition. The checkbox has already toggled when the lambda runs, so
		// its new state is copied to the group and to each chapter not yet downloaded; downloaded
		// chapters keep their flag.
		groupViewHolder.chbGroup.setOnClickListener(v->{
				boolean isChecked = groupViewHolder.chbGroup.isChecked();
				groupList.get(groupPosition).setSelected(isChecked);
				for (ChildItem childItem : itemList.get(groupPosition)) {
					if (!childItem.isDownloaded()){
						childItem.setSelected(isChecked);
					}
				}
				// Redrawing refreshes the child checkboxes, and the event is posted only after the
				// flags are updated.
				notifyDataSetChanged();
			EventBus.getDefault().post(new RefreshDownloadChapterPrice());
		});
		groupViewHolder.tvGroup.setText(groupItem.getName());
		return convertView;
	}

	/**
	 * Always reports non-empty, even when there are no groups.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static class ChildViewHolder {
		TextView tvChild_status;
		TextView tvChild_chaptername;
		TextView tvChild_price;
		CheckBox chbChild;
	}

	static class GroupViewHolder {
		TextView tvGroup;
		TextView tvGroup_download;
		CheckBox chbGroup;
	}
}
