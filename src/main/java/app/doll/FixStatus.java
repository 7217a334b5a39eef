/*
 * Three constants, OK, AUTO_FIXED and REVIEW, with no fields or behaviour.
 */
package app.doll;

public enum FixStatus { OK, AUTO_FIXED, REVIEW }
