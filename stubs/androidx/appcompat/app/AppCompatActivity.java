// Stand-in for androidx appcompat's AppCompatActivity, which no registry here serves. Every member
// that the app calls on it is the platform Activity's own.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
