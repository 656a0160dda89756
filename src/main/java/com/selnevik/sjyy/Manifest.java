/*
 * Constant holding the single custom permission name string used by this package.
 */
package com.selnevik.sjyy;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.selnevik.sjyy.openadsdk.permission.TT_PANGOLIN";
  }
}
