/*
 * Gathers absolute paths under a starting file or directory into a list when it is constructed,
 * then hands them out one at a time through the legacy Enumeration interface. Each constructor
 * fills or accepts the list and then opens a single iterator over it, which nextElement and
 * hasMoreElements both use. The enumeration is one pass: once the iterator is used up it is not
 * reset.
 */
package orion.acquila.libra.net;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class FileEnumerator implements Enumeration {

    public List<String> paths = new ArrayList<>();
    public Iterator<String> iterator;

    public FileEnumerator(String path) {
        final File file = new File(path);
        // A path that does not exist leaves the list empty, so hasMoreElements is false from the
        // first call.
        if (file.exists()) {
            collectPaths(file, false);
        }
        iterator = paths.iterator();
    }

    public FileEnumerator(String path, boolean recursive) {

        final File file = new File(path);
        if (file.exists()) {
            collectPaths(file, recursive);
        }
        iterator = paths.iterator();

    }

    public FileEnumerator(List<String> paths) {
        // The caller's list is kept by reference, so the enumeration yields whatever that list
        // holds when iteration reaches it.
        this.paths = paths;
        iterator = paths.iterator();
    }

    /**
     * The starting path is added first, even when it is a plain file. listFiles returns null for a
     * plain file or an unreadable directory, which ends the walk there. A subdirectory's own path
     * is added only by its recursive call, so in non-recursive mode subdirectories are skipped
     * entirely.
     */
    private void collectPaths(File file, boolean recursive) {
        paths.add(file.getAbsolutePath());
        final File[] files = file.listFiles();
        if (files == null) return;
        for (File file2 : files) {
            if (file2.isDirectory()) {
                if (recursive) {
                    collectPaths(file2, true);
                }
            } else {
                paths.add(file2.getAbsolutePath());
            }
        }
    }

    @Override
    public String nextElement() {
        return iterator.next();
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }
}
