/*
 * Holds one permission name string constant for use in code.
 */
package com.cydeno.cxbang;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lmq.appys.permission.JPUSH_MESSAGE";
  }
}
