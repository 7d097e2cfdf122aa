package com.mirero.jade.goods;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, instrumenting the WeChat SDK as well: its classes carry no stack map
 * frames, which the JVM refuses unless they are computed again (the share sheet opens its API).
 */
public class GoodsRunner extends RobolectricTestRunner {
    public GoodsRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("com.tencent.mm.opensdk").build();
    }
}
