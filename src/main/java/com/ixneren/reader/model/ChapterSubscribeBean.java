package com.ixneren.reader.model;

/**
 * Request body of a chapter subscription: chapter_ids holds the chapter ids, comma separated.
 */
public class ChapterSubscribeBean {

    public String access_token;
    public String app_key;
    /**
     * Three chapters, for example, go as "101,102,103".
     */
    public String chapter_ids;
}
