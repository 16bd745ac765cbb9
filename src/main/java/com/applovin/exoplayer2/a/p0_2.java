package com.applovin.exoplayer2.a;

import app.callbacks2.AdCallbackTarget;

import com.applovin.exoplayer2.l.p_2;
import com.consent.ConsentManager;

import consentinfo.ConsentError;
import consentinfo.ConsentInfo;

import kotlin.jvm.functions.Function1;

import util.AdEventSource;

/**
 * c affects only invoke. The failure listener always treats d as the callback and e as the
 * manager.
 */
public final class p0_2 implements
        p_2.a_2,
        ConsentInfo.UpdateFailureListener, AdEventSource.AdFailureCallback {

    public final int c;
    public final Object d;
    public final Object e;

    public p0_2(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object target) {
        AdCallbackTarget sink;
        // Case 2 and default behave the same. Both only throw for a null target or one that isn't
        // an AdCallbackTarget.
        switch (this.c) {
            case 0:
                a_2.o(
                        (b_2.a_2) d,
                        (Exception) e,
                        (b_2) target
                );
                break;
            case 2:
                sink = (AdCallbackTarget) target;

                sink.getClass();
                break;
            default:
                sink = (AdCallbackTarget) target;

                sink.getClass();
                break;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(ConsentError consentError) {
        Function1 callback = (Function1) d;
        ConsentManager manager = (ConsentManager) e;

        // Both stored objects are forwarded along with the error, in callback, manager order.
        ConsentManager.handleUpdateFailure(
                callback,
                manager,
                consentError
        );
    }
}
