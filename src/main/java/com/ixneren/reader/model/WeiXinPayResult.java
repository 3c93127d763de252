/*
 * Declares no fields; everything it holds is inherited from BaseBean.
 */
package com.ixneren.reader.model;

public class WeiXinPayResult extends BaseBean {
}
