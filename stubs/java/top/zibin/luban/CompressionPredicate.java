/*
 * Stand-in for Luban's filter (no registry serves the library): false leaves a picture uncompressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
