// Part of the test host (the phone): on a phone /proc/<pid>/cmdline names the app's process; Robolectric's process
// has no such file, and DoKit reads it to know that it runs in the app's main process. Named in
// src/test/resources/robolectric.properties, so every test has it.
package com.mirero.jade.stubs.host;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.didichuxing.doraemonkit.util.ProcessUtils")
public class PhoneProcess {
    @Implementation
    protected static String getCurrentProcessNameByFile() {
        // Always gives the app's main process name from its ApplicationInfo, whatever process is
        // running, instead of reading /proc/<pid>/cmdline as DoKit does.
        return RuntimeEnvironment.getApplication().getApplicationInfo().processName;
    }
}
