/*
 * Records a book being opened: the book's name, its id in bid and the open time, plus a row id,
 * all boxed and null until set. Getters return the stored values unchanged, with no defaults.
 */
package test.greenDAO.bean;

public class OpenHistory {

    private Long id;

    private String bookName;
    private Long openTime;
    private Long bid;

    public OpenHistory() {
    }

    public OpenHistory(Long id) {
        this.id = id;
    }

    /**
     * Takes arguments in field order and stores them without checks.
     */
    public OpenHistory(Long id, String bookName, Long openTime, Long bid) {
        this.id = id;
        this.bookName = bookName;
        this.openTime = openTime;
        this.bid = bid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public Long getBid() {
        return bid;
    }

    public void setBid(Long bid) {
        this.bid = bid;
    }
}
