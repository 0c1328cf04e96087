package net.torvifen.rnd.iotgateway.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's legacy ShadowTabHost (fake tab list, never starts Intent content) with real code. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {}
