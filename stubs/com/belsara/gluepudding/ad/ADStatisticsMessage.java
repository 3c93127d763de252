// Stand-in for the ad layer's ADStatisticsMessage: the counts of one ad position that the tracker reports.
package com.belsara.gluepudding.ad;

public class ADStatisticsMessage {
    private String ad_vendor_id;
    private String ad_vendor_info;
    private String ad_position;
    private String ad_position_info;
    private int ad_request;
    private int ad_click;
    private int ad_show;

    public String getAd_vendor_id() {
        return ad_vendor_id;
    }

    public String getAd_vendor_info() {
        return ad_vendor_info;
    }

    public String getAd_position() {
        return ad_position;
    }

    public String getAd_position_info() {
        return ad_position_info;
    }

    public int getAd_request() {
        return ad_request;
    }

    public int getAd_click() {
        return ad_click;
    }

    public int getAd_show() {
        return ad_show;
    }
}
