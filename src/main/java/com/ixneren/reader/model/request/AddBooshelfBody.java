/*
 * Request body with access_token, book_id, chapter_id and a fixed private app_key.
 */
package com.ixneren.reader.model.request;

public class AddBooshelfBody {
    private String app_key = "YOUR_APP_KEY";
    public String access_token;
    public String book_id;
    public String chapter_id;
}
