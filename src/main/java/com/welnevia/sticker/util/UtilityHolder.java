/*
 * Declares an empty final class that has no fields or methods.
 */
package com.welnevia.sticker.util;

public final class UtilityHolder {
}
