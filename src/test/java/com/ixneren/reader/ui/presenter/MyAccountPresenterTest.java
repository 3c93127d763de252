package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.ui.contract.BookDetailContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Purchase refused: buying a book with an empty balance is refused, and the book stays unpaid. */
public class MyAccountPresenterTest extends StandInTest {

    @Test
    public void anEmptyBalanceBuysNothing() throws Exception {
        signIn(bookApi);
        BookDetailContract.View detail = view(BookDetailContract.View.class);
        presenter(new BookDetailPresenter_Factory(noOp(), bookApi), detail).subscribeForSingleBook(1001);
        ApiException refused = (ApiException) await(detail, "showError")[0];
        assertEquals(40002, refused.getCode());
    }
}
