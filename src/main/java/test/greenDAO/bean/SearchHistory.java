package test.greenDAO.bean;

/**
 * One searched word (key) with its value; is_history marks the entries stored from the user's own
 * searches, as against suggestions from the server.
 */
public class SearchHistory {

    /**
     * Long rather than long, so an entry can exist without an id.
     */
    private Long id;
    private String key;
    private String value;
    /**
     * Boxed, so it can be null; unboxing a null from getIs_history throws NullPointerException.
     */
    private Boolean is_history;

    public SearchHistory() {
    }

    public SearchHistory(Long id) {
        this.id = id;
    }

    public SearchHistory(Long id, String key, String value, Boolean is_history) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.is_history = is_history;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getIs_history() {
        return is_history;
    }

    public void setIs_history(Boolean is_history) {
        this.is_history = is_history;
    }
}
