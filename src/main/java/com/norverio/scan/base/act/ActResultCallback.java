package com.norverio.scan.base.act;

import android.content.Intent;

/**
 * Result of an activity started through ActResultRequest.
 */
public interface ActResultCallback {
    void onActivityResult(int resultCode, Intent data);
}
