/*
 * Drives MainActivity under Robolectric against a device folder copied fresh for each test. Each
 * setting lives in two stores: a sysfs-style file under that folder and a key="value" line of its
 * init.d script. A test edits settings first if needed, calls start(), clicks views, and then
 * reads both stores back to check them against the screen.
 */
package com.uc.wake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yipush.wake.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What the screen does, each case on a fresh copy of the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Root of the copied device folder; every sysfs and init.d path below is resolved against it.
     */
    private File phone;
    private MainActivity activity;

    /**
     * Runs before each test, so files written by one test never reach the next.
     */
    @Before
    public void layOutPhone() throws Exception {
        phone = StartApp.layOutPhone();
    }

    /**
     * setup() runs create, start and resume; waitForRestore then idles the main looper until the
     * progress dialog closes, so setting() edits must come first and assertions see the restored
     * screen.
     */
    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.waitForRestore();
    }

    private String sysfs(String path) throws IOException {
        return new String(Files.readAllBytes(new File(phone, path).toPath()), StandardCharsets.UTF_8).trim();
    }

    /**
     * Returns the first script line that starts with key=, or null. Keys are case-sensitive, so
     * double tap uses doubletap2Wake while its sysfs file is doubletap2wake.
     */
    private String initLine(String key) throws IOException {
        for (String line : Files.readAllLines(new File(phone, "system/etc/init.d/00kernel_init").toPath())) {
            if (line.startsWith(key + "=")) {
                return line;
            }
        }
        return null;
    }

    /**
     * Puts one value into both stores so they agree before start(). String.replace swaps the key's
     * current line text; a key missing from the script gives a null target and a
     * NullPointerException.
     */
    private void setting(String path, String key, int value) throws IOException {
        Files.write(new File(phone, path).toPath(), (value + "\n").getBytes());
        String script = new String(Files.readAllBytes(new File(phone, "system/etc/init.d/00kernel_init").toPath()));
        script = script.replace(initLine(key), key + "=\"" + value + "\"");
        Files.write(new File(phone, "system/etc/init.d/00kernel_init").toPath(), script.getBytes());
    }

    /**
     * A write counts only if the file holds the bare number and the init line holds it quoted,
     * e.g. 6 gives sweep2wake="6".
     */
    private void assertSetting(String path, String key, int value) throws IOException {
        assertEquals(String.valueOf(value), sysfs(path));
        assertEquals(key + "=\"" + value + "\"", initLine(key));
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private boolean checked(int id) {
        return ((CompoundButton) view(id)).isChecked();
    }

    private void click(int id) {
        view(id).performClick();
    }

    @Test
    public void startRestoresStoredSettingsWithoutWritingThemBack() throws Exception {
        // Captured before start so the later comparison proves the restore left these script lines
        // untouched.
        String script = initLine("sweep2wake") + initLine("vibration") + initLine("sweep2sleep");
        start();

        // The latest dialog is the restore's progress dialog, and a shown count of 1 means no root
        // warning appeared.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The copied sweep2wake file holds 10, which is weight 2 (kaipin_zuo) plus weight 8
        // (kaipin_xia), so those two boxes and the switch are ticked and the other two are not.
        assertTrue(checked(R.id.kaipin_switch) && checked(R.id.kaipin_zuo) && checked(R.id.kaipin_xia));
        assertFalse(checked(R.id.kaipin_you) || checked(R.id.kaipin_shang));
        assertEquals(View.VISIBLE, view(R.id.kaipin_lv).getVisibility());
        assertTrue(checked(R.id.guanpin_zy) && checked(R.id.shuangji_xia));
        assertEquals(40, ((SeekBar) view(R.id.seekBar)).getProgress());
        assertEquals("强度40", ((TextView) view(R.id.seek_progress)).getText().toString());
        assertTrue(checked(R.id.menu_logo_switch) && checked(R.id.fast_usb_switch));
        assertFalse(checked(R.id.hold_logo_switch) || checked(R.id.fangwuchu_switch) || checked(R.id.anjian_light_switch));
        // wake_gestures stays 0 and sweep2wake still reads 10, so restoring must not change these
        // files.
        assertEquals("0", sysfs("sys/android_touch/wake_gestures"));
        assertEquals(script, initLine("sweep2wake") + initLine("vibration") + initLine("sweep2sleep"));
        assertEquals("10", sysfs("sys/android_touch/sweep2wake"));
    }

    @Test
    public void phoneWithoutRootShowsDialogAndStillOpens() throws Exception {
        // Deleting su from the device folder is expected to make every su call fail, so getCommand
        // yields 0 and the switch stays off.
        assertTrue(new File(phone, "system/xbin/su").delete());
        start();

        // The first dialog shown must be the root warning rather than the progress dialog, and the
        // activity must keep running behind it.
        AlertDialog rootDialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertFalse(rootDialog instanceof ProgressDialog);
        assertTrue(rootDialog.isShowing());
        assertEquals("提示", shadowOf(rootDialog).getTitle().toString());
        assertFalse(activity.isFinishing());
        assertFalse(checked(R.id.kaipin_switch));
    }

    @Test
    public void swipeToWakeWritesTheSumOfTickedDirections() throws Exception {
        // Resets sweep2wake to 0 in both stores, so the test begins with swipe to wake off.
        setting("sys/android_touch/sweep2wake", "sweep2wake", 0);
        start();

        click(R.id.kaipin_switch);
        assertEquals(View.VISIBLE, view(R.id.kaipin_lv).getVisibility());
        // Each tick adds its weight to the written sum: kaipin_zuo gives 2, kaipin_shang brings it
        // to 6, and kaipin_you plus kaipin_xia bring it to 15.
        click(R.id.kaipin_zuo);
        assertSetting("sys/android_touch/sweep2wake", "sweep2wake", 2);
        click(R.id.kaipin_shang);
        assertSetting("sys/android_touch/sweep2wake", "sweep2wake", 6);
        click(R.id.kaipin_you);
        click(R.id.kaipin_xia);
        assertSetting("sys/android_touch/sweep2wake", "sweep2wake", 15);

        click(R.id.kaipin_switch);
        assertSetting("sys/android_touch/sweep2wake", "sweep2wake", 0);
        assertEquals(View.GONE, view(R.id.kaipin_lv).getVisibility());
        assertFalse(checked(R.id.kaipin_zuo) || checked(R.id.kaipin_xia));
    }

    @Test
    public void untickingAllDirectionsTurnsSwipeToWakeOff() throws Exception {
        start();

        // Starting from the restored 10, unticking kaipin_zuo removes 2 and leaves 8. Unticking
        // kaipin_xia then leaves 0, which also switches the feature off.
        click(R.id.kaipin_zuo);
        assertSetting("sys/android_touch/sweep2wake", "sweep2wake", 8);
        click(R.id.kaipin_xia);
        assertSetting("sys/android_touch/sweep2wake", "sweep2wake", 0);
        assertEquals(View.GONE, view(R.id.kaipin_lv).getVisibility());
        assertFalse(checked(R.id.kaipin_switch));
    }

    @Test
    public void swipeToSleepWritesTheChosenDirection() throws Exception {
        start();

        // Swipe to sleep writes one option's value rather than a sum: guanpin_you is 1 and
        // guanpin_zuo is 2.
        click(R.id.guanpin_you);
        assertSetting("sys/android_touch/sweep2sleep", "sweep2sleep", 1);
        click(R.id.guanpin_zuo);
        assertSetting("sys/android_touch/sweep2sleep", "sweep2sleep", 2);
        click(R.id.guanpin_switch);
        assertSetting("sys/android_touch/sweep2sleep", "sweep2sleep", 0);
        assertEquals(View.GONE, view(R.id.guanpin_lv).getVisibility());

        // Back on, the option picked before the switch-off can be picked again.
        click(R.id.guanpin_switch);
        click(R.id.guanpin_zuo);
        assertSetting("sys/android_touch/sweep2sleep", "sweep2sleep", 2);
    }

    @Test
    public void doubleTapWritesTheChosenDirection() throws Exception {
        start();

        // shuangji_shang writes 2; the restored state had shuangji_xia chosen instead.
        click(R.id.shuangji_shang);
        assertSetting("sys/android_touch/doubletap2wake", "doubletap2Wake", 2);
        click(R.id.shuangji_switch);
        assertSetting("sys/android_touch/doubletap2wake", "doubletap2Wake", 0);
        assertEquals(View.GONE, view(R.id.shuangji_lv).getVisibility());

        click(R.id.shuangji_switch);
        click(R.id.shuangji_shang);
        assertSetting("sys/android_touch/doubletap2wake", "doubletap2Wake", 2);
    }

    @Test
    public void vibrationStrengthIsWrittenWhenTheDragEnds() throws Exception {
        start();
        SeekBar seekBar = view(R.id.seekBar);

        // setProgress alone is not checked as a write. The test fires onStopTrackingTouch itself,
        // and only then expects the value in vib_strength and in the vibration init line.
        seekBar.setProgress(25);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertSetting("sys/android_touch/vib_strength", "vibration", 25);
        assertEquals("强度25", ((TextView) view(R.id.seek_progress)).getText().toString());

        click(R.id.qiangdu_switch);
        assertSetting("sys/android_touch/vib_strength", "vibration", 0);
        assertEquals(View.GONE, view(R.id.qiangdu_lv).getVisibility());

        // Strength 0 on the bar counts as off too.
        click(R.id.qiangdu_switch);
        seekBar.setProgress(0);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertSetting("sys/android_touch/vib_strength", "vibration", 0);
        assertEquals(View.GONE, view(R.id.qiangdu_lv).getVisibility());
        assertFalse(checked(R.id.qiangdu_switch));
    }

    @Test
    public void onOffSwitchesWriteSysfsAndTheInitScript() throws Exception {
        start();
        // Each row holds the view id, sysfs path, init key and the value written when on; the
        // button light writes 60 rather than 1.
        Object[][] toggles = {
                {R.id.hold_logo_switch, "sys/android_touch/logo2wake", "logo2wake", 1},
                {R.id.menu_logo_switch, "sys/android_touch/logo2menu", "logo2menu", 1},
                {R.id.fast_usb_switch, "sys/kernel/fast_charge/force_fast_charge", "fastcharge", 1},
                {R.id.fangwuchu_switch, "sys/android_touch/pocket_detect", "Pocket_Protection", 1},
                {R.id.anjian_light_switch, "sys/class/leds/button-backlight/brightness", "button_light", 60},
        };
        for (Object[] toggle : toggles) {
            int id = (Integer) toggle[0];
            // Two clicks per switch cover both states whatever the restore left, because the
            // expected value follows the box's state after each click.
            for (int i = 0; i < 2; i++) {
                click(id);
                assertSetting((String) toggle[1], (String) toggle[2], checked(id) ? (Integer) toggle[3] : 0);
            }
        }
    }

    @Test
    public void aboutOpensInfoActivity() throws Exception {
        start();

        click(R.id.tv_guanyu);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        // InfoActivity is built from the captured intent, and its window must show the app_info
        // string exactly once.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        ArrayList<View> shown = new ArrayList<>();
        info.getWindow().getDecorView().findViewsWithText(shown, info.getString(R.string.app_info), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
