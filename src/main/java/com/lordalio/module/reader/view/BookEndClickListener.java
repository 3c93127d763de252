/*
 * Handles clicks for two buttons on the book-end page and picks the action by view id.
 * tv_dashang_1 only records statistics, and only when the page's context is a ReaderMainActivity.
 * tv_goto_payment opens the monthly library screen and records a button-click event.
 */
package com.lordalio.module.reader.view;

import android.view.View;

import com.ixneren.reader.R;
import com.ixneren.reader.model.statistics.ButtonClickEvent;
import com.ixneren.reader.ui.activity.ReaderMainActivity;
import com.ixneren.reader.utils.ActivityIntents;
import com.ixneren.reader.utils.StatisticsTracker;

class BookEndClickListener implements View.OnClickListener{
    final BookEndPageView owner;

    BookEndClickListener(BookEndPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dashang_1:
                /* 打赏的统计  */
                if(owner.context instanceof ReaderMainActivity){
                    StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("阅读末页", "完本打赏"));
                    ReaderMainActivity activity = (ReaderMainActivity)owner.context;
                    StatisticsTracker.getInstance().trackEvent("READPAGE_END_DASHANG", activity.getBookId());
                }
                break;
            case R.id.tv_goto_payment:
                // The intent is started on the page's stored context, and the click is recorded
                // after the launch call.
                owner.context.startActivity(ActivityIntents.getMonthlyLibraryIntent(owner.context));
                StatisticsTracker.getInstance().track("ButtonClick", new ButtonClickEvent("阅读末页", "去包月书库"));
                break;
        }
    }
}
