/*
 * The start: the host that stands in for a device runs the app under Robolectric. It starts the
 * backend replacement, launches the manifest's LAUNCHER activity, lets the 2 s splash pass, prints
 * the screen that shows with its texts and writes a picture of it to target/screen.png.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.selmenix.rrcollege.server;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = AppDriver.server();
        System.out.println("Backend replacement: " + server.baseUrl() + " (demo account 13800000000 / 12345678)");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Activity splash = AppDriver.launch((Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        System.out.println("Launched " + splash.getClass().getSimpleName());
        AppDriver.pass(Duration.ofSeconds(2));
        Activity screen = AppDriver.next();
        if (screen == null) {
            screen = splash;
        }
        System.out.println("Showing " + screen.getClass().getSimpleName() + ": " + AppDriver.texts(screen.getWindow().getDecorView()));
        AppDriver.screenshot(screen, "target/screen.png");
        System.out.println("Picture: target/screen.png");
    }
}
