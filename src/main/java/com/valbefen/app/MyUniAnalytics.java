/*
 * Empty Application subclass that adds no behaviour of its own.
 */
package com.valbefen.app;

import android.app.Application;

public class MyUniAnalytics extends Application {
}
