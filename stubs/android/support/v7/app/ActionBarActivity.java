package android.support.v7.app;

import android.app.Activity;

/** Stand-in for the old support library's ActionBarActivity (not served as a jar): a plain Activity. */
public class ActionBarActivity extends Activity {
}
