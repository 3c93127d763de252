package com.ixneren.reader.ui.presenter;

import com.ixneren.reader.model.WellChosenData;
import com.ixneren.reader.ui.contract.WellChosenContract;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Store: the featured page lists its sections with their books. */
public class WellChosenPresenterTest extends StandInTest {

    @Test
    public void featuredPageShowsSectionsOfBooks() throws Exception {
        WellChosenContract.View view = view(WellChosenContract.View.class);
        presenter(new WellChosenPresenter_Factory(noOp(), bookApi), view).getVerticalRecommendList("17K", 0, 0, 1, null, null);

        WellChosenData page = (WellChosenData) await(view, "showVerticalRecommendList")[0];
        assertEquals(2, page.data.size());
        assertEquals("女生", page.data.get(1).name);
        assertEquals("春风十里长安", page.data.get(1).lists.get(0).book_name);
    }
}
