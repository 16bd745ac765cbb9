/*
 * Stateless static helpers that combine floats or strings, or pass values on to an sdk logger or a
 * RelativeLayout rule.
 */
package androidx.camera.core.impl.utils;

import android.widget.RelativeLayout;

import com.applovin.impl.sdk.y_2;
import com.applovin.mediation.MaxAdListener;

public final class g {
    /**
     * With base 2, offset 3, factor1 10 and factor2 0.5 the result is (10 - 6) * 0.5 = 2.
     */
    public static float a(float base, float offset, float factor1, float factor2) { return (factor1 - base * offset) * factor2; }

    public static String b(String s1, String s2, String s3, String s4) { return new StringBuilder(s1).append(s2).append(s3).append(s4).toString(); }

    public static void d(StringBuilder builder, MaxAdListener adListener, y_2 sdk, String tag) {
        // The listener is appended before the builder becomes a string, so its text ends the
        // message passed to sdk.b.
        builder.append(adListener);
        sdk.b(tag, builder.toString());
    }

    public static void c(String input, int offset, RelativeLayout.LayoutParams layoutParams, int verb) {
        // The anchor id is the hash code of input from offset onward; an offset past the string's
        // length throws StringIndexOutOfBoundsException.
        layoutParams.addRule(verb, input.substring(offset).hashCode());
    }
}
