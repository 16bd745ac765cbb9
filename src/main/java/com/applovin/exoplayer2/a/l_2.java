/*
 * Bundles one kind code and two objects so a single instance can serve as a database function, a
 * listener event or a Play services Task continuation, each method casting d and e to what it
 * needs. apply reports whether any event row exists for a transport context. invoke forwards a
 * listener event chosen by c. then calls remove on the owner's b under the owner's lock and
 * returns the task unchanged.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks2.AdCallbackTarget;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import encoding.DataEncoding;

import persistence.EventStore;

import transport.EventContext;

import util.AdEventSource;

import video.FrameSize;

public final class l_2 implements p_2.a_2,
        EventStore.DatabaseFunction,
        AdEventSource.AdFailureCallback,
        Continuation {

    /**
     * Read only by invoke: 0 forwards to a_2.R, and any other value delivers the frame size in e
     * to an AdCallbackTarget.
     */
    public final int c;
    /**
     * d and e are cast without checks in every method, so an instance built with mismatched
     * objects fails with ClassCastException only when the method runs.
     */
    public final Object d;
    public final Object e;

    public l_2(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object apply(Object db) {
        EventStore store = (EventStore) d;
        EventContext context = (EventContext) e;
        SQLiteDatabase database = (SQLiteDatabase) db;
        DataEncoding encoding = EventStore.DEFAULT_ENCODING;

        store.getClass();
        // No context row means there can be no events for it, so the query is skipped and false is
        // returned.
        Long contextId = EventStore.findContextId(database, context);

        Boolean result;
        if (contextId == null) {
            result = Boolean.FALSE;
        } else {
            SQLiteDatabase readable = store.getDatabase();
            // SELECT 1 with LIMIT 1 only tests existence; the query goes through
            // store.getDatabase() rather than the database passed to apply.
            Cursor cursor = readable.rawQuery(
                    "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                    new String[]{contextId.toString()}
            );

            try {
                result = cursor.moveToNext();
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    @Override
    public final void invoke(Object target) {
        switch (c) {
            default:
                FrameSize size = (FrameSize) e;
                AdCallbackTarget adSink = (AdCallbackTarget) target;

                adSink.onFrameSize(size);

                int n = size.value;
                return;
            case 0:
                a_2.R(
                        (b_2.a_2) d,
                        (e) this.e,
                        (b_2) target
                );

                return;
        }
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.messaging.x_2 owner = (com.google.firebase.messaging.x_2) d;
        String callback = (String) e;
        // The removal runs while holding the owner's monitor; the same task is handed back, so the
        // continuation passes on its original outcome.
        synchronized (owner) {
            owner.b.remove(callback);
            return task;
        }
    }
}
