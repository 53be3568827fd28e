/*
 * Keeps one shell command per kernel setting, each a cat of a sysfs file. Run as root through
 * CommandExecution.getCommand, the printed text is trimmed and parsed as an int, so a failing su
 * or non-numeric output reads as 0.
 */
package Bean;

/**
 * The commands that read each kernel setting back, one for every file that MainActivity writes.
 */
public class ShellDesign {
    public static final String sweep2wake = "cat /sys/android_touch/sweep2wake";
    public static final String sweep2sleep = "cat /sys/android_touch/sweep2sleep";
    public static final String doubletap2wake = "cat /sys/android_touch/doubletap2wake";
    public static final String logo2wake = "cat /sys/android_touch/logo2wake";
    public static final String vib_strength = "cat /sys/android_touch/vib_strength";
    public static final String logo2menu = "cat /sys/android_touch/logo2menu";
    public static final String force_fast_charge = "cat /sys/kernel/fast_charge/force_fast_charge";
    public static final String Pocket_Protection = "cat /sys/android_touch/pocket_detect";
    public static final String brightness = "cat /sys/class/leds/button-backlight/brightness";
    public static final String wake_gestures = "cat /sys/android_touch/wake_gestures";
}
