package com.richox.sdk.core.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the RichOX SDK's base screen (a closed SDK): a plain AppCompatActivity, so the
 * screens built on it run with the app's themes and dialogs.
 */
public class BaseActivity extends AppCompatActivity {
}
