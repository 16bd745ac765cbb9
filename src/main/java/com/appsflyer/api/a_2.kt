/*
 * Gathers unrelated callback implementations in one stateless class, so each method works only
 * from its arguments. fromBundle carries most of the logic: it rebuilds a w0_2 from keys that
 * w0_2.a derives from integer indices. The remaining methods each do one small step.
 */
package com.appsflyer.api

import ai.k0_2
import ai.u_2
import ai.y0_2
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import app.remoteconfig.HomeAdAction
import com.google.android.exoplayer2.drm.e
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout
import l3.t_2
import n5.i
import app.ads.h_2
import app.ads.m1_2
import app.ads.w0_2
import app.callbacks2.b_2
import v3.l_2

class a_2() : l_2, t_2.a_2<Cursor, Long?>, h_2.a_2<h_2>, i<Any>,
    TextInputLayout.f, OnFailureListener, n5.t_2.a_2<Any> {

    /**
     * Ignores all three arguments and delegates to the empty primary constructor.
     */
    constructor(item: b_2.a_2, first: Int, second: Int) : this()

    companion object {
        // Adds in2 to the string's hash code and multiplies by in3 with wrapping Int arithmetic; a
        // hash of 10, in2 2 and in3 3 gives 36.
        @JvmStatic
        fun b(in1: String, in2: Int, in3: Int): Int {
            return (in1.hashCode() + in2).times(in3)
        }
    }

    override fun invoke(o: Any) {
        // Nothing to do for this event
    }

    /**
     * Each call advances the cursor one row; an empty or exhausted cursor yields null instead of
     * throwing.
     */
    override fun apply(cursor: Cursor): Long? {
        return if (cursor.moveToNext()) cursor.getLong(0) else null
    }

    override fun accept(o: Any) {
        (o as e.a_2).a()
    }

    /**
     * Each call returns a new one-element array with a fresh d4.h_2.
     */
    override fun createExtractors(): Array<v3.h_2> {
        return arrayOf(d4.h_2())
    }

    /**
     * Copies every field present in the bundle into a w0_2.a_2 builder; missing CharSequence keys
     * set their builder fields to null.
     */
    override fun fromBundle(bundle: Bundle): h_2 {
        val builder: w0_2.a_2 = w0_2.a_2()
        builder.a = bundle.getCharSequence(w0_2.a(0))
        builder.b = bundle.getCharSequence(w0_2.a(1))
        builder.c = bundle.getCharSequence(w0_2.a(2))
        builder.d = bundle.getCharSequence(w0_2.a(3))
        builder.e = bundle.getCharSequence(w0_2.a(4))
        builder.f = bundle.getCharSequence(w0_2.a(5))
        builder.g = bundle.getCharSequence(w0_2.a(6))
        val byteArray: ByteArray? = bundle.getByteArray(w0_2.a(10))
        // containsKey is checked first because getInt returns 0 for a missing key, which could not
        // be told apart from a stored 0.
        val optionalInt: Int? =
            if (bundle.containsKey(w0_2.a(29))) {
                bundle.getInt(w0_2.a(29))
            } else {
                null
            }
        builder.j = byteArray?.clone()
        builder.k = optionalInt
        builder.l = bundle.getParcelable(w0_2.a(11))
        builder.w = bundle.getCharSequence(w0_2.a(22))
        builder.x = bundle.getCharSequence(w0_2.a(23))
        builder.y = bundle.getCharSequence(w0_2.a(24))
        builder.B = bundle.getCharSequence(w0_2.a(27))
        builder.C = bundle.getCharSequence(w0_2.a(28))
        builder.D = bundle.getCharSequence(w0_2.a(30))
        builder.E = bundle.getBundle(w0_2.a(1000))
        val creator = m1_2.c
        // Indices 8 and 9 hold nested bundles decoded through m1_2.c; a missing key or null nested
        // bundle leaves h or i unset.
        if (bundle.containsKey(w0_2.a(8))) {
            val nestedBundle: Bundle? = bundle.getBundle(w0_2.a(8))
            if (nestedBundle != null) {
                builder.h = creator.fromBundle(nestedBundle) as m1_2
            }
        }
        if (bundle.containsKey(w0_2.a(9))) {
            val nestedBundle: Bundle? = bundle.getBundle(w0_2.a(9))
            if (nestedBundle != null) {
                builder.i = creator.fromBundle(nestedBundle) as m1_2
            }
        }
        // Numeric and boolean fields are set only when their key exists, so the builder otherwise
        // keeps its own defaults.
        if (bundle.containsKey(w0_2.a(12))) {
            builder.m = bundle.getInt(w0_2.a(12))
        }
        if (bundle.containsKey(w0_2.a(13))) {
            builder.n = bundle.getInt(w0_2.a(13))
        }
        if (bundle.containsKey(w0_2.a(14))) {
            builder.o = bundle.getInt(w0_2.a(14))
        }
        if (bundle.containsKey(w0_2.a(15))) {
            builder.p = bundle.getBoolean(w0_2.a(15))
        }
        if (bundle.containsKey(w0_2.a(16))) {
            builder.q = bundle.getInt(w0_2.a(16))
        }
        if (bundle.containsKey(w0_2.a(17))) {
            builder.r = bundle.getInt(w0_2.a(17))
        }
        if (bundle.containsKey(w0_2.a(18))) {
            builder.s = bundle.getInt(w0_2.a(18))
        }
        if (bundle.containsKey(w0_2.a(19))) {
            builder.t = bundle.getInt(w0_2.a(19))
        }
        if (bundle.containsKey(w0_2.a(20))) {
            builder.u = bundle.getInt(w0_2.a(20))
        }
        if (bundle.containsKey(w0_2.a(21))) {
            builder.v = bundle.getInt(w0_2.a(21))
        }
        if (bundle.containsKey(w0_2.a(25))) {
            builder.z = bundle.getInt(w0_2.a(25))
        }
        if (bundle.containsKey(w0_2.a(26))) {
            builder.A = bundle.getInt(w0_2.a(26))
        }
        return w0_2(builder)
    }

    /**
     * Logs, calls u_2.c with a HomeAdAction built from null, then prints the stack trace; nothing
     * is rethrown.
     */
    override fun onFailure(exception: Exception) {
        Log.d("configRatings", "initRemoteConfig: false")
        u_2.c(k0_2.a(y0_2.b), null, 0, HomeAdAction(null), 3)
        exception.printStackTrace()
    }
}
