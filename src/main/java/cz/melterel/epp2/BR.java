/*
 * Declares binding ids; only _all exists here, with id 0.
 */
package cz.melterel.epp2;

public class BR {
  public static final int _all = 0;
}
