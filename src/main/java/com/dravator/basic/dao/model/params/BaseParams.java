package com.dravator.basic.dao.model.params;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/** Request parameters: each set field becomes one query parameter of the same name. */
public class BaseParams {

    /** The fields that are set, by name; null fields are left out. */
    public Map<String, String> getMapNotNull() {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(this).getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), entry.getValue().getAsString());
        }
        return map;
    }
}
