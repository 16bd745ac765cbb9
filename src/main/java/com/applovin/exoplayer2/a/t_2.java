/*
 * Captures a b_2.a_2 value, an index and two an.e values so that a later invoke can pass them,
 * with the b_2 target, to a_2.f0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;

public final class t_2 implements p_2.a_2 {
    public final b_2.a_2 c;
    public final int d;
    public final an.e e;
    public final an.e f;

    /**
     * The index comes last here but is passed second to a_2.f0, ahead of the two an.e values.
     */
    public t_2(
            b_2.a_2 listener,
            an.e first,
            an.e second,
            int index
    ) {
        this.c = listener;
        this.d = index;
        this.e = first;
        this.f = second;
    }

    @Override
    public final void invoke(Object target) {
        an.e last = this.f;
        b_2 receiver = (b_2) target;

        // The first an.e (e) is passed before the second (f), matching the constructor order.
        a_2.f0(
                c,
                d,
                e,
                last,
                receiver
        );
    }
}
