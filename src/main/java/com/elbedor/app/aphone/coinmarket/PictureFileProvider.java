/*
 * Declares a subclass of the support-library FileProvider that adds no behavior of its own.
 */
package com.elbedor.app.aphone.coinmarket;

import android.support.v4.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
