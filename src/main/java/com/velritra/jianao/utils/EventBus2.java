/*
 * A singleton over greenrobot's default EventBus whose register and unregister can be called
 * repeatedly, because each checks registration state and Subscribe methods before calling through.
 */
package com.velritra.jianao.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * The app's one event bus (greenrobot's default bus). Screens that subscribe register themselves;
 * an object without any {@link Subscribe} method is simply not subscribed.
 */
public final class EventBus2 {

    private static final EventBus2 INSTANCE = new EventBus2();

    private EventBus2() {
    }

    public static EventBus2 getDefault() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // greenrobot's register throws for a class with no Subscribe method and for a subscriber
        // already registered, so both are checked first.
        if (hasSubscriberMethod(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private static boolean hasSubscriberMethod(Class<?> type) {
        // Walks up the superclass chain because getDeclaredMethods sees only one class's own
        // methods; an inherited Subscribe method counts too.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
