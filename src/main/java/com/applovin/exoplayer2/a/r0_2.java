/*
 * Defers a call that passes a stored b_2.a_2 value and the b_2 target given at invoke time to one
 * of two static a_2 methods, chosen by a kind code.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class r0_2 implements
        p_2.a_2 {

    public final int c;
    public final b_2.a_2 d;

    public r0_2(b_2.a_2 actionInfo, int kind) {
        this.c = kind;
        this.d = actionInfo;
    }

    @Override
    public final void invoke(Object o) {
        // Kind 0 calls a_2.q; every other value calls a_2.m with the same arguments.
        switch (this.c) {
            case 0:
                a_2.q(
                        this.d,
                        (b_2) o
                );

                return;
            default:
                a_2.m(
                        this.d,
                        (b_2) o
                );

                return;
        }
    }
}
