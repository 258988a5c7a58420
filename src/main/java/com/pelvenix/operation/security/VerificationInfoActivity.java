package com.pelvenix.operation.security;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Identity check (SMS or e-mail code) and reason before the account is deleted.
 * Only the entry that other screens call is in the build; the screen itself is not part of the
 * start job.
 */
public class VerificationInfoActivity extends AppCompatActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, VerificationInfoActivity.class));
    }
}
