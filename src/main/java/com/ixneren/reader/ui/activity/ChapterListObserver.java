/*
 * Reacts to a chapter list arriving by loading the current chapter into the activity's reader
 * view, reading and changing ReaderMainActivity's shared fields. It returns early when the
 * activity's chapter list field is null or empty. When a positive chapter id is not yet flagged as
 * present, it asks for the book directory again instead of loading. Otherwise it calls loadArticle
 * with the book id, the chapter id as a string, the list and the saved progress. If the view has
 * no width yet, loading waits for the next layout pass, and the activity is then marked as having
 * shown content.
 */
package com.ixneren.reader.ui.activity;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.utils.ConfigPreferences;
import com.ixneren.reader.utils.KeyboardHelper;
import com.lordalio.module.read.reader.Chapter;

import java.util.List;

class ChapterListObserver extends SampleProgressObserver<List<Chapter>> {
    final ReaderMainActivity activity;

    ChapterListObserver(ReaderMainActivity readerMainActivity) {
        activity = readerMainActivity;
    }

    @Override
    public void onNext(final List<Chapter> list) {
        if (activity.arrayList != null) {
            if (activity.arrayList.size() == 0) {
                return;
            }
        } else {
            return;
        }
        // Releases the memory held by the article that is already loaded before a new one replaces
        // it.
        if (!(activity.readerView == null || activity.readerView.getArticle() == null)) {
            activity.readerView.getArticle().freeMemory();
        }
        if (activity.arrayList == null) {
            activity.isFirstShowContent = true;
            return;
        }
        // A positive chapter id that the activity has not marked as known clears the list, removes
        // the cache and requests the directory again, except for book id 1. No article is loaded
        // on this pass either way.
        if (activity.chapterId > 0 && !activity.hasChapterId) {
            if (activity.bookId != 1) {
                activity.arrayList.clear();
                activity.removeCache();
                activity.mPresent.getBookDirectory(activity.bookId);
            }
            return;
        }
        final String mQueryChapterId = "" + activity.chapterId;
        if (activity.readerView == null) {
            return;
        }
        activity.lastNavigationBarShowStatus = KeyboardHelper.getNavigationBarShowStatus(activity);
        if (activity.readerView.getWidth() <= 0) {
            // Wait until the reader view has been laid out before loading the article.
            activity.readerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeGlobalOnLayoutListener is the name used before API 16. Removing the
                    // listener before loading keeps the article from being loaded again on later
                    // layout passes.
                    if (Build.VERSION.SDK_INT >= 16) {
                        activity.readerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        activity.readerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    activity.readerView.loadArticle((int) activity.bookId, mQueryChapterId, activity.arrayList, activity.mProgress);
                    if (activity.isCanDo()) {
                        activity.hideDialog();
                    }
                }
            });
        } else {
            activity.readerView.loadArticle((int) activity.bookId, mQueryChapterId, activity.arrayList, activity.mProgress);
            if (activity.isCanDo()) {
                activity.hideDialog();
            }
            if (activity.userId > 0) {
                ConfigPreferences.getInstance().putBoolean("READ_UI_USER_IS_LOGIN", true);
            }
        }
        activity.isFirstShowContent = true;
    }
}
