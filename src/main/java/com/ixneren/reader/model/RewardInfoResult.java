/*
 * Defines nothing itself; it is BaseBean under another type name.
 */
package com.ixneren.reader.model;

public class RewardInfoResult extends BaseBean {
}
