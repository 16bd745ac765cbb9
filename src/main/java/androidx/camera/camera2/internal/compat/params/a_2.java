package androidx.camera.camera2.internal.compat.params;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class a_2 {
    /**
     * The icon is passed straight to the style as its big picture, with no check here.
     */
    public static void a(Notification.BigPictureStyle style, Icon bitmap) {
        style.bigPicture(bitmap);
    }
}
