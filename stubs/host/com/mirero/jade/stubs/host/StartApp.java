// The start command's host: starts the backend stand-in and the app under Robolectric, prints the screen, saves a screenshot.
package com.mirero.jade.stubs.host;

import android.app.Activity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void start() throws Exception {
        AppHost.phone();
        Activity front = AppHost.launch();
        AppHost.waitFor(() -> false, Long.getLong("jade.wait", 3000));
        front = AppHost.follow(front);
        System.out.println("== screen: " + front.getClass().getName());
        for (String text : AppHost.visibleTexts(front)) {
            System.out.println("   " + text);
        }
        File shot = new File(System.getProperty("jade.screenshot", "target/start-screen.png"));
        AppHost.screenshot(front, shot);
        System.out.println("== screenshot: " + shot.getAbsolutePath());
    }
}
