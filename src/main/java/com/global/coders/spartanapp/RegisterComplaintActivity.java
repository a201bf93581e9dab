package com.global.coders.spartanapp;

import android.support.v7.app.AppCompatActivity;

public final class RegisterComplaintActivity extends AppCompatActivity {
}
