package com.velritra.jianao.testing;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen contract's view for presenter tests: answers the methods it is told to (getActivity,
 * getFragment, getGatherInfo, ...) and records every call, so a test reads what the presenter
 * showed (showMessage, launchActivity, ...).
 */
public final class RecordingView<T> implements InvocationHandler {
    private final Map<String, Object> answers = new HashMap<>();
    private final List<Object[]> calls = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final T view;

    private RecordingView(Class<T> type) {
        view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    public static <T> RecordingView<T> of(Class<T> type) {
        return new RecordingView<>(type);
    }

    public RecordingView<T> answer(String method, Object value) {
        answers.put(method, value);
        return this;
    }

    public T view() {
        return view;
    }

    /** The arguments of each call of the method, in order. */
    public synchronized List<Object[]> calls(String method) {
        List<Object[]> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equals(method)) {
                out.add(calls.get(i));
            }
        }
        return out;
    }

    /** The first argument of the method's last call, or null when it was not called. */
    public Object last(String method) {
        List<Object[]> list = calls(method);
        return list.isEmpty() ? null : list.get(list.size() - 1)[0];
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "RecordingView";
            }
        }
        names.add(name);
        calls.add(args == null ? new Object[0] : args);
        if (answers.containsKey(name)) {
            return answers.get(name);
        }
        Class<?> r = method.getReturnType();
        // A primitive answers its zero value (false, 0), anything else null.
        return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
    }
}
