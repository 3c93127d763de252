/*
 * Extends ChapterRead with reader state and makes the chapter Parcelable so it can pass between
 * Android components. Its parcel form carries fifteen ChapterRead fields, written by writeToParcel
 * and read back in the same order by the Parcel constructor. Reader-side state never crosses a
 * parcel and comes back at its defaults: the load state, parsed lines, page type, show flag,
 * attachment names and preview path. Two chapters are equal when their chapter ids match.
 */
package com.lordalio.content.bean.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lordalio.content.bean.PageMode;
import com.lordalio.content.bean.span.TyCharSequence;
import com.lordalio.content.db.model.ChapterRead;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * ClassName: ReadChapter
 * @Description: 阅读章节
 */
public class ReadChapter extends ChapterRead implements Parcelable{
	/**
	 * Fixed version id for Java serialization; changing it stops earlier serialized chapters from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Distinct load-state codes stored in LoadType, which starts at -1 and so matches none of them
	 * until set.
	 */
	public final static int LOADTYPE_LOADED = 0x10010;
	public final static int LOADTYPE_FAIL = 0x10020;
    public final static int LOADTYPE_ING = 0x10030;
	public final static int LOADTYPE_UNLOAD = 0x10040;//处理中断状况
	/**
	 * 章节当前页显示状态
	 */
	private boolean showstatus;
	/**
	 * 章节的附件文件名称列表
	 */
	private List<String> attchmentFileNameList = new ArrayList<String>();
	/**
	 * 预览文件路径
	 */
	private String previewFilePath = null;
	
	public boolean isShowstatus() {
		return showstatus;
	}
	
	public void setShowstatus(boolean showstatus) {
		this.showstatus = showstatus;
	}
	
	public List<String> getAttchmentFileNameList() {
		return attchmentFileNameList;
	}
	
	public void setAttchmentFileNameList(List<String> attchmentFileNameList) {
		this.attchmentFileNameList = attchmentFileNameList;
	}
	
	public String getPreviewFilePath() {
		return previewFilePath;
	}
	
	public void setPreviewFilePath(String previewFilePath) {
		this.previewFilePath = previewFilePath;
	}
	
	public File getPreviewFile(){
		// Builds a new File on each call; returns null when no preview path is set.
		return previewFilePath == null ? null : new File(previewFilePath);
	}
	
	public boolean previewFileIsExist(){
		// False for a null path; otherwise checks the file system on each call.
		return previewFilePath == null ? false : (new File(previewFilePath)).exists();
	}
	
    /**
     * Load类型加载状态，重要！ ，以下为常用类型
     * 加载失败
     * 加载完成
     * 正在加载
     * 取消加载（LRU时）
     * 解析后的行
     */
    public int LoadType= -1;
    /**
     * Package-private. putChapterLines refills this same list, so a reference from getChapterLines
     * sees the new lines; passing this list itself to putChapterLines leaves it empty.
     */
    ArrayList<TyCharSequence> lines = new ArrayList<TyCharSequence>();
    
    public ArrayList<TyCharSequence> getChapterLines() {
		return lines;
	}

	public void putChapterLines(ArrayList<TyCharSequence> value) {
		lines.clear();
		lines.addAll(value);
	}

	public PageMode type=PageMode.Page;
	public ReadChapter(){}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
	 * a field on only one side shifts every later read.
	 */
	public ReadChapter(Parcel in){
		this.setChapterId(in.readString());
		this.setBookId(in.readString());
		this.setChapterName(in.readString());
		this.setWordCount(in.readInt());
		this.setImageCount(in.readInt());
		this.setTimeStamp_value(in.readLong());
		this.setTimeStamplocal(in.readString());
		this.setOrderValue(in.readDouble());
		this.setHtmlUrl(in.readString());
		this.setAttchmentnames(in.readString());
		this.setLocalRead(in.readInt());
		this.setSubscript_flag(in.readInt());
		this.setUser_subscript_flag(in.readInt());
		this.setChapter_coins(in.readInt());
		this.setPromot_chapter_coins(in.readInt());
 	}
	
	public static final Creator<ReadChapter> CREATOR = new Creator<ReadChapter>() {

		@Override
		public ReadChapter createFromParcel(Parcel source) {
			return new ReadChapter(source);
		}

		@Override
		public ReadChapter[] newArray(int size) {
			return new ReadChapter[size];
		}
	};
	
	@Override
	public int describeContents() {
		// 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public boolean equals(Object o){
		// Identity shortcut; otherwise chapters match on chapter id, and two null ids count as
		// equal. A null argument or an object of another class throws instead of returning false.
		if(o == this){
			return true;
		}
		ReadChapter x = (ReadChapter)o;
		return TextUtils.equals(this.getChapterId(), x.getChapterId());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here is the parcel format and must stay in step with the Parcel constructor.
		dest.writeString(this.getChapterId());
		dest.writeString(this.getBookId());
		dest.writeString(this.getChapterName());
		dest.writeInt(this.getWordCount());
		dest.writeInt(this.getImageCount());
		dest.writeLong(this.getTimeStamp_value());
		dest.writeString(this.getTimeStamplocal());
		dest.writeDouble(this.getOrderValue());
		dest.writeString(this.getHtmlUrl());
		dest.writeString(this.getAttchmentnames());
		dest.writeInt(this.getLocalRead());
		dest.writeInt(this.getSubscript_flag());
		dest.writeInt(this.getUser_subscript_flag());
		dest.writeInt(this.getChapter_coins());
		dest.writeInt(this.getPromot_chapter_coins());
	}

}
