/*
 * Holds the autocomplete response; its data list reuses the SearchHistory type for result items.
 */
package com.ixneren.reader.model;

import java.util.List;

import test.greenDAO.bean.SearchHistory;

public class SearchAutoCmpData extends BaseBean{

    public List<SearchHistory> data; //自动补全结果集
}
