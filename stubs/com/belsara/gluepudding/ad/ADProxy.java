// Stand-in for the ad layer's ADProxy: no ad network here, so every request ends in "no fill" through the listener.
package com.belsara.gluepudding.ad;

import android.content.Context;
import android.view.View;

import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.ad.interfaces.ADListenerAdapter;

import java.util.List;

public class ADProxy {

    /** The request's parameters: its channel, and the ad's size (unknown while no ad is loaded). */
    public static class Paramers {
        public String channel;
        public int width;
        public int height;
    }

    private static final String NO_FILL = "no fill";

    private final Paramers paramers = new Paramers();
    private ADListenerAdapter listener;
    private ADAdapter adapter;

    ADProxy(String channel) {
        paramers.channel = channel;
    }

    public void setParentView(View parentView) {
    }

    public void setListener(ADListenerAdapter listener) {
        this.listener = listener;
    }

    public void setListener(ADAdapter adapter) {
        this.adapter = adapter;
    }

    /** Reports no fill at once: no ad is ever loaded. */
    public void loadAD(Context context) {
        if (listener != null) {
            listener.onAdFailed(NO_FILL);
        }
        if (adapter != null) {
            adapter.onAdFailed(NO_FILL);
        }
    }

    public boolean hasRequestSuccess() {
        return false;
    }

    public ADData getAD() {
        return null;
    }

    public Paramers getParamers() {
        return paramers;
    }

    public void onExposured(View view) {
    }

    /** Returns whether the click was taken; with no ad, it never is. */
    public boolean onClicked(View view) {
        return false;
    }

    public void setClickListView(List<View> clickViews) {
    }
}
