/*
 * Holder for the single AppLifecycle instance, which MainApplication creates lazily in its
 * onCreate.
 */
package ui;

public class AppLifecycle {

    public static AppLifecycle instance;

}
