// Stand-in for Firebase Storage, which no registry serves: a store of files in a folder on this
// machine (firebase-storage in the temporary directory).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE =
            new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(root);
    }
}
