/*
 * Binds every view field of SettingActivity by resource id in bind and sets each one back to null
 * in unbind. Row containers are kept as plain View objects. Text labels go through castView so
 * that they match their TextView field type. A missing id makes findRequiredView fail with the
 * quoted field name, so the layout must contain all of these ids.
 */
package com.ixneren.reader.ui.activity;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView returns a plain View, which needs no cast because the autosubs field is
    // declared as View.
    target.autosubs=finder.findRequiredView(source,R.id.rl_autosubs,"field 'autosubs'");
    target.bugout=finder.findRequiredView(source,R.id.rl_bugout,"field 'bugout'");
    // castView casts the found view to the TextView type of the field, and reports the quoted
    // field name if the cast does not fit.
    target.tv_subs_status=finder.castView(finder.findRequiredView(source,R.id.tv_subs_status,"field 'tv_subs_status'"),R.id.tv_subs_status,"field 'tv_subs_status'");
    target.tv_bugout_status=finder.castView(finder.findRequiredView(source,R.id.tv_bugout_status,"field 'tv_bugout_status'"),R.id.tv_bugout_status,"field 'tv_bugout_status'");
    target.tv_notici=finder.castView(finder.findRequiredView(source,R.id.tv_notici,"field 'tv_notici'"),R.id.tv_notici,"field 'tv_notici'");
    target.rl_clear_cache=finder.findRequiredView(source,R.id.rl_clear_cache,"field 'rl_clear_cache'");
    target.tv_cache_size=finder.castView(finder.findRequiredView(source,R.id.tv_cache_size,"field 'tv_cache_size'"),R.id.tv_cache_size,"field 'tv_cache_size'");
    target.rl_help=finder.findRequiredView(source,R.id.rl_help,"field 'rl_help'");
    target.rl_fankui=finder.findRequiredView(source,R.id.rl_fankui,"field 'rl_fankui'");
    target.rl_about=finder.findRequiredView(source,R.id.rl_about,"field 'rl_about'");
    target.rl_notifi=finder.findRequiredView(source,R.id.rl_notifi,"field 'rl_notifi'");
    target.ll_login=finder.findRequiredView(source,R.id.ll_login,"field 'll_login'");
    target.rl_checkVersion=finder.findRequiredView(source,R.id.rl_checkVersion,"field 'rl_checkVersion'");
    target.tv_showVersion=finder.castView(finder.findRequiredView(source,R.id.tv_showVersion,"field 'tv_showVersion'"),R.id.tv_showVersion,"field 'tv_showVersion'");
    target.tv_change_acount=finder.castView(finder.findRequiredView(source,R.id.tv_change_acount,"field 'tv_change_acount'"),R.id.tv_change_acount,"field 'tv_change_acount'");
    // The field names differ from the ids here: mVEvaluation maps to rl_evaluation, mViewUpdate to
    // rl_update, and mViewPrivacy to rl_privacy.
    target.mVEvaluation=finder.findRequiredView(source,R.id.rl_evaluation,"field 'mVEvaluation'");
    target.mViewUpdate=finder.findRequiredView(source,R.id.rl_update,"field 'mViewUpdate'");
    target.mViewPrivacy=finder.findRequiredView(source,R.id.rl_privacy,"field 'mViewPrivacy'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind set is cleared here, so the activity keeps no view references after
    // unbind; keep both lists in step.
    target.autosubs=null;
    target.bugout=null;
    target.tv_subs_status=null;
    target.tv_bugout_status=null;
    target.tv_notici=null;
    target.rl_clear_cache=null;
    target.tv_cache_size=null;
    target.rl_help=null;
    target.rl_fankui=null;
    target.rl_about=null;
    target.rl_notifi=null;
    target.ll_login=null;
    target.rl_checkVersion=null;
    target.tv_showVersion=null;
    target.tv_change_acount=null;
    target.mVEvaluation=null;
    target.mViewUpdate=null;
    target.mViewPrivacy=null;
  }
}
