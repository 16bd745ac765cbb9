/*
 * Forwards an Icon to Notification.BigPictureStyle.bigPicture so callers can set the style's
 * picture in one static call.
 */
package androidx.camera.camera2.internal.compat.params;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigPictureSetter {
    public static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }
}
