/*
 * Holds the game-center response: data is a list of groups, each with an int type and its own
 * lists of game entries carrying name, texts, score, image and link.
 */
package com.ixneren.reader.model;

import java.util.List;

/**
 * <p>游戏中心<p/>
 */

public class GameCenterResult extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public int type;
        public List<ListsBean> lists;

        public static class ListsBean {
            public String game_name;
            public String des;
            public String s_title;
            public String score;
            public String img_url;
            public String url;
        }
    }
}
