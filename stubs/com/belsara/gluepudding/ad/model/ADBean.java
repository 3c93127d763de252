// Stand-in for the ad layer's ADBean: an ad's data; no ad is ever loaded, so it holds nothing.
package com.belsara.gluepudding.ad.model;

public class ADBean {
}
