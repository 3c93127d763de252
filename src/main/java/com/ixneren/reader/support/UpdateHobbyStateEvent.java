/*
 * Carries a UserHobbyRequest.DataBean, the is_hoby flag with its per-site channel lists.
 */
package com.ixneren.reader.support;

import com.ixneren.reader.model.UserHobbyRequest;

public class UpdateHobbyStateEvent {

    public UserHobbyRequest.DataBean mDataBean;

    public UpdateHobbyStateEvent(UserHobbyRequest.DataBean dataBean) {
        this.mDataBean = dataBean;
    }
}
