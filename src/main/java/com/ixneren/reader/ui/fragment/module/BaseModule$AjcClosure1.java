/*
 * Holds the arguments of one onCreateView call and its join point in a state array, so that an
 * around advice can later run the real body through run.
 */
package com.ixneren.reader.ui.fragment.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseModule$AjcClosure1 extends AroundClosure {
    public BaseModule$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots follow the order onCreateView packs them: instance, inflater, container, saved
        // state, join point; args is not read.
        Object[] state = this.state;
        Object obj = state[0];
        LayoutInflater layoutInflater = (LayoutInflater) state[1];
        ViewGroup viewGroup = (ViewGroup) state[2];
        Bundle bundle = (Bundle) state[3];
        JoinPoint ajc$aj0 = (JoinPoint) state[4];
        return BaseModule.onCreateView_aroundBody0((BaseModule) obj, layoutInflater, viewGroup, bundle, ajc$aj0);
    }
}
