package com.lordalio.content.db.model;

/**
 * A book as the shelf lists it: the order it is sorted by, when it was added, whether it is
 * starred and the coins rewarded to it. BookRead keeps these values.
 */
public abstract class TagBook {

	public abstract int getRewardedCoins();

	public abstract void setRewardedCoins(int coins);

	/**
	 * Only a getter here: when a book was added is not changed through this class.
	 */
	public abstract long getCreateTime();

	public abstract boolean isStarred();

	public abstract void setStarred(boolean starred);

	public abstract int getOrder_type();

	public abstract void setOrder_type(int orderType);
}
