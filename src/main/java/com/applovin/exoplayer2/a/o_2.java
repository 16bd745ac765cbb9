package com.applovin.exoplayer2.a;

import android.os.Bundle;

import ads.manager.AdManager;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import common.Lazy;

import media.BundleEntity;
import media.EntryMetadata;
import media.MediaEntry;

/**
 * c matters only in fromBundle_2. The other callbacks ignore it.
 */
public final class o_2 implements
        p_2.b_2,
        g_2.a_2,
        BundleEntity.Creator,
        INativeTokenGeneratorListener,
        OnAdInspectorClosedListener {

    public final int c;

    public o_2(int kind) {
        this.c = kind;
    }

    @Override
    public final g_2 fromBundle_2(Bundle obj) {
        g_2 finalResult;

        int kind = this.c;

        // Kind 1 uses the an.a_2 factory, and every other value uses the c_2.e factory.
        switch (kind) {
            case 1:
                finalResult = an.a_2.b(obj);
                break;
            default:
                finalResult = com.applovin.exoplayer2.j.c_2.e.b(obj);
                break;
        }

        return finalResult;
    }

    @Override
    public final void invoke(Object o, m_2 m2) {
        a_2.i0(
                (b_2) o,
                m2
        );
    }

    @Override
    public final void onAdInspectorClosed(AdInspectorError e) {
        Lazy<AdManager> adManager = AdManager.instance;
    }

    @Override
    public final void onReady(String adUnitId) {
        InMemoryTokenStorage.a(adUnitId);
    }

    @Override
    public final BundleEntity fromBundle(Bundle bundle) {
        final MediaEntry.LiveSettings unset;
        MediaEntry.LiveSettings liveSettings;
        EntryMetadata metadata;
        MediaEntry.ClipSettings clipping;
        MediaEntry.RequestInfo requestInfo;

        // A missing id defaults to an empty string, so str is never null after this.
        String str = bundle.getString(
                MediaEntry.fieldKey(0),
                ""
        );

        str.getClass();

        Bundle liveBundle = bundle.getBundle(MediaEntry.fieldKey(1));

        unset = MediaEntry.LiveSettings.UNSET;
        // These starting values become the per-field fallbacks. Each key absent from liveBundle
        // keeps its own fallback independently of the others.
        long targetOffset = -9223372036854775807L;
        long minOffset = -9223372036854775807L;
        long maxOffset = -9223372036854775807L;
        float minSpeed = -3.4028235E38f;
        float maxSpeed = -3.4028235E38f;

        // Without a live bundle the shared UNSET instance is used instead of building new settings
        // from the fallbacks.
        if (liveBundle == null) {
            liveSettings = unset;
        } else {
            targetOffset = liveBundle.getLong(
                    MediaEntry.LiveSettings.keyForField(0),
                    targetOffset
            );

            minOffset = liveBundle.getLong(
                    MediaEntry.LiveSettings.keyForField(1),
                    minOffset
            );

            maxOffset = liveBundle.getLong(
                    MediaEntry.LiveSettings.keyForField(2),
                    maxOffset
            );

            minSpeed = liveBundle.getFloat(
                    MediaEntry.LiveSettings.keyForField(3),
                    minSpeed
            );

            maxSpeed = liveBundle.getFloat(
                    MediaEntry.LiveSettings.keyForField(4),
                    maxSpeed
            );

            liveSettings = new MediaEntry.LiveSettings(
                    targetOffset,
                    minOffset,
                    maxOffset,
                    minSpeed,
                    maxSpeed
            );
        }

        // Each absent sub-bundle falls back to a shared empty or unset constant, so these fields
        // are never null.
        Bundle bundle2 = bundle.getBundle(MediaEntry.fieldKey(2));
        EntryMetadata emptyMetadata = EntryMetadata.EMPTY;

        if (bundle2 == null) {
            metadata = emptyMetadata;
        } else {
            metadata = (EntryMetadata) EntryMetadata.CREATOR.fromBundle(bundle2);
        }

        Bundle bundle3 = bundle.getBundle(MediaEntry.fieldKey(3));
        MediaEntry.ClipSettings unsetClipping = MediaEntry.ClipSettings.UNSET;

        if (bundle3 == null) {
            clipping = unsetClipping;
        } else {
            // This is parsed by the ClipConfig creator and cast to ClipSettings. A different
            // result type throws ClassCastException.
            clipping = (MediaEntry.ClipSettings) MediaEntry.ClipConfig.CREATOR.fromBundle(bundle3);
        }

        Bundle bundle4 = bundle.getBundle(MediaEntry.fieldKey(4));
        MediaEntry.RequestInfo first = MediaEntry.RequestInfo.EMPTY;

        if (bundle4 == null) {
            requestInfo = first;
        } else {
            requestInfo = (MediaEntry.RequestInfo) MediaEntry.RequestInfo.CREATOR.fromBundle(bundle4);
        }

        // Keys 0 to 4 supply id, live, metadata, clipping and request info. The third argument is
        // always null here.
        return new MediaEntry(
                str,
                clipping,
                null,
                liveSettings,
                metadata,
                requestInfo
        );
    }
}
