// Stand-in for Firebase Analytics, which no registry here serves. The app only names the type.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {
    private FirebaseAnalytics() {
    }
}
