package com.belsarex.maduraibusguide;

/**
 * Holds custom permission name strings for the app.
 */
public final class Manifest 
{

    // Custom permission strings defined by your application.
    public static final class permission 
    {
        /**
         * The app package name followed by ".permission.C2D_MESSAGE".
         */
        public static final String C2D_MESSAGE = "com.belsarex.maduraibusguide.permission.C2D_MESSAGE";
    }

}
