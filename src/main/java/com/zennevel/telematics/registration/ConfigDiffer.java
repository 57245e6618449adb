/*
 * Returns the entries of oldJson whose key and value pair is not also in newJson, comparing values
 * deeply. For example, old {"a":1,"b":2} against new {"a":1,"b":3} gives {"b":2}.
 */
package com.zennevel.telematics.registration;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

public class ConfigDiffer {

  JsonObject difference(JsonObject oldJson, JsonObject newJson) {
    JsonObject diff = new JsonObject();

    Set<Map.Entry<String, JsonElement>> oldSet = oldJson.entrySet();
    Set<Map.Entry<String, JsonElement>> newSet = newJson.entrySet();
    oldSet.removeAll(newSet);
    for (Map.Entry<String, JsonElement> entry : oldSet) {
      diff.add(entry.getKey(), entry.getValue());
    }
    return diff;
  }
}
