/*
 * Static helpers for paths under the external storage root, kept in SDCardRoot when the class
 * loads. They create a directory, then a file in it, and check whether a file exists. They map a
 * path containing "com/" to a local path under a folder named after the package. They also sum a
 * directory tree through getDirLength, whose -1 means "not a directory", and getDirSize turns the
 * sum into text with byte2FitMemorySize.
 */
package com.example.goodlesson.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public class FileUtils {

    /**
     * Always ends with the separator, so the dir, path and file names given to the methods below
     * are appended with no slash of their own in front.
     */
    private static String SDCardRoot = Environment.getExternalStorageDirectory() + File.separator;

    /**
     * 在SD卡上创建文件
     */
    public static File createFileInSDCard(String fileName, String dir) throws IOException {
        File file = new File(SDCardRoot + dir + File.separator + fileName);
        // The boolean result is ignored, so an existing file is returned as it is; the parent
        // directory must already exist, for example from createSDDir, or the call throws
        // IOException.
        file.createNewFile();
        return file;
    }

    /**
     * 在SD卡上创建目录
     */
    public static File createSDDir(String dirName) throws IOException {
        File dir = new File(SDCardRoot + dirName);
        if (!dir.exists()) {
            // mkdir makes only the last path element and its result is ignored, so the returned
            // File may not exist if a parent is missing.
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 判断SD卡上的文件是否存在
     */
    public static boolean isFileExist(String fileName, String path) {
        File file = new File(SDCardRoot + path + File.separator + fileName);
        return file.exists();
    }

    /**
     * 将含有"com/"的路径转换为本地存储路径，不含时原样返回
     * @param filePath 路径
     * @param cx activity上下文
     * @return 返回转换后的路径
     */
    public static String Stringfile (String filePath, Context cx){
        String movieDownloadPath = Environment.getExternalStorageDirectory() + "/"
                + cx.getPackageName() + "/";
        StringTokenizer st = new StringTokenizer(filePath, "/");
        String name ="";
        while (st.hasMoreTokens()) {
            // Keeps the last '/'-separated token as the file name, e.g. "x.mp4" from
            // "a/com/b/c/x.mp4".
            name = st.nextToken();
        }
        int start = filePath.indexOf("com/");
        int end;
        if (start != -1) {
            // For "a/com/b/c/x.mp4", start is 2 and the last slash is at 9, so folderName is "b/c"
            // and becomes "bc". For "a/com/x.mp4" the last slash is 5, the one inside "com/", so
            // max picks 6 and the folder name is empty rather than substring failing.
            end = Math.max(filePath.lastIndexOf("/"), start + 4);
            String folderName = filePath.substring(start+4, end);
            filePath = movieDownloadPath
                    + "/" + folderName.replace("/","").trim() + "/"+name;
        }
        return filePath;
    }

    /**
     * 截取路径中文件夹的名字
     * @param filePath 路径
     * @return 返回截取后的名字
     */
    public static String StringfileName (String filePath){
        String name ="";
        int start = filePath.indexOf("com/");
        int end;
        if (start != -1) {
            end = Math.max(filePath.lastIndexOf("/"), start + 4);
            String folderName = filePath.substring(start+4, end);
            name =folderName.replace("/","").trim();
        }
        return name;
    }

   /**
    * @param file 文件夹
    * @return 缓存大小
    */
    public static String getDirSize(File file) {
        long len = getDirLength(file);
        // -1 means the argument is not an existing directory and maps to an empty string rather
        // than a size.
        if (len == -1)
            return "";
        else
            return byte2FitMemorySize(len);
    }

    public static long getDirLength(final File file) {
        if (!isDir(file)) return -1;
        long len = 0;
        File[] files = file.listFiles();
        // listFiles gives null on an I/O error; that and an empty directory both add nothing, so
        // the length is 0.
        if (files != null && files.length != 0) {
            for (File aFile : files) {
                len += aFile.isDirectory() ? getDirLength(aFile) : aFile.length();
            }
        }
        return len;
    }

    /**
     * 判断是否为存在的文件夹
     * @param file 文件夹
     * @return 存在且为文件夹时返回true
     */
    public static boolean isDir(final File file) {
        return file != null && file.exists() && file.isDirectory();
    }

    /**
     * 格式换成合适返回
     * @param byteNum byte数字
     * @return 返回合适的格式
     */
    @SuppressLint("DefaultLocale")
    private static String byte2FitMemorySize(final long byteNum) {
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            return String.format("%.3fB", (double) byteNum);
        } else if (byteNum < 1048576) {
            return String.format("%.3fKB", (double) byteNum / 1024);
        } else if (byteNum < 1073741824) {
            return String.format("%.3fMB", (double) byteNum / 1048576);
        } else {
            return String.format("%.3fGB", (double) byteNum / 1073741824);
        }
    }
}
