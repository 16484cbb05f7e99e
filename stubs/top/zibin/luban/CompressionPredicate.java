package top.zibin.luban;

/** Stand-in for Luban's CompressionPredicate (not served): a(path) = apply, true to compress the file. */
public interface CompressionPredicate {
    boolean a(String path);
}
