/*
 * Three constants, AEX, AKCP and UNKNOWN, with no fields or behaviour.
 */
package app.doll;

public enum VendorKind { AEX, AKCP, UNKNOWN }
