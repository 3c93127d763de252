/*
 * Reads the ad configuration JSON string stored in ConfigPreferences under
 * Constants.commonAdConfigKey and extracts parts of its "data" object: app ids, per-channel
 * position ids, and the ADChance list. Each public method reads and parses the stored string again
 * on every call; nothing parsed is cached. When the stored string is null or empty, or parsing
 * fails, each method prints the exception and returns an empty collection. A single instance is
 * created lazily by getInstance and shared through the static field.
 */
package com.ixneren.reader.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belsara.gluepudding.ad.ADChance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告配置管理类
 */
public class AdConfigManager {
    public static AdConfigManager instance;

    /**
     * Bound once when the manager is constructed; every read below goes through it.
     */
    private ConfigPreferences prefs = ConfigPreferences.getInstance();

    /**
     * Creates the instance on the first call; every later call returns the same object.
     */
    public static AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * 获取广告配置数据
     */
    public HashMap<String, String> getAdAppIds(String key) {
        // Holds at most one entry: the requested key mapped to its string under
        // data.ad_config_appid. It stays empty when the config is missing or unparsable, or the
        // key is absent.
        HashMap<String, String> data = new HashMap<>();
        String dataString = prefs.getString(Constants.commonAdConfigKey);
        if (dataString != null && dataString.length() > 0){
            try {
                // getJSONObject throws when "data" is absent; the catch below then returns the
                // empty map.
                JSONObject dataObj = new JSONObject(dataString).getJSONObject("data");
                if (dataObj.has("ad_config_appid")){
                    JSONObject o = dataObj.getJSONObject("ad_config_appid");
                    if (o.has(key)){
                        data.put(key, o.getString(key));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * 获取当前渠道某个广告渠道广告位ID
     */
    public HashMap<String, String> getAdPositionConfig(String key) {
        // Maps each position name under data.ad_config_positon.<key> to its value as text. For
        // example, {"splash":"123","banner":{}} yields splash -> "123" and banner -> "".
        HashMap<String, String> data = new HashMap<>();
        String dataString = prefs.getString(Constants.commonAdConfigKey);
        if (dataString != null && dataString.length() > 0){
            try {
                JSONObject dataObj = new JSONObject(dataString).getJSONObject("data");
                if (dataObj.has("ad_config_positon")){
                    JSONObject channels = dataObj.getJSONObject("ad_config_positon");
                    if (channels.has(key)){
                        JSONObject positions = channels.getJSONObject(key);
                        Iterator<String> iterator1 = positions.keys();
                        while (iterator1.hasNext()){
                            String position = iterator1.next();
                            // toString turns numbers and booleans into their plain text. Arrays
                            // keep their JSON text, because only braces are tested below.
                            String value = positions.get(position).toString();
                            if (value.startsWith("{") && value.endsWith("}")){ //是否为对象，如果为对象则置空
                                data.put(position, "");
                            } else {
                                data.put(position, value);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Deserializes the data.ad_config array into ADChance objects. A missing array, or a failure
     * in either org.json or Gson, yields an empty list.
     */
    public List<ADChance> getAdChances(){
        List<ADChance> chances = new ArrayList<>();
        String dataString = prefs.getString(Constants.commonAdConfigKey);
        if (dataString != null && dataString.length() > 0){
            try {
                JSONObject dataObj = new JSONObject(dataString).getJSONObject("data");
                JSONArray array = dataObj.optJSONArray("ad_config");
                if (array != null){
                    // The org.json array is serialized back to text so Gson can parse it; the
                    // token supplies the element type that the List erases at runtime.
                    List<ADChance> list = new Gson().fromJson(array.toString(), new AdChanceListToken().getType());
                    if (list != null) {
                        chances.addAll(list);
                    }
                }
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        return chances;
    }
}
