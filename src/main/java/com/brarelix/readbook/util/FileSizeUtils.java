/*
 * Measures the bytes of a file or of a whole directory tree and reports them either as a string
 * with a B, KB, MB or GB suffix or as a double in a chosen unit. Both public size methods pick
 * getDirectorySize or getFileLength by path type, and getDirectorySize recurses through
 * subdirectories summing getFileLength for each file. Any exception while measuring is logged and
 * the size stays 0.
 */
package com.brarelix.readbook.util;

import com.youkagames.gameplatform.support.log.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件大小工具类
 *
 */
public class FileSizeUtils {

    /**
     * Unit codes are 1 to 4 for B, KB, MB and GB, matching the cases in convertSize.
     */
    public static final int UNIT_B = 1, UNIT_KB = UNIT_B+1, UNIT_MB = UNIT_KB+1, UNIT_GB = UNIT_MB + 1;

    /**
     * 转换文件大小
     *
     * @param size 字节数
     * @param type 转换类型
     * @return 转换后的大小，类型未知时为 0
     */
    private static double convertSize(long size, int type) {
        // US symbols keep the decimal point a '.', which Double.valueOf needs to parse the rounded
        // text; e.g. 1536 bytes in UNIT_KB gives "1.50", returned as 1.5.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double resultSize;
        switch (type) {
            case UNIT_B:
                resultSize = Double.valueOf(df.format(((double) size / 1))) ;
                break;
            case UNIT_KB:
                resultSize = Double.valueOf(df.format(((double) size / 1024)));
                break;
            case UNIT_MB:
                resultSize = Double.valueOf(df.format(((double) size / (1024 * 1024))));
                break;
            case UNIT_GB:
                resultSize = Double.valueOf(df.format(((double) size/ ( 1024 * 1024 * 1024))));
                break;
            default:
                resultSize = 0;
                break;

        }
        return resultSize;
    }

    private static String formatSize(long size) {
        // With "#.00" a zero prints as ".00", so zero gets its own "0B" branch; e.g. 512 gives
        // "512.00B" and 1536 gives "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString="";
        if(size==0){
            fileSizeString="0B";
        }else   if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * 通过文件路径获取文件或者文件夹大小
     *
     * @param path 文件路径
     */
    public static String getFileSize(String path) {
        File file = new File(path);
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("获取文件大小", "获取失败!");
        }
        return formatSize(blockSize);
    }


    /**
     * 通过文件路径获取文件或者文件夹大小
     *
     * @param path 文件路径
     * @param type 转换类型  FileSizeUtils.UNIT_B FileSizeUtils.UNIT_KB  FileSizeUtils.UNIT_MB   FileSizeUtils.UNIT_GB
     */
    public static double getFileSizeIn(String path, int type) {
        File file = new File(path);
        // A missing path returns 0 here, whereas getFileSize passes it on to getFileLength, which
        // creates an empty file at that path.
        if (!file.exists()) {
            return 0;
        }
        long blockSize = 0;
        try {
            if (file.isDirectory()) {
                blockSize = getDirectorySize(file);
            } else {
                blockSize = getFileLength(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("获取文件大小", "获取失败!");
        }
        return convertSize(blockSize, type);
    }

    /**
     * 获取指定文件大小，文件不存在时创建空文件并返回 0
     *
     * @param file 文件
     * @return 字节数
     * @throws Exception 读取或创建失败
     */
    public static long getFileLength(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            // available() serves as the byte count of the whole file, since the stream has just
            // been opened.
            size = fis.available();
            fis.close();
        } else {
            // A missing file is created empty and reported as 0 bytes.
            file.createNewFile();
            LogUtil.log("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 获取指定文件夹大小
     *
     * @param file 文件夹
     * @return 字节数
     * @throws Exception 读取失败
     */
    private static long getDirectorySize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        // listFiles returns null when the directory cannot be listed, which throws
        // NullPointerException here; the public callers catch it and report 0.
        for (int i = 0; i < fileList.length; i++) {
            // 子目录递归统计
            if (fileList[i].isDirectory()) {
                size = size + getDirectorySize(fileList[i]);
            } else {
                size = size + getFileLength(fileList[i]);
            }
        }
        return size;
    }


}
