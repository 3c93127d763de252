/*
 * Caches strings on disk, one file per key, inside a directory, with an optional expiry header and
 * limits on total bytes and file count. Instances are shared per absolute directory path and
 * process id through a static map. put resolves the key to a file, drops that file's old size from
 * the totals, writes it, then admits it and evicts least recently used files until both limits
 * hold. getAsString marks the file as used, reads it whole, deletes it if its header has expired,
 * and otherwise returns the text without the header.
 */
package com.ixneren.reader.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * File based string cache with optional expiry time per entry.
 */

public class ACache {

    /**
     * Keyed by absolute directory path plus "_" and the process id, so each directory gets one
     * cache per process.
     */
    private static Map<String, ACache> instances = new HashMap<String, ACache>();
    private  SizeLimitedStore store;

    public static ACache get(Context context) {
        // The default cache lives in a "data" subdirectory of Constants.dataDirPath.
        return getNamed(context, "data");
    }

    public static ACache getNamed(Context context, String namespace) {
        File dataDir = new File(Constants.dataDirPath, namespace);
        // The limits are 50,000,000 bytes and an effectively unlimited file count.
        return open(dataDir, 50 * 1000 * 1000, Integer.MAX_VALUE);
    }

    /**
     * Open (create, if necessary) a cache in the given directory with the
     * given size limit and item-count limit.
     *
     * @param dir      directory in which to store the cache
     * @param maxMB    the maximum size in bytes
     * @param maxCount the maximum number of element
     * @return a new or pre-existing cache
     */
    public static ACache open(File dir, long maxMB, int maxCount) {
        // A new instance is made only when none is mapped for this directory and process; later
        // calls return the same object and ignore the limits passed in.
        ACache instance = instances.get(dir.getAbsoluteFile() + pidSuffix());
        if (instance == null) {
            instance = new ACache(dir, maxMB, maxCount);
            instances.put(dir.getAbsolutePath() + pidSuffix(), instance);
        }
        return instance;
    }

    private static String pidSuffix() {
        return "_" + android.os.Process.myPid();
    }

