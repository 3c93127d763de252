/*
 * Request body for a paged book list filtered by category and a min_kb/max_kb range, with
 * sort_type and 20 items per page by default.
 */
package com.ixneren.reader.model.request;

public class FinishedBookListBody {


    public int category;
    public String max_kb;
    public String min_kb;
    public int page;
    public int num = 20;
    public String sort_type;
    private String app_key = "YOUR_APP_KEY";


}
