// Stand-in for the ad layer's ADData: what a loaded ad shows.
package com.belsara.gluepudding.ad.interfaces;

public interface ADData {
    String getImage();

    String getIcon();

    String getTitle();

    String getDesc();

    String getUrl();

    String getChannel();

    int getType();
}
