/*
 * Declares an empty preference fragment with no preferences or behavior of its own.
 */
package net.torvifen.rnd.iotgateway.SetupTab;

import android.preference.PreferenceFragment;

public class Set extends PreferenceFragment {
}
