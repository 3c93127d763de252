/*
 * Handles the end of the cover-download task on the book-end page. In onNext it wires the change
 * button to move start forward by three, wrapping to 0, and fills the panel from the current
 * start.
 */
package com.lordalio.module.reader.view;

import android.widget.TextView;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseContract;
import com.ixneren.reader.model.BookDetail;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.utils.ClickUtils;

class RecommendObserver extends SampleProgressObserver<Void> {
    final BookEndPageView owner;
    final BookDetail bookDetail;

    RecommendObserver(BookEndPageView owner, BaseContract.BaseView view, BookDetail bookDetail) {
        super(view);
        this.owner = owner;
        this.bookDetail = bookDetail;
    }

    @Override
    public void onNext(Void aVoid) {
        ClickUtils.setThrottledClickListener((TextView) owner.otherBook.findViewById(R.id.tv_change), v -> {
            // With 8 recommendations, start goes 0, 3, 6. The next step gives 9, which is at least
            // 8, so it wraps to 0.
            owner.start = owner.start + 3;
            if(owner.start >= bookDetail.recommend.size()) {
                owner.start = 0;
            }
            owner.changeData(owner.context, bookDetail, owner.otherBook);
        });
        // The first page is filled right away, using whatever start value the page already holds.
        owner.changeData(owner.context, bookDetail, owner.otherBook);
    }
}
