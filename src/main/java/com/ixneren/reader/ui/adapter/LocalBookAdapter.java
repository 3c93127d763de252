/*
 * Binds rows of a local file browser. Each row is a map with "image", "name", "size", "file" and
 * "checked" entries. showData picks an icon and fills the labels, then counts bookshelf records
 * whose file path equals the row's file. For a plain file, that count decides whether the row
 * shows a selection checkbox or an already-imported marker; a directory gets neither.
 */
package com.ixneren.reader.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import test.greenDAO.dao.BookShelfDao;

public class LocalBookAdapter extends MyBaseAdapter {

	public LocalBookAdapter(List<?> lists) {
		super(lists);
	}

	@Override
	public int getItemLayoutId(int position) {
		// Every position uses the same row layout, so the list has a single view type.
		return R.layout.item_local;
	}

	@Override
	public Object createViewHolder(View convertView, int position) {
		ViewHolder holder = new ViewHolder();
		holder.imageView = convertView.findViewById(R.id.image_local_book);
		holder.name = convertView.findViewById(R.id.name);
		holder.size = convertView.findViewById(R.id.size);
		holder.checkBox = convertView.findViewById(R.id.cb_local_check);
		holder.flag = convertView.findViewById(R.id.tv_local_import);
		return holder;
	}

	@Override
	public void showData(int position, Object baseHolder, Object itemData, Object currentObject) {
		ViewHolder holder = (ViewHolder)baseHolder;
		HashMap<String, Object> map = (HashMap<String, Object>)currentObject;
		// An "image" value of "0" marks a directory. Any other value, or a missing key, gets the
		// text-file icon.
		if(map.get("image")!=null && map.get("image").equals("0"))
			holder.imageView.setImageResource(R.drawable.dir);
		else
			holder.imageView.setImageResource(R.drawable.txt);
		holder.name.setText(map.get("name").toString());
		// A missing "size" entry makes toString throw, and the catch then hides the size label
		// instead of failing the whole row.
		try {
			holder.size.setText(map.get("size").toString());
		} catch (Exception e) {
			e.printStackTrace();
			holder.size.setVisibility(View.GONE);
		}

		// a file already on the bookshelf counts as imported
		int hasImport = ReaderApplication.getInstance().getDaoSession().getBookShelfDao()
				.queryBuilder()
				.where(BookShelfDao.Properties.FilePath.eq(map.get("file").toString()))
				.build().list().size();
		
		// The "file" entry must hold a java.io.File. Its toString path is also the value compared
		// against FilePath in the query above.
		if(((File)map.get("file")).isDirectory()){
			holder.checkBox.setVisibility(View.GONE);
			holder.flag.setVisibility(View.GONE);
		} else {
			// With a count of 0 the checkbox shows and the marker hides. With a count of 1 or
			// more, the marker shows and the checkbox hides.
			holder.checkBox.setVisibility(hasImport == 0 ? View.VISIBLE : View.GONE);
			holder.flag.setVisibility(hasImport != 0 ? View.VISIBLE : View.GONE);
			// "checked" must be a non-null Boolean, since unboxing null throws here.
			holder.checkBox.setChecked((Boolean) map.get("checked"));
		}
	}
	static class ViewHolder {
		ImageView imageView;
		TextView name;
		TextView size;
		CheckBox checkBox;
		TextView flag;
	}
}
