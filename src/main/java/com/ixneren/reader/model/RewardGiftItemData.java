package com.ixneren.reader.model;

/**
 * One reward choice of the reward dialog: its price in yuan, picture and whether it is chosen.
 */
public class RewardGiftItemData extends BaseBean {

    /**
     * Whole yuan, not fen as in HornData: 6 means six yuan.
     */
    public int price;
    public int image;
    public boolean isChecked;
}
