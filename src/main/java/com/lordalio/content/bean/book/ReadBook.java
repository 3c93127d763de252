/*
 * Extends BookRead with fields used while reading: author, guard info, a pumpkin record,
 * recommendation text, cartoon info, tags and chapter load counters. Tags are kept twice: as a
 * string list that converts to and from a comma-joined string, and as a BookTag list that is
 * refilled in place. Nothing here reads storage or the network; callers set all state.
 */
package com.lordalio.content.bean.book;

import com.lordalio.content.bean.guard.BookGuardInfo;
import com.lordalio.content.bean.user.TagUser;
import com.lordalio.content.db.model.BookPumpKin;
import com.lordalio.content.db.model.BookRead;
import com.belsara.gluepudding.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * ClassName: ReadBook
 * @Description: 阅读书籍对象
 */
public class ReadBook extends BookRead {
	
	/**
	 * Fixed version id for Java serialization; changing it stops earlier serialized books from
	 * deserializing.
	 */
	private static final long serialVersionUID = -1901524210587506857L;
	
	/**
	 * 阅读书籍的作者
	 */
	private TagUser author;
	
	private boolean inEssaycontest;
	
	/**
	 * 是否已经检查更新
	 */
	private boolean ischeck=false;
	
	/**
	 * 是否打赏了一叠小麦
	 */
	private BookPumpKin pumpKin = null;
	
	/**
	 * Starts empty, but setTagList(List) may store null, which getStrTagList tolerates and
	 * getTagList returns as it is.
	 */
	private List<String> tagList = new ArrayList<String>();
	
	/**
	 * The list object never changes; setBookTagsList empties and refills it, so references taken
	 * from getBookTags see the updates.
	 */
	private ArrayList<BookTag> bookTags = new ArrayList<BookTag>();
	
	public ArrayList<BookTag> getBookTags() {
		return bookTags;
	}
	private String recommendMsg;//书籍推荐信息
	private boolean isPublic = true;
	
	private CartoonInfo cartoon_info;
	/**
	 * 书籍守护信息，条目为空表示无守护对象
	 */
	private BookGuardInfo guardInfo;
	public BookGuardInfo getGuardInfo() {
		return guardInfo;
	}
	public void setGuardInfo(BookGuardInfo guardInfo) {
		this.guardInfo = guardInfo;
	}
	public String getRecommendMsg() {
		return recommendMsg;
	}
	public void setRecommendMsg(String recommendMsg) {
		this.recommendMsg = recommendMsg;
	}
	public CartoonInfo getCartoon_info() {
		return cartoon_info;
	}
	public void setCartoon_info(CartoonInfo cartoon_info) {
		this.cartoon_info = cartoon_info;
	}
	/**
	 * 最近加载的章节个数
	 */
	private int loadSize;
	/**
	 * 加载成功的章节个数
	 */
	private int loadfinishsize;
	
	public int getLoadSize() {
		return loadSize;
	}
	public void setLoadSize(int loadSize) {
		this.loadSize = loadSize;
	}
	public int getLoadfinishsize() {
		return loadfinishsize;
	}
	public void setLoadfinishsize(int loadfinishsize) {
		this.loadfinishsize = loadfinishsize;
	}
	/**
	 * Clears before copying, so passing the list from getBookTags leaves it empty, and a null
	 * argument throws at addAll after the clear.
	 */
	public void setBookTagsList(ArrayList<BookTag> tags) {
		bookTags.clear();
		bookTags.addAll(tags);
	}
	/**
	 * 
	 * @return 是否参加征文活动
	 */
	public boolean isInEssaycontest() {
		return inEssaycontest;
	}
	/**
	 * 签约书籍是否可见（num=0不可见1可见）
	 * @return
	 */
	public int isPublic() {
		// Reports visibility as 1 or 0 rather than as a boolean; the flag defaults to true, so an
		// untouched book reports 1.
		return isPublic?1:0;
	}
	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}
	public void setInEssaycontest(boolean inEssaycontest) {
		this.inEssaycontest = inEssaycontest;
	}	
	
	public BookPumpKin getPumpKin() {
		return pumpKin;
	}
	
	public void setPumpKin(BookPumpKin pumpKin) {
		this.pumpKin = pumpKin;
	}
	
	public TagUser getAuthor() {
		return author;
	}
	
	public void setAuthor(TagUser author) {
		this.author = author;
	}

	public List<String> getTagList() {
		return tagList;
	}
	
	/**
	 * Every tag except the last is followed by a comma, and the last is appended alone, so there
	 * is no trailing comma. ["a","b","c"] gives "a,b,c"; an empty or null list gives an empty
	 * string.
	 */
	public String getStrTagList() {
		StringBuilder sb = new StringBuilder();
		if(tagList != null){
			for (int i=0;i<tagList.size()-1;i++) {
				sb.append(tagList.get(i))
				   .append(",");
			}
			if(tagList.size() > 0) {
				sb.append(tagList.get(tagList.size()-1));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Always installs a new list. Splits on commas and skips pieces that StringUtil.isNotEmpty
	 * rejects, so "a,b" gives [a, b]; a tag containing a comma does not survive a round trip
	 * through getStrTagList.
	 */
	public void setTagList(String stagList) {
		tagList = new ArrayList<String>();
		if(StringUtil.isNotEmpty(stagList)) {
			String[] array = stagList.split(",");
			if(array != null) {
				for (int i=0;i<array.length;i++) {
					if(StringUtil.isNotEmpty(array[i])){
						tagList.add(array[i]);
					}
				}	
			}
		}
	}
	
	/**
	 * Keeps the caller's list itself, not a copy, so later changes made by the caller show here.
	 */
	public void setTagList(List<String> tagList) {
		this.tagList = tagList;
	}
	
	public boolean ischeck() {
		return ischeck;
	}
	
	public void setcheck(boolean value) {
		ischeck=value;
	}
	
}
