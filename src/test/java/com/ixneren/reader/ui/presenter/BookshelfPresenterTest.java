package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.model.UserBookshelfResult;
import com.ixneren.reader.ui.contract.BookDetailContract;
import com.ixneren.reader.ui.contract.BookshelfContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Shelf: a book added from its detail page shows on the signed-in user's shelf. */
public class BookshelfPresenterTest extends StandInTest {

    @Test
    public void addedBookShowsOnTheUsersShelf() throws Exception {
        signIn(bookApi);
        BookDetailContract.View detail = view(BookDetailContract.View.class);
        presenter(new BookDetailPresenter_Factory(noOp(), bookApi), detail).addBookshelf("1003");
        await(detail, "onFinishAddBookshelf");

        BookshelfContract.View view = view(BookshelfContract.View.class);
        presenter(new BookshelfPresenter_Factory(noOp(), bookApi), view).getUserBookshelfResult(10001);
        UserBookshelfResult shelf = (UserBookshelfResult) await(view, "showUserBookshelf")[0];
        assertEquals(2, shelf.data.size());
        assertEquals(1003, shelf.data.get(1).book_id);
    }
}
