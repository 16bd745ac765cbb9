/*
 * Wraps one untyped target and acts as four different callbacks, each casting the target to the
 * type its method needs. It is an event source that queues handlers on a HandlerProxy, a future
 * resolver for YuvToJpegProcessor, a buffer releaser for d_2, and a converter from microseconds to
 * a sample position. A target of the wrong type for the method called throws ClassCastException.
 */
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.c.i;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k_2;

import common.TrackPrefs;

import events.EventHandler;
import events.EventSource;
import events.PlaceholderEventSource;

import proxy.HandlerProxy;

import seek.StreamInfo;
import seek.TimeSeeker;

public final class c_2 implements CallbackToFutureAdapter.Resolver, i.a_2, TimeSeeker.SeekTimestampConverter, EventSource {
    public final Object c;

    public c_2(Object target) {
        this.c = target;
    }

    @Override
    public final void register(EventHandler handler) {
        HandlerProxy proxy = (HandlerProxy) c;
        // Holding the proxy's lock makes the placeholder check, queueing and registration one step
        // with respect to other code that synchronizes on the proxy.
        synchronized (proxy) {
            // Handlers registered before a real source exists are kept for later.
            if (proxy.source instanceof PlaceholderEventSource) {
                proxy.pendingHandlers.add(handler);
            }
            proxy.source.register(handler);
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return YuvToJpegProcessor.a((YuvToJpegProcessor) c, completer);
    }

    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        ((d_2) c).a((k_2) buffer);
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        StreamInfo info = (StreamInfo) c;
        // Microseconds are scaled by the sample rate, then passed with bounds 0 and totalSamples -
        // 1 to TrackPrefs.clamp; at 44100 Hz, 2000000 us gives 88200 before clamping.
        return TrackPrefs.clamp((timeUs * info.sampleRate) / 1000000L, 0L, info.totalSamples - 1L);
    }
}
