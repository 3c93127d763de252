/*
 * Records an ad item that was removed: its title and subtitle, ad link and type, data type, the
 * book it points to with that book's categories, and when it was deleted. It is a plain mutable
 * bean with boxed fields, so every field can be null, and unlike BookShelf none of its getters
 * substitute defaults.
 */
package test.greenDAO.bean;

public class DeletedAdEntity  {

    /**
     * Row id, independent of bookid; null for instances from the no-argument constructor.
     */
    private Long id;
    private String title;
    private String sub_title;
    private String ad_url;
    private Integer ad_type;
    /**
     * No default applies here: getData_type returns null when unset, whereas BookShelf reports 5
     * for the same field.
     */
    private Integer data_type;

    /**
     * Book fields mirror the names in BookShelf, but getBookid here returns null rather than 0
     * when no id was set.
     */
    private Long bookid;
    private String bookname;
    private String author;
    private String cover;
    private String category1;
    private String category1_name;
    private String category2;
    private String category2_name;

    /**
     * Deletion time as a Long with no unit or default in this class; it stays null unless passed
     * to the full constructor or set.
     */
    private Long delete_time;

    /**
     * Leaves all fields null.
     */
    public DeletedAdEntity() {
    }

    public DeletedAdEntity(Long id) {
        this.id = id;
    }

    /**
     * Stores each argument unchanged in the field of the same name; several String parameters sit
     * next to each other, such as category1 through category2_name, so a swapped pair still
     * compiles.
     */
    public DeletedAdEntity(Long id, String title, String sub_title, String ad_url, Integer ad_type, Integer data_type, Long bookid, String bookname,
                    String author, String cover, String category1, String category1_name,
                    String category2, String category2_name, Long delete_time) {
        this.id = id;
        this.title = title;
        this.sub_title = sub_title;
        this.ad_url = ad_url;
        this.ad_type = ad_type;
        this.data_type = data_type;
        this.bookid = bookid;
        this.bookname = bookname;
        this.author = author;
        this.cover = cover;
        this.category1 = category1;
        this.category1_name = category1_name;
        this.category2 = category2;
        this.category2_name = category2_name;
        this.delete_time = delete_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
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

    public Integer getData_type() {
        return data_type;
    }

    public void setData_type(Integer data_type) {
        this.data_type = data_type;
    }

    public Long getBookid() {
        return bookid;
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

    public Long getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(Long delete_time) {
        this.delete_time = delete_time;
    }

}
