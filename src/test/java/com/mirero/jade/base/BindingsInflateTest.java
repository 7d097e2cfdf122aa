/*
 * Finds every generated view binding class under the app's package on the test classpath. It then
 * inflates each one into a fresh FrameLayout belonging to the launched main activity. Failures are
 * collected instead of stopping at the first, so a single run reports every layout that cannot
 * inflate.
 */
package com.mirero.jade.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirero.jade.MainActivity;
import com.mirero.jade.stubs.host.AppHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** Every view binding of the build inflates its layout on the running app: each screen and row opens. */
    @Test
    public void everyBindingOfTheBuildInflates() throws Exception {
        // A running activity supplies the themed inflater, so layouts that rely on theme
        // attributes resolve as they would in the app.
        Activity main = AppHost.launchAndAgree();
        LayoutInflater inflater = LayoutInflater.from(main);
        // MainActivity's class file sits in com/mirero/jade, so four getParent steps climb from it
        // to the classes root that every package path is relative to.
        Path classes = Paths.get(MainActivity.class.getResource("MainActivity.class").toURI()).getParent().getParent().getParent().getParent();
        List<String> names;
        try (Stream<Path> files = Files.walk(classes.resolve("com/mirero/jade"))) {
            // Only class files in a databinding folder whose name ends in Binding are kept.
            // Relative paths become class names, for example a/databinding/FooBinding.class
            // becomes a.databinding.FooBinding. Sorting keeps the failure report in a stable
            // order.
            names = files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.matches(".*/databinding/\\w+Binding\\.class"))
                    .map(p -> p.replace('/', '.').replaceAll("\\.class$", ""))
                    .sorted().collect(Collectors.toList());
        }
        // This guards against a wrong classes root. A walk that found nothing would otherwise let
        // the test pass with no layout inflated.
        assertTrue(names.size() > 400);
        List<String> failed = new ArrayList<>();
        for (String name : names) {
            // Each binding gets a new parent, so layout params are generated from a real ViewGroup
            // and no view stays attached between bindings.
            ViewGroup parent = new FrameLayout(main);
            try {
                Class<?> binding = Class.forName(name);
                try {
                    // Bindings of layouts with a merge root only offer the two-argument inflate,
                    // which always attaches to the parent. The NoSuchMethodException picks that
                    // form.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are gathered, keyed by the simple class
                // name. A class that fails to load, or one with neither method, throws out of the
                // test at once.
                failed.add(name.substring(name.lastIndexOf('.') + 1) + ": " + e.getCause());
            }
        }
        // Comparing with the empty string puts every collected failure, one per line, into the
        // assertion message.
        assertEquals("", String.join("\n", failed));
    }
}
