/*
 * Binds the comment detail screen's views and click handlers onto a BookCommentDetailActivity. The
 * base list binder runs first. bind then looks up each required view by id, casts it into the
 * matching field and attaches the two click listeners. unbind clears the same four fields, so they
 * are null both before bind runs and after unbind runs.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixneren.reader.R;
import com.ixneren.reader.base.BaseRVActivity$$ViewBinder;
import com.ixneren.reader.utils.face.FacesView;

public class BookCommentDetailActivity$$ViewBinder<T extends BookCommentDetailActivity> extends BaseRVActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The superclass binder runs first, so the list fields the base activity owns are set before
    // this screen's own views.
    super.bind(finder, target, source);

    View view = (View)finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = ((TextView)finder.castView(view, R.id.tv_title, "field 'tv_title'"));

    view = (View)finder.findRequiredView(source, R.id.comment_input_faces_view, "field 'facesView'");
    target.facesView = ((FacesView)finder.castView(view, R.id.comment_input_faces_view, "field 'facesView'"));

    view = (View)finder.findRequiredView(source, R.id.et_input, "field 'commentEt'");
    target.commentEt = ((EditText)finder.castView(view, R.id.et_input, "field 'commentEt'"));

    // One lookup serves two jobs: the view is stored in btn_emo_switch and also gets the listener.
    // The description names both uses so that a missing id gives a clear error from
    // findRequiredView.
    view = (View)finder.findRequiredView(source, R.id.btn_emo_switch, "field 'btn_emo_switch' and method 'clickEmotionButton'");
    target.btn_emo_switch = ((Button)finder.castView(view, R.id.btn_emo_switch, "field 'btn_emo_switch'"));
    view.setOnClickListener(new BookCommentDetailActivity$$ViewBinder$1(this, target));

    // The commit button only gets a listener and no field keeps it, so unbind has nothing to clear
    // for it.
    view = (View)finder.findRequiredView(source, R.id.btn_commit, "method 'postComment'");
    view.setOnClickListener(new BookCommentDetailActivity$$ViewBinder$2(this, target));
  }

  @Override
  public void unbind(T target)
  {
    super.unbind(target);

    target.tv_title = null;
    target.facesView = null;
    target.commentEt = null;
    target.btn_emo_switch = null;
  }
}
