/*
 * Serializable user record holding profile, level and book-statistics fields behind plain getters
 * and setters. Gender is kept as an enum whose int codes (1 male, 0 female, 2 unknown) are
 * converted by toInt and fromInt, and getGenderString turns the code into a display label.
 * Identity is the numeric id alone, as equals shows. convertChatId2Id derives such an id from a
 * chat identifier without touching this object's state.
 */
package com.lordalio.content.bean.user;

import com.belsara.gluepudding.util.StringUtil;

import java.io.Serializable;

public class TagUser implements Serializable {
	private static final long serialVersionUID = 3878890490137869146L;
	private String avatar;
	private long id;
	/**
	 * Defaults to Male, so a user whose gender is never set reports code 1 and the male label.
	 */
	private Gender gender = Gender.Male;
	private int authorLevel;
	private int spenderLevel;
	private String nickName;
	private String chat_uid;
	private String verifyInfo;
	private String statusInfo;
	private int black_status;
	/** 作者自己的作品数 */
	protected int books_count;
	protected String [] bookNames = null;
	protected int book_favorer_count;
	protected int book_image_count;
	protected int book_word_count;
	protected long create_time;

	/**
	 * Takes the text after the first underscore and parses it as a long, so "u_42" gives 42.
	 * Returns 0 when the input is blank, has no underscore, or has a suffix that is not a number,
	 * such as "a_b_3", whose suffix "b_3" fails; the parse error is printed, not thrown. The local
	 * id shadows the field, so this object's id is never set.
	 */
	public long convertChatId2Id(String fromChatId) {
		long id =0;
		if (!StringUtil.isBlank(fromChatId)) {
			int idx = fromChatId.indexOf ("_");
			if (idx != -1) {
				int startPosition = idx + 1;
				try{
					id = Long.parseLong(fromChatId.substring(startPosition,fromChatId.length()));
				}catch(NumberFormatException e){
					e.printStackTrace();
				}
			}									
		}
		return id;
	}
	
	/**
	 * Two users are equal when their ids match, whatever their other fields hold; the same
	 * reference short-circuits to true.
	 */
	public boolean equals(Object obj){
		if(obj==this){
			return true;
		}
		TagUser tagUser = (TagUser)obj; 
		return this.id==tagUser.id;
	}
	
	public enum Gender
	{
		Male(1), 
		Female(0), 
		Unknown(2);
		private final int id;
		Gender(int _id) { id = _id; }
		public int toInt() { return id; }
		/**
		 * Maps 0 to Female and 1 to Male; any other code, such as 5 or -1, becomes Unknown, so
		 * fromInt(toInt(g)) gives g back for all three constants.
		 */
		public static Gender fromInt( int id) {
			return id == 0 ? Female : (id == 1 ? Male : Unknown);
		}
	};
	
	public TagUser()
	{
		super();
	}
	public int getAuthorLevel() {
		return authorLevel;
	}
	public String getAvatar() {
		return avatar;
	}
	public int getBlack_status() {
		return black_status;
	}
	public String[] getBookNames() {
		return bookNames;
	}
	public int getBook_favorer_count() {
		return book_favorer_count;
	}
	public int getBook_image_count() {
		return book_image_count;
	}
	public int getBook_word_count() {
		return book_word_count;
	}
	public int getBooks_count() {
		return books_count;
	}
	public String getChat_uid() {
		return chat_uid;
	}
	public long getCreate_time() {
		return create_time;
	}
	public Gender getGender() {
		return gender;
	}
	/**
	 * Reads the int code rather than comparing enum constants, and the starting value of ret is
	 * overwritten on either branch, so only code 0 yields the female label.
	 */
	public String getGenderString() {
		String ret = "女";
		if( gender.toInt() == 0 )
			ret = "女";  // 0 表示女
		else
			ret = "男";  // 1 -男 , 2 - 未知
		return ret;
	}
	public long getId() {
		return id;
	}
	public String getNickName() {
		return nickName;
	}
	public int getSpenderLevel() {
		return spenderLevel;
	}
	public String getStatusInfo() {
		return statusInfo;
	}
	public String getVerifyInfo() {
		return verifyInfo;
	}
	/**
	 * True only when StringUtil judges verifyInfo not blank; no other field affects it.
	 */
	public boolean isAuth()
	{
		return StringUtil.isNotBlank(verifyInfo);
	}
	public void setAuthorLevel(int authorLevel) {
		this.authorLevel = authorLevel;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setBlack_status(int black_status) {
		this.black_status = black_status;
	}
	public void setBookNames(String[] bookNames) {
		this.bookNames = bookNames;
	}
	public void setBook_favorer_count(int book_favorer_count) {
		this.book_favorer_count = book_favorer_count;
	}
	public void setBook_image_count(int book_image_count) {
		this.book_image_count = book_image_count;
	}
	public void setBook_word_count(int book_word_count) {
		this.book_word_count = book_word_count;
	}
	public void setBooks_count(int books_count) {
		this.books_count = books_count;
	}
	public void setChat_uid(String chat_uid) {
		this.chat_uid = chat_uid;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	public void setGender(Gender gender) {
		this.gender = gender;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setSpenderLevel(int spenderLevel) {
		this.spenderLevel = spenderLevel;
	}
	public void setStatusInfo(String statusInfo) {
		this.statusInfo = statusInfo;
	}
	public void setVerifyInfo(String verifyInfo) {
		this.verifyInfo = verifyInfo;
	}
	
}
