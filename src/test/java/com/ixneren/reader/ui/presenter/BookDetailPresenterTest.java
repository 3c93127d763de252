package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.model.BookDirectoryList;
import com.ixneren.reader.ui.contract.BookDetailContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Book detail: a book's detail, then its planning rank, and its table of contents, by the book's id. */
public class BookDetailPresenterTest extends StandInTest {

    @Test
    public void showsTheBookAskedForAndItsChapters() throws Exception {
        BookDetailContract.View view = view(BookDetailContract.View.class);
        BookDetailPresenter presenter = presenter(new BookDetailPresenter_Factory(noOp(), bookApi), view);

        presenter.getBookDetail("1002", 0);
        BookDetail detail = (BookDetail) await(view, "showBookDetail")[0];
        assertEquals("城南旧事录", detail.data.book_name);
        assertEquals("林听雨", detail.author_info.nick_name);
        await(view, "showPlanningRank");

        presenter.getBookDirectory(1002);
        BookDirectoryList directory = (BookDirectoryList) await(view, "showBookDirectory")[0];
        assertEquals("第二章 邻居", directory.data.volumes.get(0).chapters.get(1).name);
    }
}
