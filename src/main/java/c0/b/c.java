package c0.b;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class c {

  public static final a a_4;

  // Loads the implementation by class name when present, otherwise falls back to the base one.
  static {
    Level level = Level.WARNING;
    String className = "io.perfmark.impl.SecretPerfMarkImpl$PerfMarkImpl";

    Class<? extends a> factoryClass = null;
    Throwable error = null;

    try {
      Class<?> clz = Class.forName(className);
      factoryClass = clz.asSubclass(a.class);
    } catch (ClassNotFoundException e) {
      // A missing class is logged only at FINE. Any other failure to load, cast or construct is
      // logged at WARNING.
      level = Level.FINE;
      error = e;
    } catch (Throwable t) {
      error = t;
    }
    a instance = null;
    if (factoryClass != null) {
      try {
        instance = factoryClass.getConstructor(d.class).newInstance(a.a);
      } catch (Throwable t) {
        error = t;
      }
    }
    // newInstance never returns null, so any failure leaves instance null and the fallback runs.
    // a_4 is therefore never null.
    instance = (instance != null) ? instance : new a(a.a);
    a_4 = instance;

    if (error != null) {
      Logger.getLogger(c.class.getName())
          .log(level, "Error during PerfMark.<clinit>", error);
    }
  }

  public static b a() {
    Objects.requireNonNull(a_4);
    return a.b;
  }
}
