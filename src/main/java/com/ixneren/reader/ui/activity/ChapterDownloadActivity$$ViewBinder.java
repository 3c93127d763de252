/*
 * Binds ChapterDownloadActivity's chapter list, price text and download button from its layout;
 * each view is found by id and cast to its field's type, and a missing id makes bind fail. unbind
 * sets the three fields back to null.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class ChapterDownloadActivity$$ViewBinder<T extends ChapterDownloadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text names the field in any error.
    view = finder.findRequiredView(source, R.id.elv_chapters, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.elv_chapters, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_download_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_download_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_download, "field 'mTvDownload'");
    target.mTvDownload = finder.castView(view, R.id.tv_download, "field 'mTvDownload'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mTvPrice = null;
    target.mTvDownload = null;
  }
}
