/*
 * Holds one bookshelf entry as a mutable bean: the book's identity and categories, the reader's
 * last position, the latest update, local-file data and ad fields, each boxed so any can be null.
 * Most getters return the stored value unchanged, but getBookid, getData_type and
 * getLast_update_chapter_time return 0, 5 and 0 for null while the fields themselves keep the
 * null. The four share methods build the thumbnail, title, text and link from cover, bookname,
 * intro and bookid, and ignore the platform argument.
 */
package test.greenDAO.bean;

import android.text.TextUtils;

import com.ixneren.reader.interfaces.Sharable;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Implements the sharing interface only through the four methods at the end; everything above them
 * is plain storage.
 */
public class BookShelf implements Sharable {

    /**
     * Row id, kept separate from bookid; getId returns it as stored, so it is null for instances
     * made with the no-argument constructor.
     */
    private Long id;
    /**
     * 书籍ID
     */
    private Long bookid;
    /**
     * 书名
     */
    private String bookname;
    /**
     * 作者
     */
    private String author;
    /**
     * 封面URL
     */
    private String cover;
    /**
     * 最近阅读时间
     */
    private Long lastReaderTime;
    /**
     * 最近阅读的章节的id
     */
    private Long chapterid;
    /**
     * 最近阅读的章节的名称
     */
    private String lastReadChapteridName;
    /**
     * 最近阅读的进度
     */
    private Integer progress;
    /**
     * 加入到书架中的时间
     */
    private Long addShelfTime;
    /**
     * 最近更新章节的id
     */
    private Long lastUpdateChatperId;
    /**
     * 最近更新章节的名称
     */
    private String lastUpdateChatperName;
    /**
     * 是否本地图书
     */
    private Boolean isLocalBook;
    /**
     * 文件路径
     */
    private String filePath;
    /**
     * Has no default: getUpdate returns null until a value is set, so callers unboxing it to
     * boolean must check for null first.
     */
    private Boolean update;
    /**
     * 简介
     */
    private String intro;
    /**
     * 标识书架上是哪个用户的书
     */
    private String uid;
    /**
     * 一级分类编号
     */
    private String category1;
    /**
     * 一级分类名称
     */
    private String category1_name;
    /**
     * 二级分类编号
     */
    private String category2;
    /**
     * 二级分类名称
     */
    private String category2_name;

    private String comefrom;//来源
    /**
     * The default of 5 is applied only in getData_type; the field itself stays null, and the full
     * constructor stores a null argument as given.
     */
    private Integer data_type;//类型，默认为5

    /**
     * Stored and returned unchanged; nothing in this class reads the ad fields.
     */
    private String ad_url;
    private Integer ad_type;

    /**
     * Like the other Long fields without a defaulting getter, this stays null until set, so
     * comparisons on it need a null check.
     */
    private Long set_top_time;

    private Integer priority;//优先级

    //最近更新时间
    private Long last_update_chapter_time;

    /**
     * Free-form string; this class does not check or interpret its value.
     */
    private String book_status;

    /**
     * Leaves every field null; the defaulting getters still report bookid 0, data_type 5 and
     * last_update_chapter_time 0.
     */
    public BookShelf() {
    }

