/*
 * Declares an empty class with no fields or methods.
 */
package com.dradalor.ytxads.core.download;

public class YTXADDownloadManager {

}
