/*
 * An empty BaseBean subclass; it adds no fields or methods of its own.
 */
package com.ixneren.reader.model;

public class PhoneNumCheckResult extends BaseBean {
}