    private ACache(File dir, long maxMB, int maxCount) {
        // The directory must exist or be creatable; otherwise the constructor throws and nothing
        // is stored in the instance map.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new RuntimeException("can't make dirs in "
                    + dir.getAbsolutePath());
        }
        this.store = new SizeLimitedStore(dir, maxMB, maxCount);
    }

    /**
     * Provides a mechanism for storing data that has an expiration date/time.
     */
    private static class ExpiryUtil {

        private static boolean isExpiredValue(String value) {
            return isExpiredHeader(value.getBytes());
        }

        /**
         * Expired means the current time is past creation millis plus timeout seconds times 1000.
         * For example, with a creation time of 5000 and a timeout of 60, reads after 65000 count
         * as expired. Values without a header never expire.
         */
        private static boolean isExpiredHeader(byte[] value) {
            boolean expired = false;
            String[] strings = parseHeader(value);
            if (strings != null && strings.length == 2) {
                String creationTime = strings[0];
                // Leading zeros from the padding are removed before the text is parsed as a
                // number.
                while (creationTime.startsWith("0")) {
                    creationTime = creationTime.substring(1,
                            creationTime.length());
                }
                long now = System.currentTimeMillis();
                long created = Long.valueOf(creationTime);
                long max = Long.valueOf(strings[1]);
                if (now > created + (max * 1000)) {
                    expired = true;
                }
            }
            return expired;
        }

        private static String wrapWithHeader(int timeoutSeconds, String value) {
            return createTimestampHeader(timeoutSeconds) + value;
        }

        private static String stripHeader(String value) {
            // Values with no header are returned unchanged. Otherwise everything up to and
            // including the first space is cut off.
            String strippedValue = value;
            if (value != null) {
                byte[] bytes = value.getBytes();
                if (hasHeader(bytes)) {
                    strippedValue = value.substring(value.indexOf(' ') + 1,
                            value.length());
                }
            }
            return strippedValue;
        }

        private static boolean hasHeader(byte[] value) {
            // A header needs more than 15 bytes, a '-' at index 13 right after the 13-digit
            // timestamp, and its first space after index 14.
            return value != null && value.length > 15 && value[13] == '-'
                    && indexOfChar(value, ' ') > 14;
        }

        private static String[] parseHeader(byte[] value) {
            String[] header = null;
            if (hasHeader(value)) {
                int space = indexOfChar(value, ' ');
                // Bytes 0 to 12 hold the timestamp. Bytes from 14 up to the first space hold the
                // timeout in seconds.
                String timeStamp = new String(copyOfRange(value, 0, 13));
                String expiryTime = new String(copyOfRange(value, 14, space));
                header = new String[]{timeStamp, expiryTime};
            }
            return header;
        }

        private static int indexOfChar(byte[] value, char ch) {
            int index = -1;
            for (int i = 0; i < value.length; i++) {
                if (value[i] == ch) {
                    index = i;
                    break;
                }
            }
            return index;
        }

        private static byte[] copyOfRange(byte[] original, int start, int end) {
            int originalLength = original.length;
            if (start > end)
                throw new IllegalArgumentException(start + " > " + end);
            int resultLength = end - start;
            // When end runs past the array, only the available bytes are copied and the rest of
            // the result stays zero.
            int copyLength = Math.min(resultLength, originalLength - start);
            byte[] result = new byte[resultLength];
            System.arraycopy(original, start, result, 0, copyLength);
            return result;
        }

        /**
         * Produces "<13-digit millis>-<seconds> ". For example, 5000 millis with a 60 second
         * timeout gives "0000000005000-60 ".
         */
        private static String createTimestampHeader(int expiryInSeconds) {
            StringBuilder sb = new StringBuilder();
            sb.append("").append(System.currentTimeMillis());
            while (sb.length() < 13) {
                sb.insert(0, "0"); // pad with leading zero if needed
            }
            sb.append("-").append(expiryInSeconds).append(" ");
            return sb.toString();
        }

    }

    public void put(String key, String value) {
        File file = store.getFileForKey(key);
        // The old file's size and count are removed from the totals first, so admit can count the
        // rewritten file once.
        store.forget(file);
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            // retry once after creating the parent directory
            try {
                // On failure the parent directory is taken as the path up to the last '/',
                // created, and the write is tried once more.
                String path = file.getAbsolutePath();
                if (path != null) {
                    int index = path.lastIndexOf("/");
                    String name = path.substring(0, index);
                    File fileDir = new File(name);
                    fileDir.mkdirs();
                    out = new BufferedWriter(new FileWriter(file), 1024);
                    out.write(value);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even if writing failed, so the file is always registered and its current length
            // counted.
            store.admit(file);
        }
    }

    /**
     * The header is part of the stored text, so it counts toward the size limit.
     */
    public void put(String key, String value, int expiryInSeconds) {
        put(key, ExpiryUtil.wrapWithHeader(expiryInSeconds, value));
    }

    public String getAsString(String key) {
        String value = null;
        boolean expired = false;
        // This lookup also refreshes the file's access time, so a read protects the entry from
        // eviction.
        File file = store.get(key);
        if (file.exists()) {
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader(file));
                String readString = "";
                char[] buffer = new char[1024];
                int count;
                // The whole file is read in 1024-char chunks, so line breaks in the value survive.
                while ((count = in.read(buffer)) != -1) {
                    // read as written, line breaks included
                    readString += new String(buffer, 0, count);
                }
                expired = ExpiryUtil.isExpiredValue(readString);
                if (!expired) {
                    value = ExpiryUtil.stripHeader(readString);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (expired) {
                // An expired entry is deleted here, and the call returns null for it.
                remove(key);
            }
        }
        return value;
    }



    public boolean remove(String key) {
        return store.remove(key);
    }


    public  class SizeLimitedStore {
        /**
         * A synchronized map from each tracked file to its last use time in millis; eviction picks
         * the smallest value.
         */
        private  final Map<File, Long> accessTimes;
        protected File cacheDir;
        /**
         * The byte limit, passed in through the maxMB parameter.
         */
        private  final long maxSize;
        private  final int maxFiles;
        private  final AtomicLong currentSize;
        private  final AtomicInteger fileCount;

        private SizeLimitedStore(File dir, long maxMB, int maxCount) {
            this.accessTimes = Collections
                    .synchronizedMap(new HashMap<File, Long>());
            this.cacheDir = dir;
            this.maxSize = maxMB;
            this.maxFiles = maxCount;
            this.currentSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            scanExistingFiles();
        }

        private void scanExistingFiles() {
            // The scan runs on its own thread, so the constructor returns before the totals are
            // known. When the scan finishes, its results replace whatever the counters held.
            Thread scanThread = new Thread(() -> {
                int size = 0;
                int count = 0;
                File[] files = cacheDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        size += fileSize(f);
                        count += 1;
                        accessTimes.put(f, f.lastModified());
                    }
                    currentSize.set(size);
                    fileCount.set(count);
                }
            });
            scanThread.start();
        }

        /**
         * Registers a newly written file, evicting the oldest entries until
         * the count and size limits are met.
         *
         * @param value the file just written
         */
        private void admit(File value) {
            // if newly added element exceeds maxFiles count
            while (fileCount.get() + 1 > maxFiles) {
                long removedSize = evictOldest();
                currentSize.addAndGet(-removedSize);
                fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1); // put file success
            // we need to know the actual item size
            long size = fileSize(value);
            long currentSize = this.currentSize.get();
            // The file being admitted was removed from tracking by forget, so eviction cannot pick
            // it. For example, with 49,999,000 of 50,000,000 bytes in use and a 2,000 byte file,
            // the oldest files are deleted until at most 49,998,000 bytes remain. The loop stops
            // early if nothing is left to evict.
            while (currentSize + size > maxSize && !accessTimes.isEmpty()) {
                long deleted = evictOldest();
                currentSize = this.currentSize.addAndGet(-deleted);
            }
            currentSize = this.currentSize.addAndGet(size);
            Long now = System.currentTimeMillis();
            // The file time and the tracked time are kept equal, so a later rescan keeps the same
            // order.
            value.setLastModified(now); // update the modified time
            accessTimes.put(value, now);
        }

        /**
         * Reading counts as use: for a file that exists, both the file time and the tracked time
         * are set to now.
         */
        private File get(String key) {
            File file = getFileForKey(key);
            Long now = System.currentTimeMillis();
            // update access time on the file
            if (file.exists()) {
                file.setLastModified(now);
                accessTimes.put(file, now);
            }
            return file;
        }

        private void forget(File file) {
            // Totals are adjusted only when the file was tracked, so forgetting an unknown file
            // changes nothing.
            if (accessTimes.remove(file) != null) {
                currentSize.addAndGet(-fileSize(file));
                fileCount.addAndGet(-1);
            }
        }

        private long evictOldest() {
            if (accessTimes.isEmpty()) {
                return 0;
            }
            Set<Map.Entry<File, Long>> entries = accessTimes.entrySet();
            Map.Entry<File, Long> oldest = null;
            // Iterating a synchronizedMap needs a lock on the map itself. The scan is linear, and
            // on equal times the first entry found is kept.
            synchronized (accessTimes) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldest == null) {
                        oldest = entry;
                    } else {
                        Long t = entry.getValue();
                        if (t < oldest.getValue()) {
                            oldest = entry;
                        }
                    }
                }
            }
            long fileSize = fileSize(oldest.getKey()); // evictfile
            // The size is returned even when the delete fails, but tracking is dropped only when
            // the delete succeeds.
            if (oldest.getKey().delete()) {
                accessTimes.remove(oldest.getKey()); // remove tracking
                // success
            }
            return fileSize;
        }

        private long fileSize(File file) {
            return file.length();
        }

        /**
         * The file name is the key's hashCode, with "local" appended when the key contains
         * "local". Keys with equal hash codes therefore share one file; for example, key "a" maps
         * to file "97".
         */
        private File getFileForKey(String key) {
            String fileName = "";
            if (key.contains("local")) {
                fileName = key.hashCode() + "local";
            } else {
                fileName = key.hashCode() + "";
            }
            return new File(cacheDir, fileName);
        }

        private boolean remove(String key) {
            // get updates the access time before deleting, which also starts tracking a file that
            // exists but was not tracked yet.
            File image = get(key);
            long size = fileSize(image);
            boolean deleted = image.delete();
            accessTimes.remove(image);
            // Totals shrink only for a file that was actually deleted; the return value reports
            // that outcome.
            if (deleted) {
                currentSize.addAndGet(-size);
                fileCount.addAndGet(-1);
            }
            return deleted;
        }

    }

}
