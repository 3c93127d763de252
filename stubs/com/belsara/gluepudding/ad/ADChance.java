// Stand-in for the ad layer's ADChance: one ad location's channels and their chances, as the server's ad config gives them.
package com.belsara.gluepudding.ad;

import java.util.List;

public class ADChance {
    private String location;
    private List<String> channel_list;
    private List<String> chance_list;

    public String getLocation() {
        return location;
    }

    public List<String> getChannel_list() {
        return channel_list;
    }

    public List<String> getChance_list() {
        return chance_list;
    }
}
