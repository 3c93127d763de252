/*
 * Empty subclass of BaseBean with no fields, constructors or methods.
 */
package com.ixneren.reader.model;

public class SearchHotWordsData extends BaseBean {
}
