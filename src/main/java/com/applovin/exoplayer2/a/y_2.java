/*
 * Listener event chosen by a kind code. Kind 0 passes the stored b_2.a_2 and e, as a c.e, to
 * a_2.G. Any other kind passes e as an h.m_2 to a_2.h0, with the target cast to b_2 in both cases.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

public final class y_2 implements p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    /**
     * Its real type depends on c, so pairing the wrong object with a kind fails only at invoke
     * with ClassCastException.
     */
    public final Object e;

    /**
     * The kind code comes last here, unlike the sibling holders that take it first.
     */
    public y_2(b_2.a_2 arg, Object arg2, int kind) {
        this.c = kind;
        this.d = arg;
        this.e = arg2;
    }

    @Override
    public final void invoke(Object target) {
        switch (this.c) {
            case 0:
                a_2.G(
                    d,
                    (e) this.e,
                    (b_2) target
                );

                return;

            default:
                a_2.h0(
                    d,
                    (m_2) this.e,
                    (b_2) target
                );
                return;
        }
    }
}
