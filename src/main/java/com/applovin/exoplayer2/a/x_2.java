/*
 * Reads its two objects differently for each interface. invoke dispatches a listener event by
 * kind, and onPayload fans a payload out to two callbacks. create builds one video candidate per
 * track in a group, using d as picker settings and e as a per-renderer mixed-support array. It
 * flags which tracks stay within a pixel cap taken from the smallest track that nearly fills the
 * viewport.
 */
package com.applovin.exoplayer2.a;

import android.graphics.Point;

import app.callbacks2.AdCallbackTarget;

import collect.FixedCollection;
import collect.FixedList;
import collect.Ranking;

import com.applovin.exoplayer2.l.p_2;

import decoder.DecoderStats;

import media.TrackFormat;

import payload.AdPayload;
import payload.PayloadHub;

import source.TrackSet;

import trackselection.TrackPicker;

import util.AdEventSource;
import util.TrackPrefs;

public final class x_2 implements
        p_2.a_2, AdEventSource.AdFailureCallback, TrackPicker.Candidate.Factory, PayloadHub.PayloadCallback {
    /**
     * Used only by invoke: 0 forwards to a_2.v, and any other value delivers the DecoderStats in e
     * to an AdCallbackTarget.
     */
    public final int c;

    public final Object d;
    public final Object e;

    public x_2(int kind, Object first, Object second) {
        this.c = kind;

        this.d = first;
        this.e = second;
    }

    @Override
    public final void invoke(Object target) {
        DecoderStats error;

        switch (this.c) {
            default:
                error = (DecoderStats) e;

                ((AdCallbackTarget) target).onDecoderStats(error);

                return;
            case 0:
                a_2.v(
                        (b_2.a_2) d,
                        (com.applovin.exoplayer2.m.o_2) e,
                        (b_2) target
                );

                return;
        }
    }

    @Override
    public final void onPayload(AdPayload payload) {
        PayloadHub.PayloadCallback one = (PayloadHub.PayloadCallback) d;
        PayloadHub.PayloadCallback two = (PayloadHub.PayloadCallback) e;

        // The first callback runs before the second; if it throws, the second is not called.
        one.onPayload(payload);
        two.onPayload(payload);
    }

    @Override
    public final FixedCollection create(int rankingData, TrackSet groups, int[] structure) {
        TrackPicker.Settings settings = (TrackPicker.Settings) d;
        int[] mixedSupport = (int[]) e;
        Ranking<Integer> ranking = TrackPicker.INT_RANKING;
        // rankingData indexes the mixed-support array, so it must be within its bounds.
        int rendererMixedSupport = mixedSupport[rankingData];
        int viewportWidth = settings.viewportWidth;
        int viewportHeight;
        int maxPixels;

        // Smallest pixel count among the tracks that still nearly fill the viewport
        if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = settings.viewportHeight) != Integer.MAX_VALUE) {
            // Both viewport sides must be set, not MAX_VALUE; otherwise no cap is computed and
            // every track counts as within limits.
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < groups.length; index++) {
                TrackFormat format = groups.formats[index];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int boundHeight;
                        int boundWidth;
                        // If the orientation may change and the track's landscape/portrait shape
                        // differs from the viewport's, the bounds are swapped; a 1080x1920
                        // viewport is then treated as 1920x1080 for a 1920x1080 track.
                        if (settings.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                            boundHeight = viewportWidth;
                            boundWidth = viewportHeight;
                        } else {
                            boundWidth = viewportWidth;
                            boundHeight = viewportHeight;
                        }
                        // Cross-multiplying compares aspect ratios in integers: when width/height
                        // is at least boundWidth/boundHeight, the track fills the bound width and
                        // the other side is ceiling-divided; for 1280x720 in 1920x1080 both
                        // products are 1382400, so the point is (1920, 1080).
                        int scaledWidth = width * boundHeight;
                        int scaledHeight = height * boundWidth;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            int level = TrackPrefs.level;
                            int fittedHeight = (scaledHeight + width - 1) / width;
                            point = new Point(boundWidth, fittedHeight);
                        } else {
                            int level = TrackPrefs.level;
                            int fittedWidth = (scaledWidth + height - 1) / height;
                            point = new Point(fittedWidth, boundHeight);
                        }
                        int formatWidth = format.width;
                        int pixels = formatWidth * height;
                        // A track must reach 98% of the fitted size on both sides; for (1920,
                        // 1080) that is 1881 by 1058, so a 1920x1080 track (2073600 px) can set
                        // the cap but 1280x720 cannot.
                        if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }

        FixedList.Sentinel sentinel = FixedList.SENTINEL;
        FixedList.Builder builder = new FixedList.Builder<>();
        for (int index = 0; index < groups.length; index++) {
            TrackFormat format = groups.formats[index];
            int width = format.width;
            int height;
            int pixelCount;
            // An unknown side (-1) gives pixelCount -1, which fails the cap test whenever a cap
            // exists.
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // With no cap (MAX_VALUE), every candidate is within limits, even tracks of unknown
            // size.
            boolean withinMaxPixels = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            int support = structure[index];
            // Each candidate gets its own support value from structure[index], so structure needs
            // at least groups.length entries.
            builder.add(new TrackPicker.VideoCandidate(rankingData, groups, index, settings, support, rendererMixedSupport, withinMaxPixels));
        }

        return builder.build();
    }
}
