/*
 * Looks up ad settings that AdConfigManager holds for an ad location: a keyed value, an app id and
 * an ad channel. getChannel finds the ADChance for the location and picks one of its channels at
 * random, weighted by the matching entries of its chance list. "CHANNEL_NONE" is returned whenever
 * nothing usable is configured.
 */
package com.lordalio.config;

import com.ixneren.reader.utils.AdConfigManager;
import com.belsara.gluepudding.ad.ADChance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ADSwitcher {
    /**
     * Returns null when the location has no position map or an empty one, and also when the key is
     * absent from it.
     */
    public static String getkey(String location, String key) {
        HashMap<String, String> adpositionMap = AdConfigManager.getInstance().getAdPositionConfig(location);
        if (adpositionMap != null && adpositionMap.size() > 0) {
            return adpositionMap.get(key);
        } else {
            return null;
        }
    }
    /**
     * The app id map for a location is itself keyed by that location string, so the same value
     * serves both lookups.
     */
    public static String getAppID(String location) {
        HashMap<String, String> appIDMap = AdConfigManager.getInstance().getAdAppIds(location);
        if (appIDMap != null && appIDMap.size() > 0){
            return appIDMap.get(location);
        } else {
            return null;
        }
    }

    public static String getChannel(String location) {
        String channel = "CHANNEL_NONE";
        List<ADChance> adChances = AdConfigManager.getInstance().getAdChances();
        if (adChances == null) {
            return channel;
        }
        ADChance mADChance = null;
        // There is no break, so when several entries share a location the last one wins.
        for (int i = 0; i < adChances.size(); i++) {
            if (location.equals(adChances.get(i).getLocation())) {
                mADChance = adChances.get(i);
            }
        }
        if (mADChance == null) {
            return "CHANNEL_NONE";
        }
        List<String> mChannel_list = mADChance.getChannel_list();
        List<String> mChance_list = mADChance.getChance_list();

        return getChannel(mChannel_list, mChance_list);
    }

    /**
     * Weighted pick: chance strings are parsed to doubles and turned into running sums, and the
     * first sum at or above a random value in [0, 1) wins. Chances 0.2, 0.5, 0.3 give sums 0.2,
     * 0.7, 1.0, so a draw of 0.45 picks the second channel. A non-numeric chance throws
     * NumberFormatException, which is not caught here.
     */
    private static String getChannel(List<String> channel_list, List<String> chance_list) {
        if (channel_list == null || chance_list == null) {
            return "CHANNEL_NONE";
        }
        // The two lists must line up one to one; unequal lengths or an empty list give no channel.
        if (channel_list.size() != chance_list.size() || channel_list.isEmpty()) {
            return "CHANNEL_NONE";
        }
        List<Double> chanceList = new ArrayList<Double>();
        for (int i = 0; i < chance_list.size(); i++) {
            if (i == 0) {
                chanceList.add(Double.valueOf(chance_list.get(i)));
            } else {
                chanceList.add(chanceList.get(i-1) + Double.valueOf(chance_list.get(i)));
            }
        }
        int index = 0;
        Double mRandom = new Random().nextDouble();
        boolean stop = false;
        for (int i = 0; i < chanceList.size(); i++) {
            if (mRandom <= chanceList.get(i)) {
                index = i;
                stop = true;
                break;
            }
        }
        // If the chances add up to less than the draw, no sum matches and the first channel is
        // returned.
        if (stop) {
            return channel_list.get(index);
        } else {
            return channel_list.get(0);
        }
    }
}
