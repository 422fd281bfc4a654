package com.alvabex.framework.ui;

/**
 * The AndroidX AppCompatActivity under the framework's name, base of the app's activities.
 */
public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
