/*
 * Picks one shared components holder when the class loads. It uses reflection to look for a
 * non-null Android main looper, and only when one is found does it build the Android
 * implementation through its public no-argument constructor. Each instance holds two values that
 * are fixed at construction.
 */
package eventbus;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import p4.h_2;

import ri.g;

public abstract class EventBusComponents {

    public static final EventBusComponents instance;
    static {
        // The Android implementation is only created when the Android main looper is available.
        boolean isAndroid;
        try {
            isAndroid = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
            isAndroid = false;
        }
        // This stays null when no main looper is found or when building the Android implementation
        // throws, so instance can be null and callers must handle that.
        EventBusComponents components = null;
        if (isAndroid) {
            try {
                components = (EventBusComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {}
        }
        instance = components;
    }

    public final g threadSupport;
    public final h_2 config;

    public EventBusComponents(j3.g threadSupport, h_2 config) {
        this.threadSupport = threadSupport;
        this.config = config;
    }
}
