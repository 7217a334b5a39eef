package com.norroren.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import app.doll.AssetRegistry;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.io.ByteStreamsKt;

/**
 * Receives .akcp/.aivora files opened (VIEW) or shared (SEND, SEND_MULTIPLE) into the app: each
 * stream's bytes and display name go into AssetRegistry, whose files MainActivity imports
 * (importPendingFiles) once it is started; then it closes without showing anything.
 */
public final class ShareImportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<Uri> uris = new ArrayList<>();
        // SEND_MULTIPLE carries a list, SEND carries one stream, and any other action (VIEW) uses
        // the data URI.
        if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (streams != null) {
                uris.addAll(streams);
            }
        } else if (Intent.ACTION_SEND.equals(intent.getAction())) {
            // This may add null. The read below catches any failure and leaves that entry out.
            uris.add(intent.getParcelableExtra(Intent.EXTRA_STREAM));
        } else {
            uris.add(intent.getData());
        }
        ArrayList pairs = new ArrayList();
        ArrayList names = new ArrayList();
        for (Uri uri : uris) {
            // A stream that can't be read is left out.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                // The name is added only after the bytes are read, and displayName never throws,
                // so pairs[i] and names[i] always belong to the same file.
                pairs.add(ByteStreamsKt.readBytes(in));
                names.add(displayName(uri));
            } catch (Throwable ignored) {
            }
        }
        // Called even when nothing could be read, so an empty list replaces whatever was
        // registered.
        AssetRegistry.setAssets(pairs, names);
        startActivity(new Intent(this, MainActivity.class).setFlags(335544320));
        finish();
    }

    /** The file's display name, or "" where the provider gives none. */
    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Throwable ignored) {
        }
        return "";
    }
}