    public BookShelf(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument into the field of the same name with no checks or defaults. Several
     * neighbouring parameters share a type, such as lastReaderTime and chapterid, addShelfTime and
     * lastUpdateChatperId, or the four category strings, so swapping two of them still compiles
     * and silently stores the wrong values.
     */
    public BookShelf(Long id, Long bookid, String bookname, String author,
                     String cover, Long lastReaderTime, Long chapterid,
                     String lastReadChapteridName, Integer progress, Long addShelfTime, Long lastUpdateChatperId, String lastUpdateChatperName, Boolean isLocalBook, String filePath, Boolean update,
                     String intro, String uid, String category1, String category1_name, String category2, String category2_name, String comefrom, Integer data_type, String ad_url,
                     Integer ad_type, Long set_top_time, Integer priority, Long last_update_chapter_time, String book_status) {
        this.id = id;
        this.bookid = bookid;
        this.bookname = bookname;
        this.author = author;
        this.cover = cover;
        this.lastReaderTime = lastReaderTime;
        this.chapterid = chapterid;
        this.lastReadChapteridName = lastReadChapteridName;
        this.progress = progress;
        this.addShelfTime = addShelfTime;
        this.lastUpdateChatperId = lastUpdateChatperId;
        this.lastUpdateChatperName = lastUpdateChatperName;
        this.isLocalBook = isLocalBook;
        this.filePath = filePath;
        this.update = update;
        this.intro = intro;
        this.uid = uid;
        this.category1 = category1;
        this.category1_name = category1_name;
        this.category2 = category2;
        this.category2_name = category2_name;
        this.comefrom = comefrom;
        this.data_type = data_type;
        this.ad_url = ad_url;
        this.ad_type = ad_type;
        this.set_top_time = set_top_time;
        this.priority = priority;
        this.last_update_chapter_time = last_update_chapter_time;
        this.book_status = book_status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBookid() {
        // The conditional mixes int 0 with Long, so the result is unboxed to long and boxed again;
        // a null bookid yields 0, e.g. new BookShelf().getBookid() returns 0.
        return bookid == null ? 0 : bookid;
    }

    public void setBookid(Long bookid) {
        this.bookid = bookid;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getLastReaderTime() {
        return lastReaderTime;
    }

    public void setLastReaderTime(Long lastReaderTime) {
        this.lastReaderTime = lastReaderTime;
    }

    public Long getChapterid() {
        return chapterid;
    }

    public void setChapterid(Long chapterid) {
        this.chapterid = chapterid;
    }

    public String getLastReadChapteridName() {
        return lastReadChapteridName;
    }

    public void setLastReadChapteridName(String lastReadChapteridName) {
        this.lastReadChapteridName = lastReadChapteridName;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Long getAddShelfTime() {
        return addShelfTime;
    }

    public void setAddShelfTime(Long addShelfTime) {
        this.addShelfTime = addShelfTime;
    }

    public Long getLastUpdateChatperId() {
        return lastUpdateChatperId;
    }

    public void setLastUpdateChatperId(Long lastUpdateChatperId) {
        this.lastUpdateChatperId = lastUpdateChatperId;
    }

    public String getLastUpdateChatperName() {
        return lastUpdateChatperName;
    }

    public void setLastUpdateChatperName(String lastUpdateChatperName) {
        this.lastUpdateChatperName = lastUpdateChatperName;
    }

    public Boolean getIsLocalBook() {
        return isLocalBook;
    }

    public void setIsLocalBook(Boolean isLocalBook) {
        this.isLocalBook = isLocalBook;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Boolean getUpdate() {
        return update;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCategory1() {
        return category1;
    }

    public void setCategory1(String category1) {
        this.category1 = category1;
    }

    public String getCategory1_name() {
        return category1_name;
    }

    public void setCategory1_name(String category1_name) {
        this.category1_name = category1_name;
    }

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getCategory2_name() {
        return category2_name;
    }

    public void setCategory2_name(String category2_name) {
        this.category2_name = category2_name;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public Integer getData_type() {
        // Returns 5 when data_type is null, matching the field's stated default; an explicit value
        // such as 3 is returned as is.
        return data_type == null ? 5 : data_type;
    }

    public void setData_type(Integer data_type) {
        this.data_type = data_type;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public Integer getAd_type() {
        return ad_type;
    }

    public void setAd_type(Integer ad_type) {
        this.ad_type = ad_type;
    }

    public Long getSet_top_time() {
        return set_top_time;
    }

    public void setSet_top_time(Long set_top_time) {
        this.set_top_time = set_top_time;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getLast_update_chapter_time() {
        // Null becomes 0, so an ascending sort on this time puts entries with no recorded update
        // first.
        return last_update_chapter_time == null ? 0 : last_update_chapter_time;
    }

    public void setLast_update_chapter_time(Long last_update_chapter_time) {
        this.last_update_chapter_time = last_update_chapter_time;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    /**
     * 分享封面图
     *
     * @param platform 分享平台
     * @return 封面图
     */
    @Override
    public String getSharedThumb(SHARE_MEDIA platform) {
        // Returns the raw cover field for every platform, so it is null when no cover was set.
        return cover;
    }

    /**
     * 分享标题
     *
     * @param platform 分享平台
     * @return 分享标题
     */
    @Override
    public String getShareTitle(SHARE_MEDIA platform) {
        // String concatenation turns a null bookname into the text null inside the title; the
        // surrounding fixed text is the same for every platform.
        return "我正在读墨香书城的好书《" + bookname + "》，超给力~";
    }

    /**
     * 分享内容
     *
     * @param platform 分享平台
     * @return 分享内容
     */
    @Override
    public String getShareContent(SHARE_MEDIA platform) {
        // TextUtils.isEmpty is true for both null and an empty string, so either case falls back
        // to the fixed sentence; any other intro is shared unchanged.
        return TextUtils.isEmpty(intro) ? "这本书超赞哦，一起来围观啊" : intro;
    }

    /**
     * 分享URL
     *
     * @param platform 分享平台
     * @return 分享URL
     */
    @Override
    public String getShareUrl(SHARE_MEDIA platform) {
        // Reads the bookid field directly rather than through getBookid, so an unset id appears as
        // null in the link instead of 0; a bookid of 1024 gives a path ending in /book/1024.html.
        return "http://h5.reader.example/book/" + bookid + ".html";
    }
}
