/*
 * Serializable book entry that extends TagBook with per-reader state: last chapter read, load and
 * update status, favourite and sync flags, counts, and first, last and listed chapter ids. Several
 * flags are stored as ints and exposed as booleans, with only 1 meaning true. Nested data such as
 * author, tags, guard info and cartoon info is kept as JSON strings rather than objects. Some
 * TagBook accessors are overridden so that their values live in this class's own fields.
 */
package com.lordalio.content.db.model;

import java.io.Serializable;

/**
 * 书架／最近阅读的书
 * 
 *
 */
public class BookRead extends TagBook implements Serializable {

	private static final long serialVersionUID = 8189979152170287815L;
	
	private String last_read_chapterid;
	private int signed;
	private int isupdate;
	private int upateread;
	private long lastreadtime;
	private long loadtime;
	private int loadstatus;
	/**
	 * A new instance gets the current time plus 1,000,000 ms, about 16.7 minutes ahead, until
	 * setCreateTime replaces it.
	 */
	private long createTime = 1000000 + System.currentTimeMillis();
	private boolean isFinished = false;
	
	
	private boolean isSync = false; // 从服务器同步下来？ true是，否则 false
	private String uid;
	private int shareCount;
	private String firstChapterUrl = null;
	
	
	/**
	 * Raw int flag: isFav returns it as it is, while isbookFav treats only 1 as favourite, so a
	 * stored 2 comes back from isFav yet counts as not favourite.
	 */
	private int isFav = 0;
	private long favTime = 0;
	private boolean starred;
	private int order_type;
	private int rewardedCoins;
	private String summary;
	private long udpateTime;
	private long releaseTime;
	private long wordCount;

	private String authorJson = null; // Author对象的json字串
	private int commented;
	private String tagJson = null;  // Tag
	private String booktagsJson = null;  // List<Tag>
	
	private String chapterids = null;
	private long imageCount;
	private long commentCount;
	private long readerCount;
	private long chaperCount;
	private long bookShelfCount;

	private long lastDirectorySyncDate;
	private String firstChapterId;
	private String lastChapterId;

	private boolean guard_flag;
	private boolean user_guard_flag;//当前用户守护文章标记
	
	private String guardInfoJson = null; // BookGuardInfo对象的json字串
	
	private String cartoonInfoJson = null; // 漫画基本信息的josn
	
	
	public long getloadtime() {
		return loadtime;
	}

	public void setloadtime(long loadtime) {
		this.loadtime = loadtime;
	}
	
	/**
	 * Any stored value other than 1 reads as not loaded; the setter below only ever writes 1 or 0.
	 */
	public boolean isLoad() {
		return loadstatus==1;
	}
	public void setloadstatus(boolean isLoad) {
		this.loadstatus = isLoad?1:0;
	}

	private boolean isPublished;
	
	public long getLastreadtime() {
		return lastreadtime;
	}
	public void setLastreadtime(long lastreadtime) {
		this.lastreadtime = lastreadtime;
	}

	public int getUpateread() {
		return upateread;
	}

	public void setUpateread(int upateread) {
		this.upateread = upateread;
	}

	public int getIsupdate() {
		return isupdate;
	}

	public void setIsupdate(int isupdate) {
		this.isupdate = isupdate;
	}



	public String getUid() {
		uid = String.valueOf("uidxxxx");
		return uid;
	}
	
	public String getLast_read_chapterid() {
		return last_read_chapterid;
	}

	public void setLast_read_chapterid(String last_read_chapterid) {
		this.last_read_chapterid = last_read_chapterid;
	}

	public int getSigned() {
		return signed;
	}

	public void setSigned(int signed) {
		this.signed = signed;
	}

