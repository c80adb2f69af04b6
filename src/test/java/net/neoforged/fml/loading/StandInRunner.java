package net.neoforged.fml.loading;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/** Runs a test class as StandInClassLoader loads it, on the classes Mixin has transformed. */
public class StandInRunner extends BlockJUnit4ClassRunner {
    public StandInRunner(Class<?> testClass) throws InitializationError, java.io.IOException, ClassNotFoundException {
        super(StandInClassLoader.get().loadClass(testClass.getName()));
    }
}
