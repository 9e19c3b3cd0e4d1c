/*
 * Stand-in for Luban's rename hook (top.zibin.luban.OnRenameListener), which no registry serves.
 * Not the vendor's code: written from this app's callers. Given the source path, it returns the
 * name of the compressed file (only its last path segment is used).
 */
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
