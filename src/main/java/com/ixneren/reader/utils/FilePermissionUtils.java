/*
 * Sets a file's mode to 755 by starting the chmod command without waiting for it or checking its
 * exit status; an IOException is only printed.
 */
package com.ixneren.reader.utils;

import java.io.IOException;

public class FilePermissionUtils {

    public static void chmodFile(String path){
        // 获取Runtime实例
        Runtime runtime = Runtime.getRuntime();
        try {
            // 以参数数组传入，避免路径中的空格被拆分
            runtime.exec(new String[]{"chmod", "755", path});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
