// Stand-in for androidx's AppCompatActivity: androidx is served only from Google's Maven, not
// reached here. A plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
