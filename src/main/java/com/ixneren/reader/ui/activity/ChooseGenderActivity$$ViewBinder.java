/*
 * Looks up seven views of a ChooseGenderActivity by resource id and stores each in the matching
 * field. On unbind it sets those same fields back to null.
 */
package com.ixneren.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixneren.reader.R;

/**
 * Binds the two gender choices, their flags and buttons, and the later button.
 */
public class ChooseGenderActivity$$ViewBinder<T extends ChooseGenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_prefer_boy_flag, "field 'mIvPreferBoyFlag'");
    target.mIvPreferBoyFlag = finder.castView(view, R.id.iv_prefer_boy_flag, "field 'mIvPreferBoyFlag'");
    view = finder.findRequiredView(source, R.id.iv_prefer_girl_flag, "field 'mIvPreferGirlFlag'");
    target.mIvPreferGirlFlag = finder.castView(view, R.id.iv_prefer_girl_flag, "field 'mIvPreferGirlFlag'");
    view = finder.findRequiredView(source, R.id.btn_gender_boy, "field 'mBtnGenderBoy'");
    target.mBtnGenderBoy = finder.castView(view, R.id.btn_gender_boy, "field 'mBtnGenderBoy'");
    view = finder.findRequiredView(source, R.id.btn_gender_girl, "field 'mBtnGenderGirl'");
    target.mBtnGenderGirl = finder.castView(view, R.id.btn_gender_girl, "field 'mBtnGenderGirl'");
    view = finder.findRequiredView(source, R.id.tv_prefer_choose_later, "field 'mTvPreferChooseLater'");
    target.mTvPreferChooseLater = finder.castView(view, R.id.tv_prefer_choose_later, "field 'mTvPreferChooseLater'");
    view = finder.findRequiredView(source, R.id.ll_choose_boy, "field 'mLlChooseBoy'");
    target.mLlChooseBoy = finder.castView(view, R.id.ll_choose_boy, "field 'mLlChooseBoy'");
    view = finder.findRequiredView(source, R.id.ll_choose_girl, "field 'mLlChooseGirl'");
    target.mLlChooseGirl = finder.castView(view, R.id.ll_choose_girl, "field 'mLlChooseGirl'");
  }

  @Override
  public void unbind(T target) {
    target.mIvPreferBoyFlag = null;
    target.mIvPreferGirlFlag = null;
    target.mBtnGenderBoy = null;
    target.mBtnGenderGirl = null;
    target.mTvPreferChooseLater = null;
    target.mLlChooseBoy = null;
    target.mLlChooseGirl = null;
  }
}
