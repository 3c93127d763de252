/*
 * Receives ad-load callbacks for the book-end page. It parses the ad's icon field as a layout
 * type, then shows the ad at once if its image is already cached, or after an AdImageListener
 * downloads it.
 */
package com.lordalio.module.reader.view;

import com.belsara.gluepudding.ad.ADProxy;
import com.belsara.gluepudding.ad.interfaces.ADData;
import com.belsara.gluepudding.ad.interfaces.ADListenerAdapter;
import com.belsara.gluepudding.util.ImageCacheUtil;
import com.belsara.gluepudding.util.ImageLoadUtil;

class AdProxyListener extends ADListenerAdapter {
    final BookEndPageView owner;
    final ADProxy adProxy;
    /**
     * The type stays at its last value, initially 0, when parsing fails. showAd uses the plain ad
     * layout for 0 and the background layout for any other value.
     */
    int type;
    AdProxyListener(BookEndPageView owner, ADProxy adProxy) {
        this.owner = owner;
        this.adProxy = adProxy;
    }

    @Override
    public void onADLoaded(ADData ad) {
        super.onADLoaded(ad);
        String type_js = ad.getIcon();
        // An ad with a null icon field is never shown.
        if (type_js != null) {
            try {
                type = Integer.valueOf(type_js);
            } catch (Exception e){
                // 解析失败时保留原来的类型
            }
            if (ImageCacheUtil.needLoadFromNet(ad.getImage())) {
                ImageLoadUtil.loadImage(ad.getImage(), false, true, new AdImageListener(this, ad));
            }else {
                owner.showAd(ad, type, adProxy);
            }
        }
    }
}
