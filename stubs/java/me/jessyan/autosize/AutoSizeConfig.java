// Stand-in for the AndroidAutoSize library (me.jessyan.autosize), written for this project: a
// plain stand-in that keeps the setting; the screen density is left as the system gives it.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    /**
     * Stored only here and returns nothing; AndroidAutoSize returns the config for chaining and
     * applies the flag when it converts density.
     */
    public void setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
    }
}
