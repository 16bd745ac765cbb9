/*
 * Listener event keyed by a kind code. Kind 0 forwards the stored b_2.a_2 and am values with the
 * b_2 target to a_2.k. Any other kind only casts the target to AdCallbackTarget and null-checks
 * it.
 */
package com.applovin.exoplayer2.a;

import app.callbacks2.AdCallbackTarget;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p_2;

import util.AdEventSource;

public final class r_2 implements
        p_2.a_2,
        AdEventSource.AdFailureCallback {

    public final int c;

    /**
     * d and e are used only when c is 0; other kinds ignore them.
     */
    public final Object d;
    public final Object e;

    public r_2(int kind, Object first, Object second) {
        this.c = kind;

        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object target) {
        int kind = this.c;

        switch (kind) {
            default:
                AdCallbackTarget adSink = (AdCallbackTarget) target;

                // getClass only throws NullPointerException for a null target; no callback method
                // is called.
                adSink.getClass();
                return;
            case 0:
                a_2.k(
                        (b_2.a_2) d,
                        (am) e,
                        (b_2) target
                );

                return;
        }
    }
}
