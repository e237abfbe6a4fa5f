/*
 * Converts between JSON text, org.json objects and Java objects through Gson. Every conversion
 * builds its own Gson in getGson, so all calls share the same lenient, null-serializing,
 * non-HTML-escaping settings but no state. List parsing goes element by element through the
 * private string overload.
 */
package com.jess.arms.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据处理工具类
 */
public class JsonUtils {
    /**
     * 解析json串为对象
     */
    public static JSONObject parseString(String json) throws JSONException {
        return new JSONObject(json);
    }

    private static Gson getGson() {
        return new GsonBuilder().setLenient().serializeNulls().disableHtmlEscaping().create();
    }

    /**
     * json串转换为对象
     *
     * @param typeOfT json串所包含的数据类型
     * @param <T>：对象类型
     * @return 返回对象
     */
    public static <T> T JsonToObject(String json, Type typeOfT) throws JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }

    /**
     * json串转换为对象
     *
     * @param cls  对象的类型
     * @return 返回对象
     */
    public static <T> T JsonToObject(String json, Class<T> cls) throws JsonSyntaxException {
        return getGson().fromJson(json, cls);
    }

    /**
     * 将对象转换为json
     */
    public static String ObjectToJson(Object object) throws JsonIOException {
        return getGson().toJson(object);
    }

    public static <T> String listToJson(List<T> datas) {
        return getGson().toJson(datas);
    }

    /**
     * JsonArray转换成List，空串返回null
     */
    private static <T> List<T> jsonObjArray(String json, Class<T> cls) {
        // Null or empty input returns null, not an empty list. A top level that is not an array
        // makes getAsJsonArray throw.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(getGson().fromJson(elem, cls));
        }
        return list;
    }

    public static <T> List<T> jsonObjArray(JSONArray jsonArr, Class<T> cls) {
        // Passes the array through its text form so both overloads share one parsing path.
        return jsonObjArray(jsonArr.toString(), cls);
    }
}