	public int getShareCount() {
		return shareCount;
	}
	
	
	/**
	 * Overrides TagBook's coin accessors so the count lives in this subclass's own field; the
	 * setter's parameter is the new count despite its name.
	 */
	@Override
	public int getRewardedCoins() {
		return rewardedCoins;
	}
	@Override
	public void setRewardedCoins(int getCoins) {
		this.rewardedCoins = getCoins;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public String getFirstChapterUrl() {
		return firstChapterUrl;
	}

	public void setFirstChapterUrl(String firstChapterUrl) {
		this.firstChapterUrl = firstChapterUrl;
	}

	/**
	 * Overrides TagBook to return this class's field, which holds the construction-time default
	 * unless setCreateTime was called.
	 */
	@Override
	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public long getUdpateTime() {
		return udpateTime;
	}

	public void setUdpateTime(long udpateTime) {
		this.udpateTime = udpateTime;
	}

	public long getReleaseTime() {
		return releaseTime;
	}

	public void setReleaseTime(long releaseTime) {
		this.releaseTime = releaseTime;
	}

	public long getWordCount() {
		return wordCount;
	}

	public void setWordCount(long wordCount) {
		this.wordCount = wordCount;
	}

	public boolean isSync() {
		return isSync;
	}

	public void setSync(boolean isSync) {
		this.isSync = isSync;
	}

	/**
	 * Returns the raw int, not a boolean; isbookFav gives the yes/no answer.
	 */
	public int isFav() {
		return isFav;
	}

	/**
	 * Starred state is kept in this class's field rather than TagBook's, through both overrides.
	 */
	@Override
	public boolean isStarred() {
		return starred;
	}
	@Override
	public void setStarred(boolean starred) {
		this.starred = starred;
	}
	
	public boolean isbookFav() {
		return isFav==1;
	}
	public void setFav(int isFav) {
		this.isFav = isFav;
	}

	public long getFavTime() {
		return favTime;
	}

	public void setFavTime(long favTime) {
		this.favTime = favTime;
	}
	
	/**
	 * order_type likewise overrides TagBook's accessors and is held here.
	 */
	@Override
	public int getOrder_type() {
		return order_type;
	}

	@Override
	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}

	public String getAuthorJson() {
		return authorJson;
	}

	public void setAuthorJson(String authorJson) {
		this.authorJson = authorJson;
	}

	public long getImageCount() {
		return imageCount;
	}

	public long getCommentCount() {
		return commentCount;
	}

	public long getReaderCount() {
		return readerCount;
	}

	public long getChaperCount() {
		return chaperCount;
	}

	public long getBookShelfCount() {
		return bookShelfCount;
	}

	public void setImageCount(long imageCount) {
		this.imageCount = imageCount;
	}

	public void setCommentCount(long commentCount) {
		this.commentCount = commentCount;
	}

	public void setReaderCount(long readerCount) {
		this.readerCount = readerCount;
	}

	public void setChaperCount(long chaperCount) {
		this.chaperCount = chaperCount;
	}

	public void setBookShelfCount(long bookShelfCount) {
		this.bookShelfCount = bookShelfCount;
	}

	public long getLastDirectorySyncDate() {
		return lastDirectorySyncDate;
	}

	public void setLastDirectorySyncDate(long lastDirectorySyncDate) {
		this.lastDirectorySyncDate = lastDirectorySyncDate;
	}

	public String getFirstChapterId() {
		return firstChapterId;
	}

	public String getLastChapterId() {
		return lastChapterId;
	}

	public void setFirstChapterId(String firstChapterId) {
		this.firstChapterId = firstChapterId;
	}

	public void setLastChapterId(String lastChapterId) {
		this.lastChapterId = lastChapterId;
	}
	
	/**
	 * Stored as an int like loadstatus: only 1 reads as commented, and setCommented writes 1 or 0.
	 */
	public boolean isCommented() {
		return commented==1;
	}

	public void setCommented(boolean commented) {
		this.commented = commented?1:0;
	}

	public String getTagJson() {
		return tagJson;
	}

	public void setTagJson(String tagJson) {
		this.tagJson = tagJson;
	}

	public String getBooktagsJson() {
		return booktagsJson;
	}

	public void setBooktagsJson(String booktagsJson) {
		this.booktagsJson = booktagsJson;
	}
	
	public boolean isFinished() {
		return isFinished;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}
	
	public boolean isPublished() {
		return isPublished;
	}

	public void setPublished(boolean isPublished) {
		this.isPublished = isPublished;
	}

	public boolean isGuard_flag() {
		return guard_flag;
	}

	/**
	 * Returns the stored JSON text unparsed; nothing here checks that it is valid or that it
	 * matches BookGuardInfo.
	 */
	public String getGuardInfoJson() {
		return guardInfoJson;
	}

	public void setGuardInfoJson(String guardInfoJson) {
		this.guardInfoJson = guardInfoJson;
	}

	/**
	 * Kept as raw text like the other JSON fields; the getter and setter pass it through
	 * unchanged.
	 */
	public String getCartoonInfoJson() {
		return cartoonInfoJson;
	}

	public void setCartoonInfoJson(String cartoonInfoJson) {
		this.cartoonInfoJson = cartoonInfoJson;
	}

	public void setGuard_flag(boolean guard_flag) {
		this.guard_flag = guard_flag;
	}

	public boolean isUser_guard_flag() {
		return user_guard_flag;
	}

	public void setUser_guard_flag(boolean user_guard_flag) {
		this.user_guard_flag = user_guard_flag;
	}

	/**
	 * Chapter ids are held as one string; this class neither splits nor validates it.
	 */
	public String getChapterids() {
		return chapterids;
	}

	public void setChapterids(String chapterids) {
		this.chapterids = chapterids;
	}
	
	
}
