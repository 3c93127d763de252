package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.AcountInfoResult;
import com.ixneren.reader.ui.contract.BookDetailContract;
import com.ixneren.reader.ui.contract.MyAccountContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Wallet: the account shows its balances; buying a book with an empty balance is refused, unpaid. */
public class MyAccountPresenterTest extends StandInTest {

    @Test
    public void accountShowsBalancesAndAnEmptyBalanceBuysNothing() throws Exception {
        signIn(bookApi);
        MyAccountContract.View account = view(MyAccountContract.View.class);
        presenter(new MyAccountPresenter_Factory(noOp(), bookApi), account).getUserInfo(10001);
        AcountInfoResult info = (AcountInfoResult) await(account, "showUserInfo")[0];
        assertEquals(0, info.data.account.balance);
        assertEquals(100, info.data.account.couponbalance);

        BookDetailContract.View detail = view(BookDetailContract.View.class);
        presenter(new BookDetailPresenter_Factory(noOp(), bookApi), detail).subscribeForSingleBook(1001);
        ApiException refused = (ApiException) await(detail, "showError")[0];
        assertEquals(40002, refused.getCode());
    }
}
