/*
 * Shows the static question-and-answer layout.
 */
package com.melrilin.punch.app.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wifi.welfare.v.R;

/**
 * Frequently asked questions and their answers.
 */
public class QaActivity extends _BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_qa_layout);
    }
}
