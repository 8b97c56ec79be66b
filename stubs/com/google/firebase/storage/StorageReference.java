// Stand-in for Firebase Storage (see FirebaseStorage): a path in the store.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /**
     * Writes at once, unlike Firebase's background UploadTask.
     */
    public Task<Void> putBytes(byte[] bytes) {
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.write(file.toPath(), bytes);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseException("The upload failed.", e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new FirebaseException("No object at " + file));
        }
        // A file URI, unlike Firebase's HTTPS download URL.
        return Tasks.forResult(Uri.fromFile(file));
    }
}
