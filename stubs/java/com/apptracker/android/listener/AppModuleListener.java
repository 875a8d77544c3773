/*
 * Stand-in for the AppTracker ad SDK's listener (an ad service, not rebuilt here): only the
 * callbacks that the app's screens implement.
 */
package com.apptracker.android.listener;

public interface AppModuleListener
{
    void onModuleLoaded(String location);

    void onModuleFailed(String location, String reason, boolean isCache);

    void onModuleClosed(String location, boolean isRewarded);

    void onModuleCached(String location);

    void onModuleClicked(String location);
}
