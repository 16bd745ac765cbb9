/*
 * Bridges the consent SDK's update-failure listener to ConsentManager.handleUpdateFailure, which
 * logs the error and passes the manager's current consent state to the callback, so gatherConsent
 * and doRequest still get an answer when the update fails.
 */
package com.applovin.exoplayer2.a;

import com.consent.ConsentManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function1;

/**
 * The failure listener passes on the callback and the manager.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final int kind;
    public final Object callback;
    public final Object manager;

    public ConsentUpdateFailureListener(int kind, Object callback, Object manager) {
        this.kind = kind;
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
        // These casts throw ClassCastException unless callback is a one-argument function and
        // manager is a ConsentManager, which is how ConsentManager builds this listener.
        Function1 callback = (Function1) this.callback;
        ConsentManager manager = (ConsentManager) this.manager;

        ConsentManager.handleUpdateFailure(
                callback,
                manager,
                consentError
        );
    }
}
