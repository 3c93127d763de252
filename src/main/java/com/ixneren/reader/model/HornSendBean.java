package com.ixneren.reader.model;

/**
 * A horn message being composed: what is sent to the server, plus the prices and owned horns the
 * compose screen shows.
 */
public class HornSendBean extends BaseBean {

    public String content;
    public int horn_user_id;
    public int style_id;
    public int book_id;
    public String book_name;
    public int author_id;
    public String author_name;
    public int horn_target;
    public String horn_time;

    /**
     * From here down the fields serve the compose screen; the ones above make up the request.
     */
    public int hornCount;
    public int hornPrice;
    public int skinPrice;
    public String role;
    public String hornBgUrl;
}
