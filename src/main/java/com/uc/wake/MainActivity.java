/*
 * Reads settings from sysfs through CommandExecution, shows them on switches, checkboxes, radio
 * buttons and a seek bar, and writes each user change both to sysfs and, through a sed edit, to
 * /system/etc/init.d/00kernel_init. onCreate builds the views and starts a background thread. That
 * thread reads each value and posts a numbered message to mHandler for every nonzero one, always
 * ending with message 10. The handler applies these on the UI thread. After that the listeners
 * pair a sed edit with a sysfs write, and several int fields hold the last value so the next sed
 * pattern can find it in the file.
 */
package com.uc.wake;

import Bean.ShellDesign;

import Utils.CommandExecution;
import Utils.NumberUtils;
import Utils.RootUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.yipush.wake.R;

/**
 * One activity acts as the listener for every control, so each callback dispatches on the view or
 * group id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Background reader that runs setDefult; it is started once per activity instance.
     */
    private Thread mThread;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * The kaipin, guanpin, shuangji and qiangdu switches only show or hide a panel when turned on;
     * the other five write their value directly in onClick.
     */
    private Switch kaipin_switch, guanpin_switch, shuangji_switch, hold_logo_switch,
            qiangdu_switch, menu_logo_switch, fast_usb_switch, fangwuchu_switch, anjian_light_switch;
    private Toolbar toolbar;
    private TextView seek_progress;
    private SeekBar seekbar;
    /**
     * Option panels; each one is shown while its switch is on and hidden, with its choices
     * cleared, when the switch is turned off.
     */
    private LinearLayout kaipin_lv, guanpin_lv, shuangji_lv, qiangdu_lv;
    private RadioButton guanpin_zuo, guanpin_you, guanpin_zy, shuangji_shang, shuangji_xia;
    private RadioGroup guanpin_group, shuangji_group;
    private TextView tv_info;
    /**
     * Vibration strength last read or written; it is the search text for the next sed on the
     * vibration line, so it has to match what the file holds.
     */
    private int beforeprog;
    private ProgressDialog dialog;
    private CheckBox kaipin_zuo, kaipin_you, kaipin_shang, kaipin_Xia;
    /**
     * Last sweep2sleep and doubletap2Wake values and the four checkbox weights (zuo 2, you 1,
     * shang 4, xia 8). beforenumber is their last written sum and is the sed search text for
     * sweep2wake.
     */
    private int defultshuangji, defultguanpin,int_kaipin_zuo, int_kaipin_you
            , int_kaipin_shang, int_kaipin_xia, beforenumber;
    /**
     * False while the restore runs; it gates only the checkbox listener, not the radio-group or
     * click listeners.
     */
    private boolean shelled = false;

    /**
     * initView must run before setDraeLayout, because the drawer setup uses the toolbar and drawer
     * layout it looks up. The progress dialog stays up until message 10 dismisses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        setDraeLayout();
        RootUtils.ShowRootDialog(MainActivity.this, getPackageCodePath());

        //实现获取默认值的子线程

        dialog = new ProgressDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("正在获取更改内容");
        dialog.show();
        if (mThread == null)
        {
            mThread = new Thread(runnable);
            mThread.start();
        }
    }
    /**
     * Created during activity construction on the main thread, so messages from the reader thread
     * run on the UI thread, where touching views is allowed.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    kaipin_switch.setChecked(true);
                    kaipin_lv.setVisibility(View.VISIBLE);
                    // Each of the four digits is tested on its own, so any mix can be restored.
                    // For example, a string holding 2 and 8 checks zuo and xia and sets weights 2
                    // and 8.
                    String num = NumberUtils.getNumber(msg.arg1);
                    if (num.contains("1"))
                    {
                        kaipin_you.setChecked(true);
                        int_kaipin_you = 1;
                    }
                    if (num.contains("2"))
                    {
                        kaipin_zuo.setChecked(true);
                        int_kaipin_zuo = 2;
                    }
                    if (num.contains("4"))
                    {
                        kaipin_shang.setChecked(true);
                        int_kaipin_shang = 4;
                    }
                    if (num.contains("8"))
                    {
                        kaipin_Xia.setChecked(true);
                        int_kaipin_xia = 8;
                    }
                    // The sum is the value the file should now hold. With you and shang restored
                    // it is 1 + 4 = 5, so the next sed looks for sweep2wake="5".
                    beforenumber = int_kaipin_zuo + int_kaipin_you + int_kaipin_shang + int_kaipin_xia;
                    break;
                case 1:
                    guanpin_switch.setChecked(true);
                    guanpin_lv.setVisibility(View.VISIBLE);
                    // Set before the radio button is checked, because checking it runs the
                    // radio-group listener, whose sed searches for this value. For arg1 2 the
                    // listener rewrites sweep2sleep="2" to "2" and writes 2 to sysfs.
                    defultguanpin = msg.arg1;
                    switch (msg.arg1) {
                        case 1:
                            guanpin_you.setChecked(true);
                            break;
                        case 2:
                            guanpin_zuo.setChecked(true);
                            break;
                        case 3:
                            guanpin_zy.setChecked(true);
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    shuangji_switch.setChecked(true);
                    shuangji_lv.setVisibility(View.VISIBLE);
                    // As in case 1, this is assigned before setChecked, so the listener's sed
                    // pattern matches the restored value.
                    defultshuangji = msg.arg1;
                    switch (msg.arg1) {
                        case 1:
                            shuangji_xia.setChecked(true);
                            break;
                        case 2:
                            shuangji_shang.setChecked(true);
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    hold_logo_switch.setChecked(true);
                    break;
                case 4:
                    qiangdu_switch.setChecked(true);
                    qiangdu_lv.setVisibility(View.VISIBLE);
                    // setProgress also runs onProgressChanged, which updates the label. It does
                    // not run onStopTrackingTouch, so nothing is written here.
                    beforeprog = msg.arg1;
                    seekbar.setProgress(msg.arg1);
                    seek_progress.setText("强度" + msg.arg1);
                    break;
                case 5:
                    menu_logo_switch.setChecked(true);
                    break;
                case 6:
                    fast_usb_switch.setChecked(true);
                    break;
                case 7:
                    fangwuchu_switch.setChecked(true);
                    break;
                case 8:
                    anjian_light_switch.setChecked(true);
                    break;
                case 9:
                    // A nonzero wake_gestures reading is answered by writing 0 to that sysfs file.
                    // No widget is changed.
                    CommandExecution.writeCommand("/sys/android_touch/wake_gestures", 0);
                    break;
                case 10:
                    // This must stay after the restore's setChecked calls. Each of them runs
                    // onCheckedChanged, which would otherwise issue sed and sysfs writes during
                    // the restore.
                    shelled = true;
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Runs the whole read pass off the UI thread, since every getCommand call goes through
     * CommandExecution.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setDefult();
        }
    };

    /**
     * Each value is read once for the test and read again for arg1, so arg1 carries the second
     * reading. Settings that read 0 post nothing, and their widgets keep their layout defaults.
     */
    private void setDefult() {
        int sweep2wake ;
        // A message is obtained again after every possible send, because a sent message belongs to
        // the queue and must not be changed. An unsent one is simply replaced.
        Message message = new Message();
        sweep2wake = CommandExecution.getCommand(ShellDesign.sweep2wake);
        if (sweep2wake != 0) {
            message.what = 0;
            message.arg1 = CommandExecution.getCommand(ShellDesign.sweep2wake);
            mHandler.sendMessage(message);
        }
        message = mHandler.obtainMessage();
        int guanpin = CommandExecution.getCommand(ShellDesign.sweep2sleep);
        if (guanpin != 0) {
            message.what = 1;
            message.arg1 = CommandExecution.getCommand(ShellDesign.sweep2sleep);
            mHandler.sendMessage(message);
        }
        message = mHandler.obtainMessage();
        int shuangji = CommandExecution.getCommand(ShellDesign.doubletap2wake);
        if (shuangji != 0) {
            message.what = 2;
            message.arg1 = CommandExecution.getCommand(ShellDesign.doubletap2wake);
            mHandler.sendMessage(message);
        }
        int logo2wake = CommandExecution.getCommand(ShellDesign.logo2wake);
        if (logo2wake != 0) {
            mHandler.sendEmptyMessage(3);
        }
        message = mHandler.obtainMessage();
        int qiangdu = CommandExecution.getCommand(ShellDesign.vib_strength);
        if (qiangdu != 0) {
            message.what = 4;
            message.arg1 = CommandExecution.getCommand(ShellDesign.vib_strength);
            mHandler.sendMessage(message);
        }
        int logo2menu = CommandExecution.getCommand(ShellDesign.logo2menu);
        if (logo2menu != 0) {
            mHandler.sendEmptyMessage(5);
        }
        int fast_charge = CommandExecution.getCommand(ShellDesign.force_fast_charge);
        if (fast_charge != 0) {
            mHandler.sendEmptyMessage(6);
        }
        int fangwuchu = CommandExecution.getCommand(ShellDesign.Pocket_Protection);
        if (fangwuchu != 0) {
            mHandler.sendEmptyMessage(7);
        }
        int anjian_light = CommandExecution.getCommand(ShellDesign.brightness);
        if (anjian_light != 0) {
            mHandler.sendEmptyMessage(8);
        }
        int wake_gestures = CommandExecution.getCommand(ShellDesign.wake_gestures);
        if (wake_gestures != 0) {
            mHandler.sendEmptyMessage(9);
        }
        // Sent unconditionally and last. All messages go to the same handler queue in order, so
        // case 10 runs after every restore message before it.
        mHandler.sendEmptyMessage(10);
    }

    //实现点击 findViewById 的省略
    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    //初始化view
    private void initView() {
        kaipin_switch = getView(R.id.kaipin_switch);
        guanpin_switch = getView(R.id.guanpin_switch);
        shuangji_switch = getView(R.id.shuangji_switch);
        hold_logo_switch = getView(R.id.hold_logo_switch);
        qiangdu_switch = getView(R.id.qiangdu_switch);
        menu_logo_switch = getView(R.id.menu_logo_switch);
        fast_usb_switch = getView(R.id.fast_usb_switch);
        fangwuchu_switch = getView(R.id.fangwuchu_switch);
        anjian_light_switch = getView(R.id.anjian_light_switch);
        mDrawerLayout = getView(R.id.drawlayout);
        toolbar = getView(R.id.toolbar);
        seekbar = getView(R.id.seekBar);
        seek_progress = getView(R.id.seek_progress);
        seekbar.setOnSeekBarChangeListener(this);
        guanpin_zuo = getView(R.id.guanpin_zuo);
        guanpin_you = getView(R.id.guanpin_you);
        guanpin_zy = getView(R.id.guanpin_zy);
        shuangji_xia = getView(R.id.shuangji_xia);
        shuangji_shang = getView(R.id.shuangji_shang);
        guanpin_group = getView(R.id.guanpi_group);
        shuangji_group = getView(R.id.shuangji_group);
        guanpin_group.setOnCheckedChangeListener(this);
        shuangji_group.setOnCheckedChangeListener(this);
        tv_info = getView(R.id.tv_guanyu);
        tv_info.setOnClickListener(this);
        kaipin_zuo = getView(R.id.kaipin_zuo);
        kaipin_you = getView(R.id.kaipin_you);
        kaipin_shang = getView(R.id.kaipin_shang);
        kaipin_Xia = getView(R.id.kaipin_xia);
        kaipin_zuo.setOnCheckedChangeListener(this);
        kaipin_you.setOnCheckedChangeListener(this);
        kaipin_shang.setOnCheckedChangeListener(this);
        kaipin_Xia.setOnCheckedChangeListener(this);
        kaipin_switch.setOnClickListener(this);
        guanpin_switch.setOnClickListener(this);
        shuangji_switch.setOnClickListener(this);
        hold_logo_switch.setOnClickListener(this);
        qiangdu_switch.setOnClickListener(this);
        menu_logo_switch.setOnClickListener(this);
        fast_usb_switch.setOnClickListener(this);
        anjian_light_switch.setOnClickListener(this);
        fangwuchu_switch.setOnClickListener(this);
        kaipin_lv = getView(R.id.kaipin_lv);
        guanpin_lv = getView(R.id.guanpin_lv);
        shuangji_lv = getView(R.id.shuangji_lv);
        qiangdu_lv = getView(R.id.qiangdu_lv);
    }

    //设置侧边栏菜单
    private void setDraeLayout() {
        toolbar.setTitle(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    //关键代码
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kaipin_switch:
                if (kaipin_switch.isChecked()) {
                    kaipin_lv.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking the boxes fires the checkbox listener for each box that was
                    // checked. With beforenumber 3 (zuo and you), the first call rewrites 3 to 1
                    // and the second rewrites 1 to 0. The explicit sed below then searches for the
                    // 0 left behind.
                    kaipin_lv.setVisibility(View.GONE);
                    kaipin_zuo.setChecked(false);
                    kaipin_you.setChecked(false);
                    kaipin_shang.setChecked(false);
                    kaipin_Xia.setChecked(false);
                    CommandExecution.putCommand("sed -i 's/sweep2wake=\"" + beforenumber + "\"/sweep2wake=\"0\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/sweep2wake", 0);
                    beforenumber = 0;
                }
                break;
            case R.id.guanpin_switch:
                if (guanpin_switch.isChecked()) {
                    guanpin_lv.setVisibility(View.VISIBLE);
                } else {
                    guanpin_lv.setVisibility(View.GONE);
                    // clearCheck sends -1 to the radio-group listener, which matches no branch.
                    // The sed and sysfs write that follow are the only writes.
                    guanpin_group.clearCheck();
                    CommandExecution.putCommand("sed -i 's/sweep2sleep=\"" + defultguanpin + "\"/sweep2sleep=\"0\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/sweep2sleep", 0);
                    defultguanpin = 0;
                }
                break;
            case R.id.shuangji_switch:
                if (shuangji_switch.isChecked()) {
                    shuangji_lv.setVisibility(View.VISIBLE);
                } else {
                    shuangji_lv.setVisibility(View.GONE);
                    shuangji_group.clearCheck();
                    CommandExecution.putCommand("sed -i 's/doubletap2Wake=\"" + defultshuangji + "\"/doubletap2Wake=\"0\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/doubletap2wake", 0);
                    defultshuangji = 0;
                }
                break;
            case R.id.hold_logo_switch:
                if (hold_logo_switch.isChecked()) {
                    // Every 0 on lines containing logo2wake becomes 1. The off branch does the
                    // reverse.
                    CommandExecution.putCommand("sed -i '/logo2wake/s/0/1/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/logo2wake", 1);
                } else {
                    CommandExecution.putCommand("sed -i '/logo2wake/s/1/0/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/logo2wake", 0);
                }
                break;
            case R.id.qiangdu_switch:
                if (qiangdu_switch.isChecked()) {
                    qiangdu_lv.setVisibility(View.VISIBLE);
                } else {
                    // Turning the switch on only shows the slider. A strength is written only when
                    // the slider is released in onStopTrackingTouch.
                    qiangdu_lv.setVisibility(View.GONE);
                    CommandExecution.putCommand("sed -i 's/vibration=\"" + beforeprog + "\"/vibration=\"0\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/vib_strength", 0);
                    beforeprog = 0;
                }
                break;
            case R.id.menu_logo_switch:
                if (menu_logo_switch.isChecked()) {
                    CommandExecution.putCommand("sed -i '/logo2menu/s/0/1/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/logo2menu", 1);
                } else {
                    CommandExecution.putCommand("sed -i '/logo2menu/s/1/0/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/logo2menu", 0);
                }
                break;
            case R.id.fast_usb_switch:
                if (fast_usb_switch.isChecked()) {
                    CommandExecution.putCommand("sed -i '/fastcharge/s/0/1/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/kernel/fast_charge/force_fast_charge", 1);
                } else {
                    CommandExecution.putCommand("sed -i '/fastcharge/s/1/0/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/kernel/fast_charge/force_fast_charge", 0);
                }
                break;
            case R.id.fangwuchu_switch:
                if (fangwuchu_switch.isChecked()) {
                    CommandExecution.putCommand("sed -i '/Pocket_Protection/s/0/1/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/pocket_detect", 1);
                } else {
                    CommandExecution.putCommand("sed -i '/Pocket_Protection/s/1/0/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/pocket_detect", 0);
                }
                break;
            case R.id.anjian_light_switch:
                if (anjian_light_switch.isChecked()) {
                    // Turning on replaces each 0 on the button_light lines with 60 and writes 60.
                    // Turning off replaces each 60 with 0.
                    CommandExecution.putCommand("sed -i '/button_light/s/0/60/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/class/leds/button-backlight/brightness",60);
                } else {
                    CommandExecution.putCommand("sed -i '/button_light/s/60/0/g' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/class/leds/button-backlight/brightness",0);
                }
                break;
            // Opens the info screen; no setting is touched.
            case R.id.tv_guanyu:
                Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the label follows the drag; nothing is written until the touch ends.
        seek_progress.setText("强度" + progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // For example, with beforeprog 20 and a release at 35, this rewrites vibration="20" to
        // vibration="35", writes 35 to vib_strength, and stores 35.
        CommandExecution.putCommand("sed -i 's/vibration=\"" + beforeprog + "\"/vibration=\"" + seekBar.getProgress() + "\"/' /system/etc/init.d/00kernel_init");
        CommandExecution.writeCommand("/sys/android_touch/vib_strength", seekBar.getProgress());
        beforeprog = seekBar.getProgress();
        // At zero the panel hides and the switch turns off. setChecked does not fire onClick, so
        // no second write of 0 happens.
        if (seekBar.getProgress() == 0) {
            qiangdu_lv.setVisibility(View.GONE);
            qiangdu_switch.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checkbox changes write nothing until shelled is set. It is set in handler case 10,
        // once the whole restore is over, so restoring from the kernel value never writes that
        // value back.
        if (shelled)
        {
            switch (buttonView.getId()){
                case R.id.kaipin_zuo:
                    // Each box only updates its own weight here. The new sum is computed after the
                    // switch, so every box change rewrites the whole sweep2wake value.
                    if (kaipin_zuo.isChecked()) {
                        int_kaipin_zuo = 2;
                    } else {
                        int_kaipin_zuo = 0;
                    }
                    break;
                case R.id.kaipin_you:
                    if (kaipin_you.isChecked()) {
                        int_kaipin_you = 1;
                    } else {
                        int_kaipin_you = 0;
                    }
                    break;
                case R.id.kaipin_shang:
                    if (kaipin_shang.isChecked()) {
                        int_kaipin_shang = 4;
                    } else {
                        int_kaipin_shang = 0;
                    }
                    break;
                case R.id.kaipin_xia:
                    if (kaipin_Xia.isChecked()) {
                        int_kaipin_xia = 8;
                    } else {
                        int_kaipin_xia = 0;
                    }
                    break;
            }
            // The sed searches for the previous sum and replaces it with the new one. For example,
            // with zuo (2) checked, checking xia turns sweep2wake="2" into sweep2wake="10" and
            // writes 10.
            CommandExecution.putCommand("sed -i 's/sweep2wake=\"" + beforenumber + "\"/sweep2wake=\"" + (int_kaipin_zuo + int_kaipin_you + int_kaipin_shang + int_kaipin_xia) + "\"/' /system/etc/init.d/00kernel_init");
            CommandExecution.writeCommand("/sys/android_touch/sweep2wake",
                    int_kaipin_zuo + int_kaipin_you + int_kaipin_shang + int_kaipin_xia);
            beforenumber = int_kaipin_zuo + int_kaipin_you + int_kaipin_shang + int_kaipin_xia;
            // A sum of 0 means no box is left, so the panel hides and the switch turns off without
            // going through onClick.
            if (beforenumber == 0) {
                kaipin_lv.setVisibility(View.GONE);
                kaipin_switch.setChecked(false);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.guanpi_group:
                // zuo maps to 2, you to 1 and zy to 3, the same mapping handler case 1 uses to
                // restore the button.
                if (checkedId == guanpin_zuo.getId()) {
                    CommandExecution.putCommand("sed -i 's/sweep2sleep=\"" + defultguanpin + "\"/sweep2sleep=\"2\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/sweep2sleep", 2);
                    defultguanpin = 2;
                } else if (checkedId == guanpin_you.getId()) {
                    CommandExecution.putCommand("sed -i 's/sweep2sleep=\"" + defultguanpin + "\"/sweep2sleep=\"1\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/sweep2sleep", 1);
                    defultguanpin = 1;
                } else if (checkedId == guanpin_zy.getId()) {
                    CommandExecution.putCommand("sed -i 's/sweep2sleep=\"" + defultguanpin + "\"/sweep2sleep=\"3\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/sweep2sleep", 3);
                    defultguanpin = 3;
                }
                break;
            case R.id.shuangji_group:
                // shuangji_xia maps to 1 and shuangji_shang to 2, matching handler case 2. The -1
                // that clearCheck sends writes nothing.
                if (checkedId == shuangji_xia.getId()) {
                    CommandExecution.putCommand("sed -i 's/doubletap2Wake=\"" + defultshuangji + "\"/doubletap2Wake=\"1\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/doubletap2wake", 1);
                    defultshuangji = 1;
                } else if (checkedId == shuangji_shang.getId()) {
                    CommandExecution.putCommand("sed -i 's/doubletap2Wake=\"" + defultshuangji + "\"/doubletap2Wake=\"2\"/' /system/etc/init.d/00kernel_init");
                    CommandExecution.writeCommand("/sys/android_touch/doubletap2wake", 2);
                    defultshuangji = 2;
                }
                break;
        }
    }
}
