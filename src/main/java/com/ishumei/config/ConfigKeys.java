package com.ishumei.config;

/**
 * Roots of the configuration items.
 */
public final class ConfigKeys {

   public static final class Store {
      public static final String ROOT = "store";
   }
}
