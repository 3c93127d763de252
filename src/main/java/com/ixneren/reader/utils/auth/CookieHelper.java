package com.ixneren.reader.utils.auth;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ixneren.reader.model.UserLoginModel;

/**
 * Puts the signed-in user's uid and access token into the web view's cookies for a page's
 * address, or takes them out, so the page sees the same login as the app.
 */
public class CookieHelper {

    private static CookieHelper instance;

    public static synchronized CookieHelper getInstance() {
        if (instance == null) {
            instance = new CookieHelper();
        }
        return instance;
    }

    /** Sets the login cookies for url and returns the url to load. */
    public String syncLoginCookie(String url, UserLoginModel loginModel, Context context) {
        // A null token is sent as an empty access_token, not as the text "null".
        String token = loginModel.getToken() == null ? "" : loginModel.getToken();
        setCookies(url, context, "uid=" + loginModel.data.uid, "access_token=" + token);
        return url;
    }

    /** Expires the login cookies for url and returns the url to load. */
    public String clearLoginCookie(String url, Context context) {
        // An expiry date in the past makes the web view drop the cookie.
        String expired = "; Expires=Thu, 01 Jan 1970 00:00:00 GMT";
        // The names match syncLoginCookie, so these replace the cookies it set.
        setCookies(url, context, "uid=" + expired, "access_token=" + expired);
        return url;
    }

    @SuppressWarnings("deprecation")
    private void setCookies(String url, Context context, String... cookies) {
        // Before Lollipop, CookieSyncManager has to exist before the sync below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        for (String cookie : cookies) {
            manager.setCookie(url, cookie);
        }
        // Writes the cookies out so the page loaded next sees them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
