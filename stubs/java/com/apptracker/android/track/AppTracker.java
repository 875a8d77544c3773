/*
 * Stand-in for the AppTracker ad SDK (an ad service, not rebuilt here): only the members that the
 * app's screens call. No ad is ever ready, and each load reports onModuleFailed to the listener
 * when one is set.
 */
package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;

public class AppTracker
{
    private static AppModuleListener listener;

    public static void setModuleListener(AppModuleListener moduleListener)
    {
        listener = moduleListener;
    }

    public static void startSession(Context context, String apiKey)
    {
    }

    public static boolean isAdReady(String location)
    {
        return false;
    }

    public static void destroyModule()
    {
    }

    public static void loadModuleToCache(Context context, String location)
    {
        fail(location, true);
    }

    public static void loadModule(Context context, String location)
    {
        fail(location, false);
    }

    private static void fail(String location, boolean isCache)
    {
        if (listener != null)
        {
            listener.onModuleFailed(location, "no ad service in this build", isCache);
        }
    }
}
