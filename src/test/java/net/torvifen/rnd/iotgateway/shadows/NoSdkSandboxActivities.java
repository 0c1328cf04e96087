package net.torvifen.rnd.iotgateway.shadows;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ActivityThread.performLaunchActivity (SDK 34+) asks IPackageManager.getSdkSandboxPackageName(),
 * which Robolectric's IPackageManager proxy does not support. Only reached via
 * LocalActivityManager/startActivityNow (TabActivity content intents).
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
        isInAndroidSdk = false, minSdk = 34)
public class NoSdkSandboxActivities {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
