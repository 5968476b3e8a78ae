/*
 * Subclass of the androidx FileProvider with no added behaviour.
 */
package com.dradalor.ytxads;

import androidx.core.content.FileProvider;

public class ADFileProvider extends FileProvider {
}
