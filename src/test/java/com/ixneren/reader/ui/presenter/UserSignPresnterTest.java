package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.model.SignBookShelfDataBean;
import com.ixneren.reader.model.UserSignBean;
import com.ixneren.reader.ui.contract.UserSignContract;
import com.ixneren.reader.ui.fragment.module.contract.UserSignModuleContract;
import com.ixneren.reader.ui.fragment.module.presenter.UserSignModulePresenter;
import com.ixneren.reader.ui.fragment.module.presenter.UserSignModulePresenter_Factory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Sign-in: opening the sign page signs the day in (the page shows its success dialog once), and
 * the shelf's sign module then shows the day as signed.
 */
public class UserSignPresnterTest extends StandInTest {

    @Test
    public void signPageSignsTheDayInOnce() throws Exception {
        signIn(bookApi);
        UserSignContract.View page = view(UserSignContract.View.class);
        presenter(new UserSignPresnter_Factory(noOp(), bookApi), page).getSignData();
        UserSignBean signed = (UserSignBean) await(page, "getSignData")[0];
        assertEquals(1, signed.data.sign.day_coupon);
        assertEquals(1, signed.data.sign.m_num);

        UserSignContract.View again = view(UserSignContract.View.class);
        presenter(new UserSignPresnter_Factory(noOp(), bookApi), again).getSignData();
        assertEquals(0, ((UserSignBean) await(again, "getSignData")[0]).data.sign.day_coupon);

        UserSignModuleContract.View module = view(UserSignModuleContract.View.class);
        UserSignModulePresenter presenter = presenter(new UserSignModulePresenter_Factory(noOp(), bookApi), module);
        presenter.getSignInfo();
        SignBookShelfDataBean shelf = (SignBookShelfDataBean) await(module, "showSignInfo")[0];
        assertEquals(1, shelf.data.day_coupon);
        assertEquals(1, shelf.data.day);
    }
}
