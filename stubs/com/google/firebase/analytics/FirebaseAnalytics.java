/*
 * Stand-in for the analytics SDK's FirebaseAnalytics, which no registry here serves. Nothing is
 * sent anywhere; the app only asks for the instance.
 */
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
