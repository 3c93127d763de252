package pl.droidsonroids.gif;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names starting with {@code t.CY} or with the given prefix.
 */
final class u implements FilenameFilter {

    /**
     * Additional prefix of accepted file names.
     */
    final String CZ;

    /**
     * Constructs new {@code u} instance with specified prefix to match against.
     *
     * @param prefix prefix to match against
     */
    u(String prefix) {
        this.CZ = prefix;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Either prefix is enough to accept a name; the directory is not checked. A null name
        // throws, and a null prefix throws unless the first check already matched.
        return name.startsWith(t.CY) || name.startsWith(CZ);
    }
}
