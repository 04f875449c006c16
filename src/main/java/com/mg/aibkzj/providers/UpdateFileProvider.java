/*
 * Reuses FileProvider unchanged under a separate class name, so it can be declared as a provider
 * of its own.
 */
package com.mg.aibkzj.providers;

import androidx.core.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
