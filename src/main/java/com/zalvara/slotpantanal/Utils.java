/*
 * Declares an empty class with no fields or methods.
 */
package com.zalvara.slotpantanal;

public class Utils {
}
