/*
 * Static Android file utilities: they resolve and create storage folders, write bytes, strings and
 * bitmaps to disk, copy, delete, zip and unzip file trees, shrink images through CompressHelper,
 * and fetch thumbnails. Some methods chain into one another: the JPEG and PNG savers encode a
 * bitmap to bytes and pass them to writeBytesToFile, and compressImageModel chooses size bounds
 * before calling compressImageFile. The only shared mutable state is cachePath, which getCachePath
 * fills when it gets a Context and reuses when it gets null. Many methods catch IO errors, print
 * the trace and return false, null or an empty string instead of throwing.
 */
package com.brarelix.readbook.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.brarelix.readbook.YokaApplication;
import com.brarelix.readbook.module.circle.model.CompressModel;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.util.ClickUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.calnelor.baselib.util.BitmapUtils;
import com.calnelor.baselib.util.HashUtil;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.log.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FileHelper {
    public static final String cmDirName = "cm";
    public static final String localDirName = "local";
    public static final String videoRecordDirName = "videorecord";
    /**
     * Filled by getCachePath whenever it gets a non-null Context, and read back when it is later
     * called with null. getCacheSubDir declares a local with the same name, so it neither reads
     * nor writes this field.
     */
    public static String cachePath;
    public static final String adDirName = "ad";
    public static String updatePrefix = "fantangupdate";

    /**
     * Resolved once, when the class loads. existsInRootDir, createSdDir and deleteFileInRootDir
     * append names to it by plain string concatenation, while the bitmap savers join with new
     * File(rootPath, name), so only the latter add a separator.
     */
    public static String rootPath = StorageUtils.getAppStorageDir();
    public static String picturesDirName = "Pictures";

    public static String imageDirName = "image";

    /**
     * 获取外部cache目录下的子文件夹目录.如果文件夹不存在会创建它.
     *
     * @param child 子文件夹的名字
     * @return 文件夹File
     */
    public static File getCacheSubDir(String child) {
        Context context = YokaApplication.appContext;
        File cacheDir = null;
        String cachePath = null;
        // External cache is used when storage is mounted or not removable. If getExternalCacheDir
        // still gives null, the external storage root is used, and if reading that throws, the
        // internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            String diskCachePath = null;
            if (context.getExternalCacheDir() != null) {
                diskCachePath = context.getExternalCacheDir().getPath();
            } else {
                try {
                    diskCachePath = Environment.getExternalStorageDirectory().getPath();
                } catch (Exception e) {
                    diskCachePath = context.getCacheDir().getPath();
                }
            }
            cachePath = diskCachePath;
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        // mkdir below creates only one level, so a nested child whose parent is missing is not
        // created. The File is returned either way, and callers must check exists() if they need
        // the folder.
        cacheDir = new File(cachePath, child);
        if (cacheDir.exists()) {
            return cacheDir;
        }

        if (cacheDir.mkdir()) {
            //创建文件夹成功
        } else {
            //创建文件夹失败,返回的还是一个File对象,惟一区别就是没有创建文件夹
        }
        return cacheDir;
    }

    /***
     * 本地文件目录,不存在时创建
     */
    public static String getLocalBookDir() {
        // A relative path that StorageUtils resolves under external storage or the cache. mkdirs
        // then makes sure the whole chain exists before the path is returned.
        String dir = ".com.ixlara.book" +File.separator+ localDirName;
        File cm = StorageUtils.getExternalOrCacheDir(BaseApplication.getInstance().getAppContext(), dir);
        String result = cm.getAbsolutePath();
        File dirf = new File(result);
        if (!dirf.exists()) {
            dirf.mkdirs();
        }
        return result;
    }

    public static String getImageDir() {
        File file = YokaApplication.appContext.getExternalFilesDir(imageDirName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Makes sure both the app's Pictures folder and an empty file with the given name exist. If
     * creating the file fails, the trace is printed and the File is still returned.
     */
    public static File getPicturesFile(String name) {
        File picturesFile = YokaApplication.appContext.getExternalFilesDir(FileHelper.picturesDirName);
        if (!picturesFile.exists()) {
            picturesFile.mkdirs();
        }
        File file = new File(picturesFile, name);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static String randomName() {
        // Hashes the text of a random double. zipFiles uses the result as the name of its archive.
        return HashUtil.hash(String.valueOf(Math.random()));
    }

    /**
     * With a Context, returns the internal cache directory and remembers it in cachePath. With
     * null, returns the remembered path, or a fixed internal data path if nothing has been
     * remembered yet.
     */
    public static String getCachePath(Context ctx) {
        String path = "";
        if (ctx == null) {
            if (TextUtils.isEmpty(cachePath)) {
                path = "/data/data/com.ixlara.book/cache";
            } else {
                path = cachePath;
            }
        } else {
            path += ctx.getCacheDir();
            cachePath = path;
        }
        return path;
    }

    public static boolean existsInRootDir(String url) {
        // Plain concatenation, so existsInRootDir("") checks rootPath itself. saveBitmapAsJpeg
        // relies on that to decide whether to create the root folder.
        File f = new File(rootPath + url);
        f.isFile();
        return f.exists();
    }

    /**
     * Returns true only when the file exists and is at least size bytes long. An existing but
     * shorter file is deleted, along with its contents if it is a directory. For example, size
     * 1000 against an 800-byte file deletes the file and returns false. A missing file or an
     * exception also gives false.
     */
    public static boolean isFileSizeValid(String url, long size) {
        File f = new File(url);
        try {
            if (f.exists()) {
                if (size <= FileSizeUtils.getFileLength(f)) {
                    return true;
                }

                deleteRecursively(url);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * 复制
     */
    public static boolean copyStream(InputStream is, OutputStream os) {
        // Copies in 1 KB chunks until read returns zero or less. The finally block closes both
        // streams on success and on failure, so callers hand over ownership and must not reuse
        // them.
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            try {
                is.close();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 复制文件
     *
     * @param srcPath   源文件
     * @param targetDir 目标路径
     */
    public static boolean copyFile(String srcPath, String targetDir) {
        // targetDir is used as the destination file itself, not as a folder. Any existing file at
        // that path is deleted and recreated before copying. The method returns false if the
        // source is missing or the target cannot be created.
        File srcFile = new File(srcPath);
        File targetFile = new File(targetDir);
        if (!srcFile.exists()) {
            return false;
        }

        targetFile.delete();
        try {
            targetFile.createNewFile();
            return copyStream(new FileInputStream(srcFile), new FileOutputStream(targetFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 旋转Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bm, int orientationDegree) {
        // filter=true smooths the result. For 90 or 270 degrees the output's width and height are
        // swapped relative to the input.
        Matrix m = new Matrix();
        m.postRotate(orientationDegree);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
    }

    /**
     * Writes rootPath/fileName.JPEG at quality 90, first deleting any older file of that name. The
     * path string is returned even when opening or writing the stream failed.
     */
    public static String saveBitmapAsJpeg(Bitmap bitmap, String fileName) {
        LogUtil.info("demoapp", "保存图片");
        FileOutputStream fos;
        File file = null;
        try {
            // Creates rootPath (one level, and only when storage is mounted) if it does not exist
            // yet.
            if (!existsInRootDir("")) {
                //创建
                FileHelper.createSdDir("");
            }

            file = new File(rootPath, fileName + ".JPEG");
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            LogUtil.info("demoapp", "已经保存:" + file.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.toString();
    }


    /**
     * The write and the media-scan broadcast run on a new thread, so the method returns at once
     * and the caller cannot see whether the write worked. The scan intent asks the system media
     * scanner to index the new file.
     */
    public static void saveAndScanFile(final String path, final String fileName, final byte[] data, final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileHelper.writeBytesToFile(path, fileName, data);
                LogUtil.warn("devtag", "path:" + path + "--fileName" + fileName);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path, fileName))));
            }
        }).start();
    }

    /**
     * Returns the full path of the written file, or "" on any failure, including a failed close.
     * FileOutputStream truncates, so an existing file is overwritten rather than appended to.
     */
    public static String writeBytesToFile(String path, String fileName, byte[] data) {
        FileOutputStream out = null;
        String ext = "";

        SimpleDateFormat sim = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String time = sim.format(new Date());
        try {
            // A null or blank path falls back to a brarelix folder under the external storage
            // root, in a subfolder named by today's date in yyyyMMdd form. The folder is created
            // below if missing.
            if (path == null || path.trim().length() == 0) {
                path = Environment.getExternalStorageDirectory() + "/brarelix/" + time + "/";
            }

            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File f = new File(path, fileName);
            ext = f.getPath();

            if (!f.exists()) {
                f.createNewFile();
            }
            out = new FileOutputStream(f);

            out.write(data);
        } catch (Exception e) {
            e.printStackTrace();
            ext = "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ext = "";
                }
            }
        }

        return ext;
    }

    public static String saveJpegToCache(String fileName, Bitmap bitmap) {
        // Passes an empty folder, so the file actually lands in writeBytesToFile's dated external
        // folder, not in a cache directory.
        return saveJpegToDir("", fileName, bitmap);
    }

    public static String saveJpegToDir(String dir, String fileName, Bitmap bitmap) {
        // Encoded as JPEG at quality 80 by bitmapToJpegBytes.
        return writeBytesToFile(dir, fileName, bitmapToJpegBytes(bitmap));
    }

    public static String savePngToDir(String dir, String fileName, Bitmap bitmap) {
        return writeBytesToFile(dir, fileName, bitmapToPngBytes(bitmap));
    }

    /**
     * Fixed file name inside the cache path that getCachePath resolves, so each call for the same
     * cache directory gives the same path.
     */
    public static String getPhotoPath(Context context) {
        return getCachePath(context) + "/photo.jpg";
    }


    /**
     * Description:解压缩一个文件
     *
     * @param zipFile    压缩文件
     * @param folderPath 解压缩的目标目录
     * @throws IOException 当解压缩过程出错时抛出
     */
    public static void unzipFile(File zipFile, String folderPath) throws IOException {
        unzipFileWithOption(zipFile, folderPath, false);
    }

    /***
     * @param zipFile
     * @param folderPath
     * @param onlyOdd    只解压奇数列
     *
     * @throws IOException
     */
    @SuppressWarnings("rawtypes")
    public static void unzipFileWithOption(File zipFile, String folderPath, boolean onlyOdd) throws IOException {
        File desDir = new File(folderPath);
        if (!desDir.exists()) {
            desDir.mkdirs();
        }
        LogUtil.error("demoapp",zipFile.getPath());
        ZipFile zf = new ZipFile(zipFile);
        int index = 0;
        try {
        for (Enumeration entries = zf.entries(); entries.hasMoreElements(); ) {

            ZipEntry entry = ((ZipEntry) entries.nextElement());

            if (onlyOdd == true) {
                if (index % 2 == 1) {
                    ++index;
                    continue;
                }
                ++index;
            }
            InputStream in = zf.getInputStream(entry);
            String str = folderPath + File.separator + entry.getName();

            // A name holding only ISO-8859-1 characters is re-decoded from those bytes as GB2312 so
            // that Chinese entry names stored without a UTF-8 flag come out readable. This
            // re-decoding runs before the path check, so the check sees the final name.
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(str)) {
                str = new String(str.getBytes("8859_1"), "GB2312");//解决压缩包文件目录乱码
            }
            File desFile = new File(str);
            // 跳过会写到目标目录之外的条目
            if (!desFile.getCanonicalPath().startsWith(desDir.getCanonicalPath() + File.separator)) {
                in.close();
                continue;
            }
            // Directory entries only create folders. The entry stream is closed because nothing is
            // read from it.
            if (entry.isDirectory()) {
                desFile.mkdirs();
                in.close();
                continue;
            }
            // A file entry may come before any entry for its folder, so missing parent folders are
            // created here.
            if (!desFile.exists()) {
                File fileParentDir = desFile.getParentFile();
                if (!fileParentDir.exists()) {
                    fileParentDir.mkdirs();
                }
                desFile.createNewFile();
            }
            // Existing files at the target path are overwritten, and contents are copied in 1 KB
            // chunks.
            OutputStream out = new FileOutputStream(desFile);
            byte buffer[] = new byte[1024];
            int realLength;
            while ((realLength = in.read(buffer)) > 0) {
                out.write(buffer, 0, realLength);
            }
            in.close();
            out.close();
        }
        } finally {
            zf.close();
        }
    }

    public static void addFileToZip(File source, ZipOutputStream zos, String base, String fileName) throws FileNotFoundException, IOException {
        // The entry name is base, plus a separator when base is not blank, plus fileName, or the
        // source's own name when fileName is "". For example, base "" and fileName "0" give the
        // entry "0". The ISO-8859-1 to GB2312 re-decoding matches unzipFileWithOption.
        String name = base + ((base.trim().length() == 0 ? "" : File.separator)) + (fileName == "" ? source.getName() : fileName);
        if (Charset.forName("ISO-8859-1").newEncoder().canEncode(name)) {
            name = new String(name.getBytes("8859_1"), "GB2312");//解决压缩目录乱码
        }
        if (!source.isDirectory()) {
            byte[] buffer = new byte[1024];
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(source), buffer.length);
            int read = 0;
            zos.putNextEntry(new ZipEntry(name));
            while ((read = bis.read(buffer)) != -1) {
                zos.write(buffer, 0, read);
            }
            bis.close();
            zos.flush();
            zos.closeEntry();
        } else {
            // Folders write no entry of their own. Each child is added with this folder's entry
            // name as its base, so an empty folder leaves nothing in the archive.
            File[] fs = source.listFiles();
            for (File f : fs) {
                addFileToZip(f, zos, name, "");
            }
        }
    }

    /**
     * 将文件压缩成zip
     */
    public static File zipFiles(Context ctx, List<String> files, boolean seq, File to) {
        File outFile = null;
        ZipOutputStream zos = null;
        try {
            if (to != null && to.exists()) {
                outFile = new File(to, randomName());
            } else {
                outFile = new File(ctx.getCacheDir(), randomName());
            }

            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();

            zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(outFile), 1024));
            final int size = files.size();
            for (int i = 0; i < size; ++i) {
                String path = files.get(i);
                addFileToZip(new File(path), zos, "", seq ? String.valueOf(i) : "");
            }
            zos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException ignored) {
                }
            }
            if (outFile != null) {
                outFile.delete();
            }
            outFile = null;
        }

        return outFile;
    }

    /**
     * 得到图片资源
     */
    public static Bitmap decodeBitmap(byte[] buffer) {
        if (buffer.length != 0) {
            return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        }

        return null;

    }

    /**
     * Asks BitmapFactory to decode at a sample size of 3 to save memory, then uses
     * extractThumbnail to scale and center-crop to 80x80. Returns null on an IOException.
     */
    public static Bitmap downloadBitmap(String fullUrl) {
        URL url = null;
        Bitmap ret = null;
        try {
            url = new URL(fullUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            InputStream is = connection.getInputStream();
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inSampleSize = 3;
            ret = BitmapFactory.decodeStream(is, null, bmOptions);
            is.close();
            ret = ThumbnailUtils.extractThumbnail(ret, 80, 80);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 返回个人信息头像
     */
    public static String getHeadPath(Context ctx) {
        // Fixed file name in the resolved cache path. getHeadPortraitPath below works the same way
        // with a different name.
        return getCachePath(ctx) + "/imread_head.jpg";
    }

    public static String getHeadPortraitPath(Context ctx) {
        return getCachePath(ctx) + "/imread_headportrait.jpg";
    }

    /**
     * 读取本地文件的内容
     */
    public static String readFileToString(String strFilePath) {
        File file = new File(strFilePath);
        if (!file.exists()) {
            return null;
        }

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), "UTF-8"));

            String lineTxt = null;
            StringBuffer sb = new StringBuffer();
            while ((lineTxt = bufferedReader.readLine()) != null) {
                sb.append(lineTxt);
            }

            String result = sb.toString();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 保存bitmap保存成webp格式
     */
    public static void saveBitmapAsWebp(Bitmap bitmap, String strFilePath) {
        // Written at WEBP quality 100 to the exact path given. Errors are only printed, and the
        // caller gets no result.
        File file = new File(strFilePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 向文件写入内容
     */
    public static boolean writeStringToFile(String filePath, String content) {
        // Null or empty content returns false and leaves the file untouched. Otherwise the
        // default-charset bytes are copied one at a time through 8 KB buffers, replacing any
        // existing contents.
        if (TextUtils.isEmpty(content)) {
            return false;
        }

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new ByteArrayInputStream(content.getBytes()), 8 * 1024);
            out = new BufferedOutputStream(new FileOutputStream(filePath), 8 * 1024);
            int b = -1;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    public static byte[] bitmapToJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

        return baos.toByteArray();
    }

    /**
     * PNG is lossless, so Bitmap.compress ignores the quality value of 80 here.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        return baos.toByteArray();
    }


    /**
     * The bitmap is recycled only after compress has finished writing into the byte stream. When
     * recycle is true, the caller must not use the bitmap afterwards.
     */
    public static byte[] bitmapToPngBytesRecycle(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle)
            bitmap.recycle();

        byte[] data = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 压缩图片
     */
    public static CompressModel compressImageModel(Context ctx, String path) {
        // Decodes the whole image only to read its size, then takes the first rule that matches to
        // set the largest allowed output size. For example, 3000x4000 matches no special rule and
        // gets half its size, 1500x2000, while 1000x9000 gets 1000x6000. model.width and
        // model.height hold these bounds, not the final pixel size. The method returns null if the
        // image cannot be decoded.
        CompressModel model = new CompressModel();
        int width = 1000;
        int height = 1000;
        //获取图片宽高
        Bitmap bitmap = BitmapUtils.decodeFile(path);
        if (null != bitmap) {
            int picwidth = bitmap.getWidth();
            int pichight = bitmap.getHeight();
            if (pichight >= 12000 && picwidth <= 2000) {
                //超长图
                width = 2000;
                height = 12000;
            } else if (pichight >= 8000 && picwidth <= 2000) {
                width = 1000;
                height = 6000;
            } else if (picwidth >= 8000 && pichight <= 2000) {
                width = 6000;
                height = 1000;
            } else if (picwidth >= 8000 && pichight >= 8000) {
                width = 3840;
                height = 3840;
            } else if (pichight >= 3500 && picwidth <= 1000) {
                width = 1000;
                height = 3500;
            } else if (picwidth >= 3500 && pichight <= 1000) {
                width = 3500;
                height = 1000;
            } else {
                width = picwidth / 2;
                height = pichight / 2;
            }
            model.height = height;
            model.width = width;
            File file = new File(path);
            String destFile = getImageDir() + "temp_" + file.getName();
            // If a file built from the image folder path, "temp_" and the source name already
            // exists, it is returned without compressing.
            if (new File(destFile).exists()) {
                model.url = destFile;
                return model;
            }
            // On Android Q and later, the decoded bitmap is first saved to a file of the same name
            // in the app's Pictures folder. That copy is compressed and then deleted. Older
            // versions compress the source path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File picturesFile = getPicturesFile(file.getName());
                BitmapUtils.saveToFile(bitmap, picturesFile);
                String imgUrl = compressImageFile(ctx, picturesFile.getAbsolutePath(), width, height, 100);
                deleteRecursively(picturesFile.getAbsolutePath());
                model.url = imgUrl;
            } else {
                String imgUrl = compressImageFile(ctx, path, width, height, 100);
                model.url = imgUrl;
            }

            return model;
        }

        return null;
    }

    /**
     * 工具类  压缩
     */
    public static String compressImageFile(Context ctx, String photoPathSystem, int width, int height, int quality) {
        //工具类压缩
        File file = new CompressHelper.Builder(ctx)
                .setMaxWidth(width) //未指定及原始大小，最大宽度，单位像素
                .setMaxHeight(height) //未指定及原始大小，最大的高度，单位像素
                .setQuality(quality) //质量压缩比  0-100；
                .setFileName(ClickUtil.createFileName()) //压缩后的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) //设置压缩后的文件格式
                .setDestinationDirectoryPath(getImageDir())
                .build()
                .compressToFile(new File(photoPathSystem));
        // CompressHelper writes a JPEG with a generated name into the image folder. If it returns
        // no file, the original path is returned instead, so callers still get a path they can
        // use.
        String ext = "";
        if (null != file) {
            ext = file.getAbsolutePath();
        } else {
            ext = photoPathSystem;
        }
        return ext;
    }

    /**
     * 保存bitmap到临时文件。白底。
     */
    public static String saveBitmapOnWhite(Bitmap bitmap, String fileName) {
        // The mutable copy is filled with white and the original is drawn on top. Transparent
        // pixels therefore come out white, since JPEG cannot store alpha. The file is
        // rootPath/fileName.JPEG, and its path is returned even if writing failed.
        Bitmap alteredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(alteredBitmap);
        //相应bitmap颜色设置为白色
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        File file = new File(rootPath, fileName + ".JPEG");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            if (alteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.toString();
    }

    public static void copyToClipboard(Context context, String content, String info) {
        // The content is trimmed. Text that is empty after trimming sets nothing and shows no
        // toast.
        if (!TextUtils.isEmpty(content.trim())) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content.trim());
            ToastUtil.show(info);
        }
    }

    /**
     * 复制整个文件夹
     *
     * @param oldPath String 原文件路径 如：c:/fqf
     * @param newPath String 复制后路径 如：f:/fqf/ff
     */
    public static void copyDirectory(String oldPath, String newPath) throws IOException {
        (new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹
        // Each call creates its own target folder on the line above, so recursion builds the
        // folder tree level by level. Files go through copySingleFile, which only prints errors.
        File oldDir = new File(oldPath);
        File[] file = oldDir.listFiles();
        File temp = null;
        for (int i = 0; i < file.length; i++) {
            if (file[i].isFile()) {
                temp = new File(new File(newPath).getAbsolutePath() + File.separator + (file[i]).getName());
                copySingleFile(file[i], temp);
            }
            if (file[i].isDirectory()) {//如果是子文件夹
                copyDirectory(oldPath + "/" + file[i].getName(), newPath + "/" + file[i].getName());
            }
        }
    }

    /**
     * 复制一个文件到一个新的文件
     *
     * @param oldFilePath
     * @param newFilePath
     */
    public static void copySingleFile(File oldFilePath, File newFilePath) {
        // Does nothing if the source is missing. An existing target is overwritten, and the
        // running byte count is printed after each 1444-byte chunk.
        try {
            if (oldFilePath.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldFilePath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newFilePath);
                byte[] buffer = new byte[1444];
                int byteRead = 0;
                int byteSum = 0;
                while ((byteRead = inStream.read(buffer)) != -1) {
                    byteSum += byteRead; //字节数 文件大小
                    System.out.println(byteSum);
                    fs.write(buffer, 0, byteRead);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 在SD卡上创建一个目录
     *
     * @throws IOException
     */
    public static File createSdDir(String temp) throws IOException {
        // Uses plain concatenation with rootPath and mkdir, so it creates one level only, and only
        // while external storage is mounted. The File is returned either way.
        File dir = new File(rootPath + temp);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            System.out.println("createSDDir:" + dir.getAbsolutePath());
            System.out.println("createSDDir:" + dir.mkdir());
        }
        return dir;
    }

    /**
     * 删除根目录下的单个文件
     *
     * @param fileName 待删除的文件名
     */
    public static void deleteFileInRootDir(String fileName) {
        // Removes only a regular file. A directory with that name is left in place.
        File f = new File(rootPath + fileName);
        if (f.isFile()) {
            f.delete();
        }
        f.exists();

    }

    /**
     * 删除dir下所有文件
     *
     * @param dir 待删除的文件名
     */
    public static void deleteDirContents(File dir) {
        // Deletes every file in the tree but keeps every folder. For example, dir/a.txt and
        // dir/sub/b.txt are both deleted, while dir/sub stays as an empty folder.
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        File file[]=dir.listFiles();
        for (File f : file) {
            if (f.isFile()) {
                f.delete();
            }else if(f.isDirectory()){
                deleteDirContents(f);
            }
        }
    }

    /**
     * 删除更新文件夹中除新版本安装包以外的文件
     * @param dir 新版本号
     */
    public static void deleteOldUpdates(String dir) {
        // Deletes everything in the update cache folder except updatePrefix + dir + ".apk".
        // Passing the value that was given to getUpdateApkPath keeps that APK, and subfolders are
        // removed with their contents.
        String newApk = updatePrefix + dir + ".apk";
        LogUtil.debug("BaseLog", "newApk= " + newApk);
        String path = getCacheSubDir("update").getAbsolutePath();
        File file = new File(path);
        if (!file.exists() || file.isFile()) {
            return;
        }
        String[] filePaths = file.list();

        if (filePaths != null && filePaths.length > 0) {
            for (int i = 0; i < filePaths.length; ++i) {
                LogUtil.debug("BaseLog", "filePaths[i] = " + filePaths[i]);
                if (!filePaths[i].equals(newApk))
                    deleteRecursively(path + File.separator + filePaths[i]);
            }
        }
    }

    /**
     * Deletes children before their folder, because File.delete does not remove a folder that
     * still has contents. A path that does not exist is a no-op.
     */
    public static void deleteRecursively(String fileName) {

        File f = new File(fileName);

        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else {
                String[] filenames = f.list();
                int size = filenames.length;
                for (int i = 0; i < size; ++i) {
                    deleteRecursively(fileName + File.separator + filenames[i]);
                }

                f.delete();
            }
        }
    }

    /**
     * 如果是空的删除
     *
     * @param fileName
     * @param test     是否只能删除不包含被文件
     */
    public static void deleteIfEmpty(String fileName, boolean test) {
        // Acts only when test is true. A non-folder is deleted without any check, and a folder is
        // deleted only when it has no entries. With test false nothing happens.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        try {
            File file = new File(fileName);
            if (test) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    File[] files = file.listFiles();
                    if (files.length == 0) {
                        file.delete();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Any exception while checking the path counts as not existing.
     */
    public static boolean fileExists(String fileUrl){
        try {
            File file=new File(fileUrl);
            if (file.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * The ad folder inside the path from getCachePath, created if missing. Passing null uses the
     * remembered cache path.
     */
    public static String getAdDir(Context ctx) {
        String path = getCachePath(ctx) + File.separator + adDirName;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return path;
    }

    /**
     * Builds the APK path inside the update cache folder without creating the file.
     * deleteOldUpdates keeps the file with this name.
     */
    public static String getUpdateApkPath(String versionName) {
        String path = getCacheSubDir("update").getAbsolutePath();
        path += "/" + updatePrefix + versionName + ".apk";
        return path;
    }

    /***
     * cm目录,不存在时创建
     */
    public static String getCmDir() {
        // Same steps as getLocalBookDir, with a different last folder name.
        String dir = ".com.ixlara.book" + File.separator + cmDirName;
        File cm = StorageUtils.getExternalOrCacheDir(BaseApplication.getInstance().getAppContext(), dir);
        String result = cm.getAbsolutePath();
        File dirf = new File(result);
        if (!dirf.exists()) {
            dirf.mkdirs();
        }
        return result;
    }
}
