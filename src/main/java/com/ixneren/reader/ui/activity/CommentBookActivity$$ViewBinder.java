/*
 * Binds the five views of the book comment form to CommentBookActivity's fields and nulls them
 * again on unbind. The five views are the title field, content field, star rating, fans title and
 * submit button.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class CommentBookActivity$$ViewBinder<T extends CommentBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_comment_title, "field 'mEtTitle'");
    target.mEtTitle = finder.castView(view, R.id.et_comment_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_comment_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.rb_comment_star, "field 'mRbStar'");
    target.mRbStar = finder.castView(view, R.id.rb_comment_star, "field 'mRbStar'");
    view = finder.findRequiredView(source, R.id.tv_comment_fans_title, "field 'mTvFansTitle'");
    target.mTvFansTitle = finder.castView(view, R.id.tv_comment_fans_title, "field 'mTvFansTitle'");
    view = finder.findRequiredView(source, R.id.tv_comment_submit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tv_comment_submit, "field 'mTvSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRbStar = null;
    target.mTvFansTitle = null;
    target.mTvSubmit = null;
  }
}
