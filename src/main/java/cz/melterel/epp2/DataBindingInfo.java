/*
 * Declares an empty public class, with no fields or methods.
 */
package cz.melterel.epp2;

public class DataBindingInfo {}
