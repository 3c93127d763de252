// Stand-in for the ad layer's ADAdapter: the plain ad callbacks, each doing nothing until overridden.
package com.belsara.gluepudding.ad;

public class ADAdapter {

    public void onAdLoaded() {
    }

    public void onAdFailed(String reason) {
    }

    public void onClick() {
    }
}
