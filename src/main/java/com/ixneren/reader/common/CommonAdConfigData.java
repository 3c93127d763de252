/*
 * Plain data holder for ad setup. Its data field carries a list of ADChance entries, one app id
 * per ad channel, and a key per channel for each of five screen locations. Every field is public
 * and stays null until something fills it.
 */
package com.ixneren.reader.common;

import com.ixneren.reader.model.BaseBean;
import com.belsara.gluepudding.ad.ADChance;

import java.util.List;

public class CommonAdConfigData extends BaseBean {

    public AdDataBean data;

    public static class AdDataBean {
        public List<ADChance> ad_config;
        public AdChannelAppIDBean ad_config_appid;
        public AdLocationBean ad_config_positon;
    }

    public static class AdChannelAppIDBean {
        public String CHANNEL_TOUTIAO;
        public String CHANNEL_GUANGDIANTONG;
        public String CHANNEL_BAIDU;
        public String CHANNEL_360;
        public String CHANNEL_AFP;
    }

    public static class AdLocationBean {
        public AdLocationKeyBean location_book_shelf;
        public AdLocationKeyBean location_home_carousel_first;
        public AdLocationKeyBean location_read_content_small;
        public AdLocationKeyBean location_read_content_big;
        public AdLocationKeyBean location_splash;

        /**
         * Has the same five channel fields as AdChannelAppIDBean, but each set belongs to a single
         * location.
         */
        public static class AdLocationKeyBean {
            public String CHANNEL_TOUTIAO;
            public String CHANNEL_GUANGDIANTONG;
            public String CHANNEL_BAIDU;
            public String CHANNEL_360;
            public String CHANNEL_AFP;
        }
    }
}
