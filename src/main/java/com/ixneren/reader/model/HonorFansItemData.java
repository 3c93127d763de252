package com.ixneren.reader.model;

/**
 * One fan of a book's honour ranking.
 */
public class HonorFansItemData extends BaseBean {

    public int rank_num;
    public String nick_name;
    public String avatar;
    /**
     * A long, so scores beyond the int range still fit.
     */
    public long fans_score;
    public int fans_level;
}
