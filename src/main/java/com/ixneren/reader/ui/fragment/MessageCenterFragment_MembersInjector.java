/*
 * Fills the injected fields of a MessageCenterFragment. The base-class injector runs first, then
 * the presenter field is set from the provider, so each injection asks the provider for a
 * presenter.
 */
package com.ixneren.reader.ui.fragment;

import com.ixneren.reader.base.BaseRVFragment;
import com.ixneren.reader.model.Messages;
import com.ixneren.reader.ui.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCenterFragment_MembersInjector
    implements MembersInjector<MessageCenterFragment> {
  private final MembersInjector<BaseRVFragment<MessagePresenter, Messages.DataBean.Message>>
      supertypeInjector;
  private final Provider<MessagePresenter> presenterProvider;

  public MessageCenterFragment_MembersInjector(
      MembersInjector<BaseRVFragment<MessagePresenter, Messages.DataBean.Message>> supertypeInjector,
      Provider<MessagePresenter> presenterProvider) {
    // These assertions check for non-null arguments only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageCenterFragment instance) {
    // A null fragment is rejected with a NullPointerException before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageCenterFragment> create(
      MembersInjector<BaseRVFragment<MessagePresenter, Messages.DataBean.Message>> supertypeInjector,
      Provider<MessagePresenter> presenterProvider) {
    return new MessageCenterFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
