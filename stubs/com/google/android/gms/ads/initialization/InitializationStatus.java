// Stand-in for the ad SDK's initialization status; the app only receives it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
