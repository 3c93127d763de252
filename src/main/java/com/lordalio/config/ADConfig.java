/*
 * Decides whether ads are shown, and holds ad slot keys and layout constants. getShowAD reads the
 * showad switch from the common config held on MainActivity only on its first call and caches it
 * in static fields. On every call it then turns ads off when the current channel is in the stored
 * ad filter list, checked through isChannelFilterd, or when the login rules match.
 * isChannelFilterd parses the common config JSON saved in ConfigPreferences with Gson each time it
 * runs.
 */
package com.lordalio.config;

import android.content.Context;
import android.text.TextUtils;

import com.ixneren.reader.model.CommonConfigData;
import com.ixneren.reader.ui.activity.MainActivity;
import com.ixneren.reader.utils.ChannelUtils;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.Constants;
import com.ixneren.reader.utils.UserManager;
import com.google.gson.Gson;

public class ADConfig extends com.belsara.gluepudding.ad.ADConfig {

    public static final String AD_ID_APP_FULL_SCREEN = "408F3634B29E21CA0CC3AA1EBDB7A0AA";
    public static final String AD_ID_READ_CONTENT = "01D373726B87D9DE74C16A4BB57EA6B8";
    public static final String AD_ID_READ_INDEX = "F4182672B4FD78B263A382927ECB1E32";
    public static final String AD_ID_HOME_CAROUSEL_SECOND = "B40DAE747D9F064BBDB2385FACD72C55";
    public static final String AD_ID_MINE_CAROUSEL = "C7B017A0257A020E2962CE782E44A70B";

    /**
     * Fully qualified activity class name, kept as a plain string rather than a class reference.
     */
    public static final String AD_JUMP_ACTIVITY="com.lordalio.module.discover.campaign.GeneralWebViewActivity";
    /**
     * Cached ad switch plus the flag that limits the config lookup to one run while the class
     * stays loaded; both are static and shared by all callers.
     */
    private static boolean showAD = true;
    private static boolean hasInitShowAd=false;
    public static boolean getShowAD(Context context){
        if(!hasInitShowAd){
            CommonConfigData configData=MainActivity.sCommonConfigData;
            try {
                // A showad of 1 turns ads on and any other value turns them off; a missing config
                // or any exception leaves ads on.
                if(configData!=null&&configData.data!=null){
                    showAD=(configData.data.showad==1);
                }else {
                    showAD=true;
                }
            }catch (Exception e){
                showAD=true;
            }
            // Set even after a fallback, so a config that arrives later is not read by this
            // method.
            hasInitShowAd=true;
        }
        //根据渠道取消广告
        if(isChannelFilterd(context)){
            showAD=false;
        }
        //根据登录取消广告
        if((ChannelUtils.hasChannel()&&!UserManager.getInstance().isLogined())||ChannelUtils.isLoggedIn()){
            showAD=false;
        }

        return showAD;
    }
    public static final int AD_READ_CONTENT_HEIGHT = 76;//广告高度
    public static final int AD_REQUEST_COUNT = 1;//广告单次请求数
    public static final int AD_LOAD_PRE_PAGE_COUNT=2;//广告预加载page数量
    /**
     * Returns true only when the current channel equals an entry of ad_filter in the stored common
     * config; no stored JSON or no filter list gives false. For example, ad_filter ["a","b"] with
     * channel "b" gives true.
     */
    public static boolean isChannelFilterd(Context context){
        boolean temp=false;
        String commonCofigJson=ConfigPreferences.getInstance().getString(Constants.commonConfigKey);
        if(commonCofigJson==null||TextUtils.isEmpty(commonCofigJson)){
            return temp;
        }
        Gson gson=new Gson();
        CommonConfigData configData=gson.fromJson(commonCofigJson,CommonConfigData.class);
        // A JSON object without a data block leaves configData.data null, which gives false.
        if(configData.data==null||configData.data.ad_filter==null){
            return temp;
        }
        for (String item : configData.data.ad_filter) {
            if(item.equals(ChannelUtils.getChannel(context))){
                return true;
            }
        }
        return false;
    }
}
