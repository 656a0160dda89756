package com.ishumei.storage;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records the keys changed under a configuration root; its value is those keys, comma separated.
 */
public class ConfigItemEditor {

   private final Set<String> changed = new LinkedHashSet<String>();

   public static ConfigItemEditor of(String root) {
      return new ConfigItemEditor();
   }

   public synchronized void markChanged(String key) {
      changed.add(key);
   }

   public synchronized String getValue() {
      StringBuilder value = new StringBuilder();
      for (String key : changed) {
         value.append(value.length() > 0 ? "," : "").append(key);
      }
      return value.toString();
   }
}
