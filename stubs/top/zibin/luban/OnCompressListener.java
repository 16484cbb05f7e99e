package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban's OnCompressListener (not served): a(file) = onSuccess. */
public interface OnCompressListener {
    void onStart();

    void a(File file);

    void onError(Throwable e);
}
