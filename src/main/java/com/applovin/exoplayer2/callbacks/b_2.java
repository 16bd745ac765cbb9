/*
 * Holds three untyped values and serves whichever of four callback roles is invoked, casting them
 * to that role's types. It forwards a created activity or a clicked cell to debugger UI helpers,
 * resolves a future through ExtensionsManager.a, or receives an ad failure target. The same field
 * holds a different type in each role, so c, d and e must be filled in the order the chosen role
 * expects.
 */
package com.applovin.exoplayer2.callbacks;

import android.app.Activity;
import android.content.Context;

import androidx.camera.core.CameraProvider;
import androidx.camera.extensions.internal.VersionName;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.impl.mediation.debugger.b.a.a_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

import app.callbacks2.AdCallbackTarget;

import common.AdEventSource;

public final class b_2 implements CallbackToFutureAdapter.Resolver, com.applovin.impl.sdk.utils.b_2.a_2, d_2.a_2, AdEventSource.AdFailureCallback {
    public final Object c;
    public final Object d;
    public final Object e;

    public b_2(Object first, Object second, Object third) {
        this.c = first;
        this.d = second;
        this.e = third;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.b(((a_2) c), (com.applovin.impl.mediation.debugger.ui.d.a_2) d, (o_2) e, (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item,
            com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
        // Unlike onActivityCreated, this role expects the c_2 helper in c and the a_2 in e.
        com.applovin.impl.mediation.debugger.ui.a.c_2.a(((com.applovin.impl.mediation.debugger.ui.a.c_2) c), (o_2) d, ((a_2) e), item, cell);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ExtensionsManager.a((VersionName) c, (Context) d, (CameraProvider) e, completer);
    }

    @Override
    public void invoke(Object o) {
        ((AdCallbackTarget) o).getClass();
    }
}
