/*
 * One class serves four callback roles, chosen by which interface method is called. It parses a
 * JSON object into a FileEntry, builds a g_2 from a Bundle with the variant in c picking the
 * factory, builds a PaidAdInfo from three Bundle ints, and passes preview surface requests to
 * CameraUseCaseAdapter.a. Only fromBundle_2 reads the variant; the other methods ignore it.
 */
package androidx.camera.core.internal;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.o_2;

import java.io.IOException;

import ads.FilterItem;
import ads.PaidAdInfo;

import encoders.Encoder;

import json.JsonTransform;

import model.FileEntry;

public final class b_2 implements Preview.SurfaceProvider, g_2.a_2, FilterItem.Creator, JsonTransform.ObjectParser {
    public final int c;

    public b_2(int variant) {
        this.c = variant;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // The shared encoder is read here; its value itself is not used.
        Encoder encoder = JsonTransform.ENCODER;
        String filename = null;
        jsonReader.beginObject();
        byte[] contents = null;
        // Keys may come in any order; unknown keys are skipped so the reader stays positioned on
        // the next name.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // getClass() throws NullPointerException for a null name before any comparison is
            // made.
            nextName.getClass();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // Flag 2 is Base64.NO_WRAP.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            }
        }
        jsonReader.endObject();
        // Missing fields are collected into one message; with neither present it reads "Missing
        // required properties: filename contents".
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (missing.isEmpty()) {
            return new FileEntry(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        // Variants 1 and 2 select the ab_2 and ba_2 factories; any other value, including 0, falls
        // through to o_2.
        switch (c) {
            case 1:
                return ab_2.c_2.b(bundle);
            case 2:
                return ba_2.c_2.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public final FilterItem fromBundle(Bundle bundle) {
        // Each of the three ints defaults to 0 when its key is absent from the bundle.
        return new PaidAdInfo(bundle.getInt(PaidAdInfo.key(0), 0), bundle.getInt(PaidAdInfo.key(1), 0), bundle.getInt(PaidAdInfo.key(2), 0));
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }
}
