/*
 * Response to a package claim: fuli_info carries the sender's name, the amount and its valid_days.
 */
package com.ixneren.reader.model;

public class BenefitPackageSuccessResult extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public FuliInfoBean fuli_info;

        public static class FuliInfoBean {
            public String send_user_name;
            public int amount;
            public int valid_days;
        }
    }
}
