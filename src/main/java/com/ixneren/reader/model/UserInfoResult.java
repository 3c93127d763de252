/*
 * An empty BaseBean subclass that declares no data of its own.
 */
package com.ixneren.reader.model;

public class UserInfoResult extends BaseBean {
}
