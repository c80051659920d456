/*
 * Runs the AppLauncher test class with JUnit's core runner, prints each failure's header, message
 * and trace to stderr, and exits with status 0 only when every test passed.
 */
package com.jallalor.yayou;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main() for `mvn exec:exec@run-app`: runs the Robolectric-driven AppLauncher outside surefire. */
public class RunApp {
  public static void main(String[] args) {
    Result r = new JUnitCore().run(AppLauncher.class);
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTestHeader() + ": " + f.getMessage());
      System.err.println(f.getTrace());
    }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
