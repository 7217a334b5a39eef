package com.norroren.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.telrelix.NorrorenUtilsKt;

import java.util.concurrent.Semaphore;

/**
 * Handles the "norroren://pet/toggle" link (shortcuts and automation apps): shows or hides the
 * pet, then closes without showing anything.
 */
public final class PetLinkActivity extends Activity {
    /** Held while procedural frames are baked, so only one bake runs at a time. */
    public static final Semaphore BAKE_LOCK = new Semaphore(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent() != null ? getIntent().getData() : null;
        // Scheme, host and path must all match. Any other link, or no data, does nothing, but the
        // activity still finishes.
        if (data != null && "norroren".equals(data.getScheme()) && "pet".equals(data.getHost())
                && "/toggle".equals(data.getPath())) {
            NorrorenUtilsKt.togglePet(this);
        }
        // Runs on every path, so the activity never stays on screen.
        finish();
    }
}
