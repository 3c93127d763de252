/*
 * Serializable per-book count record with total, today and peak figures, an update time and a
 * stored earlier count. isupPpNum decides whether today's count has risen above that earlier
 * count, treating the earlier count as zero unless the last update fell on the current day.
 */
package com.lordalio.content.db.model;

import com.ixneren.gluepudding.util.TimeParser;

import java.io.Serializable;

public class BookPumpKin implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private int count;
	private int today_count;
	private String bookID;
	private long update_time;
	private int old_ppkin;
	private int ID;
	private String most_day_local;
	private int most_count;

	public String getBookID() {
		return bookID;
	}

	public int getCount() {
		return count;
	}

	public int getMost_count() {
		return most_count;
	}

	public String getMost_day_local() {
		return most_day_local;
	}

	public int getOld_ppkin() {
		return old_ppkin;
	}

	public int getToday_count() {
		return today_count;
	}

	public long getUpdate_time() {
		return update_time;
	}

	/**
	 * update_time is divided by 1000 just as currentTimeMillis is, so it is kept in milliseconds.
	 * The reset writes the field, so calling this changes state. With today_count 3 and old_ppkin
	 * 5, a last update yesterday resets old_ppkin to 0 and returns true, while an update today
	 * returns false. An update_time of 0 always resets.
	 */
	public boolean isupPpNum() {
		// the previous count only counts when the last update was today
		boolean flag = (0 != update_time) && 
		TimeParser.formatDay(update_time/1000).equals(TimeParser.formatDay(System.currentTimeMillis()/1000));
		if(!flag){
			old_ppkin = 0;
		}
		return today_count>old_ppkin;
	}
	
	

	public void setBookID(String bookID) {
		this.bookID = bookID;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMost_count(int most_count) {
		this.most_count = most_count;
	}

	public void setMost_day_local(String most_day_local) {
		this.most_day_local = most_day_local;
	}

	public void setOld_ppkin(int old_ppkin) {
		this.old_ppkin = old_ppkin;
	}

	public void setToday_count(int today_count) {
		this.today_count = today_count;
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}
	

	
	
	
	

}
