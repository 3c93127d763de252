package com.ixneren.reader.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ixneren.reader.model.UserLoginModel;

import java.util.HashMap;

/**
 * The signed-in account. The login answer is kept as JSON in ConfigPreferences under
 * Constants.KEY_ACCOUNT_INFO, so removing that key (as logging out does) signs the user out. A
 * signed-out user reads as an account with uid 0 and an empty token.
 */
public class UserManager {

    /**
     * Created lazily on the first getInstance call.
     */
    private static UserManager instance;

    /** Book id to the end-page status type last sent for it, while the app runs. */
    public HashMap<String, Integer> bookEndStatusMap = new HashMap<>();

    private final Gson gson = new Gson();
    /**
     * The text the cached model was parsed from. The model is parsed again only when the stored
     * text differs.
     */
    private String cachedJson;
    private UserLoginModel cachedModel;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public void saveLoginInfo(UserLoginModel model, Context context) {
        // The next getLoginModel call sees different text and replaces its cached model.
        ConfigPreferences.getInstance().putString(Constants.KEY_ACCOUNT_INFO, gson.toJson(model));
    }

    public void saveUserInfo(UserLoginModel model, Context context) {
        saveLoginInfo(model, context);
    }

    /** The stored login, or an empty account (uid 0) when no one is signed in. */
    public synchronized UserLoginModel getLoginModel() {
        String json = ConfigPreferences.getInstance().getString(Constants.KEY_ACCOUNT_INFO, "");
        // Preferences are read on every call, so a removed or replaced login is seen at once.
        if (cachedModel == null || !json.equals(cachedJson)) {
            // Empty text, or JSON that parses to null, both give an empty account.
            UserLoginModel model = json.isEmpty() ? null : gson.fromJson(json, UserLoginModel.class);
            if (model == null) {
                model = new UserLoginModel();
            }
            // After this, data is never null, so callers read data.uid and data.cps directly.
            if (model.data == null) {
                model.data = model.new Data();
            }
            cachedJson = json;
            cachedModel = model;
        }
        return cachedModel;
    }

    public UserLoginModel getUserLoginModel() {
        return getLoginModel();
    }

    public UserLoginModel getAccountInfo() {
        return getLoginModel();
    }

    public UserLoginModel getAccount() {
        return getLoginModel();
    }

    public UserLoginModel getUserInfo() {
        return getLoginModel();
    }

    public boolean isLogined() {
        // uid 0 is the signed-out account, so any positive uid counts as signed in.
        return getLoginModel().data.uid > 0;
    }

    /** The access token of the signed-in user; empty when signed out. */
    public String getToken() {
        // A token is given only while signed in; null becomes "".
        String token = isLogined() ? getLoginModel().getToken() : null;
        return token == null ? "" : token;
    }

    /**
     * This and getCpsOpid give "" when there is no cps block or no value in it.
     */
    public String getCpsSource() {
        UserLoginModel.Cps cps = getLoginModel().data.cps;
        return cps == null || cps.cps_source == null ? "" : cps.cps_source;
    }

    public String getCpsOpid() {
        UserLoginModel.Cps cps = getLoginModel().data.cps;
        return cps == null || cps.cps_opid == null ? "" : cps.cps_opid;
    }
}
