/*
 * Holds one list, interList, of ReaderPageData.Content interaction entries.
 */
package com.ixneren.reader.model;

import java.util.List;

public class InteractionListData extends BaseBean {

    public List<ReaderPageData.Content> interList;
}
