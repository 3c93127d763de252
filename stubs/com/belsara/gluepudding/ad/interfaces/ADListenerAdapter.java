// Stand-in for the ad layer's ADListenerAdapter: the ad callbacks, each doing nothing until overridden.
package com.belsara.gluepudding.ad.interfaces;

public class ADListenerAdapter {

    public void onADLoaded(ADData ad) {
    }

    public void onAdFailed(String reason) {
    }

    public void onAdClick() {
    }

    public void onAdDismiss() {
    }
}
