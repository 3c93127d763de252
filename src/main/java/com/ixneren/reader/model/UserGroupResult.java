/*
 * Response model whose data object carries one group name string beside the BaseBean fields.
 */
package com.ixneren.reader.model;

public class UserGroupResult extends BaseBean {
    public class UserGroupData {

        public String group_name_str;
    }

    public UserGroupData data;
}
