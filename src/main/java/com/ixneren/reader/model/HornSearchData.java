/*
 * Declares no fields; any content comes from the BaseBean it extends.
 */
package com.ixneren.reader.model;

public class HornSearchData extends BaseBean {
}
