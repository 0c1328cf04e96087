package net.torvifen.rnd.iotgateway.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Replaces ShadowTabHost.ShadowTabSpec (stores indicator/content, never builds strategies) with real code. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {}
