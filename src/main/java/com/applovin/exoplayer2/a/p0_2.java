package com.applovin.exoplayer2.a;

import com.consent.ConsentManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

/**
 * The failure listener treats d as the callback and e as the manager.
 */
public final class p0_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final int c;
    public final Object d;
    public final Object e;

    public p0_2(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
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
