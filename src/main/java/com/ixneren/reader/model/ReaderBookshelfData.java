/*
 * Wraps one list of ReaderPageData.Shelf books in the field shelfList.
 */
package com.ixneren.reader.model;

import java.util.List;

public class ReaderBookshelfData extends BaseBean {

    public List<ReaderPageData.Shelf> shelfList;
}
