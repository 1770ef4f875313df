/*
 * Declares the application class, which adds no behaviour beyond the platform Application base.
 */
package com.prirerio.b2c;

import android.app.Application;

public class MyApplication extends Application {
}
