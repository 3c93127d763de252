/*
 * Extends BaseBean without adding any field or method of its own.
 */
package com.ixneren.reader.model;

public class SignResult extends BaseBean {
}
