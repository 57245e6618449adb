/*
 * Base activity that initializes analytics with the application context on every create, after the
 * superclass setup. Subclasses must therefore call super.onCreate.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zennevel.mydriveapp.utils.AnalyticsInitializer;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsInitializer.initialize(getApplicationContext());
    }
}
