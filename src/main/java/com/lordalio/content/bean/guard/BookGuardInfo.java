/*
 * Holds a book's guard summary: a list of leading users as TagUser objects and a separate user
 * count, with plain accessors and no checks between the two.
 */
package com.lordalio.content.bean.guard;

import com.lordalio.content.bean.user.TagUser;

import java.util.List;

public class BookGuardInfo {
	private List<TagUser> topUser;
	private int userCount;
	
	public BookGuardInfo() {
		super();
	}

	public List<TagUser> getTopUser() {
		return topUser;
	}

	public int getUserCount() {
		return userCount;
	}

	public void setTopUser(List<TagUser> topUser) {
		this.topUser = topUser;
	}

	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}


}
