package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.model.SearchResult;
import com.ixneren.reader.ui.contract.SearchResultContract;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Search: the books whose name, author or words hold the key, with the query the result screen sends. */
public class SearchResultPresenterTest extends StandInTest {

    @Test
    public void searchFindsTheBooksOfTheKey() throws Exception {
        SearchResultContract.View view = view(SearchResultContract.View.class);
        Map<String, String> query = new HashMap<>();
        query.put("key", "林听雨");
        query.put("page", "1");
        presenter(new SearchResultPresenter_Factory(noOp(), bookApi), view).getSearchResultList(query, SearchResultPresenter.TYPE_SEARCH);

        SearchResult result = (SearchResult) await(view, "showSearchResultList")[0];
        assertEquals(2, result.data.size());
        assertEquals("城南旧事录", result.data.get(0).book_name);
    }
}
