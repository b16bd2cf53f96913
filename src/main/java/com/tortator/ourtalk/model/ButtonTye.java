/*
 * Three plain constants with no fields or methods.
 */
package com.tortator.ourtalk.model;

public enum ButtonTye {
    OWNER,
    FOLLOWED,
    OTHERS
}
