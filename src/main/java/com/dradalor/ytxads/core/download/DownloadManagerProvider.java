/*
 * Subclasses FileProvider without adding or overriding anything.
 */
package com.dradalor.ytxads.core.download;

import androidx.core.content.FileProvider;

public class DownloadManagerProvider extends FileProvider {
}
