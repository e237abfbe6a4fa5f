/*
 * Pairs a target class with a string-keyed parameter map; setParams adds or overwrites one entry
 * and getParams returns that same live map.
 */
package com.velritra.jianao.api.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用事件，targetCls 为接收事件的目标类
 */
public class EventRefresh {
    private Map<String, Object> params;
    private Class targetCls;

    public EventRefresh(Class cls) {
        this.targetCls = cls;
        params = new HashMap<>();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Class getTargetCls() {
        return targetCls;
    }

    public void setParams(String key, Object o) {
        params.put(key, o);
    }
}
