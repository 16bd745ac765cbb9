/*
 * Listener event with a kind code and three stored objects. Kind 0 forwards a b_2.a_2, a v_2 and
 * an h_2, with the b_2 target, to a_2.F. Every other kind only casts the target to
 * AdCallbackTarget and null-checks it.
 */
package com.applovin.exoplayer2.a;

import app.callbacks2.AdCallbackTarget;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

import util.AdEventSource;

public final class z_2 implements
        p_2.a_2,
        AdEventSource.AdFailureCallback {

    public final int c;

    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * The kind is the third argument, between the second and third objects.
     */
    public z_2(Object first, Object second, int kind, Object third) {
        this.c = kind;

        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void invoke(Object target) {
        int kind = this.c;

        switch (kind) {
            default:
                ((AdCallbackTarget) target).getClass();
                return;
            case 0:
                // d, e and f are read only here, so for other kinds they may hold anything.
                a_2.F(
                        (b_2.a_2) this.d,
                        (v_2) this.e,
                        (h_2) this.f,
                        (b_2) target
                );

                return;
        }
    }

}
