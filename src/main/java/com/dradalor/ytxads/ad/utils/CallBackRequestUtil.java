/*
 * Declares an empty class with no fields or methods.
 */
package com.dradalor.ytxads.ad.utils;

public class CallBackRequestUtil {
}
