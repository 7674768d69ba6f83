/*
 * Screen that shows its binding's layout. The binding is created in onCreate and stays null until
 * then.
 */
package com.belvetec.ang.ui;

import android.app.Activity;
import android.os.Bundle;

import com.belvetec.ang.databinding.ActivityLogcatBinding;

public class LogcatActivity extends Activity {
    public ActivityLogcatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogcatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
