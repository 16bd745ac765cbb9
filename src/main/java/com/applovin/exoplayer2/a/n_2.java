/*
 * Holds two objects and serves three callback interfaces. execute passes an iterable to an upload
 * job's store, the two-argument invoke forwards both objects, the target and an m_2 to a_2.M, and
 * the one-argument invoke only checks the target.
 */
package com.applovin.exoplayer2.a;

import app.callbacks2.AdCallbackTarget;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;

import scheduling.UploadJob;

import sync.SyncGuard;

import util.AdEventSource;

public final class n_2 implements p_2.b_2, SyncGuard.Section, AdEventSource.AdFailureCallback {

    public final Object c;
    public final Object d;

    public n_2(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final Object execute() {
        UploadJob job = (UploadJob) c;
        Iterable list = (Iterable) d;
        // The section has no result of its own, so null is returned after processing.
        job.store.process(list);
        return null;
    }

    @Override
    public final void invoke(Object o, m_2 m2) {
        a_2.M(
                (a_2) c,
                (an) d,
                (b_2) o,
                m2
        );
    }

    @Override
    public final void invoke(Object o) {
        ((AdCallbackTarget) o).getClass();
    }
}
