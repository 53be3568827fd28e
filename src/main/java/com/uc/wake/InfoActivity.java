/*
 * Shows the about screen by setting the activity_info layout, adding no logic of its own.
 */
package com.uc.wake;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.yipush.wake.R;

//关于
public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
