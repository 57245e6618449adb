package com.zennevel.mydriveapp.mydriveclasses;

import android.os.Bundle;
import android.support.v7.app.e;

public abstract class BaseAppCompatActivity extends e {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate on every activity creation. Subclass setup that follows its
        // own super call sees the context already initialised.
        AppContextInitializer.initialize(getApplicationContext());
    }
}
