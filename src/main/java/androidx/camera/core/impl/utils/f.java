/*
 * Small stateless static helpers that build strings, look up a JSON array and construct a report
 * object, each in a single expression.
 */
package androidx.camera.core.impl.utils;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.mbridge.msdk.foundation.same.report.s_2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class f {
    public static s_2 b(String config) { return new s_2.a_2(config).a(); }

    /**
     * For example c("item", 7, "s") yields "item7s".
     */
    public static String c(String prefix, int number, String suffix) { return new StringBuilder(prefix).append(number).append(suffix).toString(); }

    public static JSONArray d(JSONObject json, String key) {
        return JsonUtils.getJSONArray(json, key, new JSONArray());
    }

    /**
     * a("abc", 1, 2) returns 3 + 1 + 2 = 6; a null text throws NullPointerException.
     */
    public static int a(String text, int first, int second) { return text.length() + first + second; }
}
