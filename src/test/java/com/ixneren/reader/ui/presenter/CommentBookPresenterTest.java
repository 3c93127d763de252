package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.model.CommentAreaData;
import com.ixneren.reader.ui.contract.BookCommentAreaContract;
import com.ixneren.reader.ui.contract.CommentBookContract;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Comments: a review posted with its title and text shows in the book's comment area. */
public class CommentBookPresenterTest extends StandInTest {

    @Test
    public void postedReviewShowsInTheCommentArea() throws Exception {
        signIn(bookApi);
        CommentBookContract.View compose = view(CommentBookContract.View.class);
        presenter(new CommentBookPresenter_Factory(noOp(), bookApi), compose).postComment(1002, "老街", "包子铺写得很有烟火气", 5);
        await(compose, "commentSuccess");

        BookCommentAreaContract.View area = view(BookCommentAreaContract.View.class);
        Map<String, String> page = new HashMap<>();
        page.put("page", "1");
        presenter(new BookCommentAreaPresenter_Factory(noOp(), bookApi), area).getCommentList(1002, page);
        CommentAreaData comments = (CommentAreaData) await(area, "showCommentList")[0];
        assertEquals(1, comments.data.size());
        assertEquals("包子铺写得很有烟火气", comments.data.get(0).summary);
        assertEquals("样例读者", comments.data.get(0).marks.nick_name);
    }
}
