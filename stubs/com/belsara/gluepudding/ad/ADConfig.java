// Stand-in for the ad SDK's ADConfig base class; the app's com.lordalio.config.ADConfig holds all the settings.
package com.belsara.gluepudding.ad;

public class ADConfig {
}
