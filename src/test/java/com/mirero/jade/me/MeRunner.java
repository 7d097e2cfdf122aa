package com.mirero.jade.me;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, instrumenting the WeChat SDK as well: its classes (utils.Log...) carry no stack map
 * frames (class version 51), which the JVM refuses unless they are computed again (the wallet screens log through it).
 */
public class MeRunner extends RobolectricTestRunner {
    public MeRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("com.tencent.mm.opensdk").build();
    }
}
