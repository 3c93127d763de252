/*
 * Has no members of its own beyond what BaseBean supplies.
 */
package com.ixneren.reader.model;

public class ReaderEndData extends BaseBean {
}
