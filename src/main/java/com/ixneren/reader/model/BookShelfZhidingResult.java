/*
 * Response bean that adds no fields beyond those of BaseBean.
 */
package com.ixneren.reader.model;

public class BookShelfZhidingResult extends BaseBean {
}
