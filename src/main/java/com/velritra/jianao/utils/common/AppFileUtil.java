/*
 * Static helpers place app files under a folder named com.velritra.jianao on external storage,
 * with image, gif, voice, music and temp subfolders that their getter methods create on demand,
 * and they read, write, copy or delete files there. The path helpers split a path at its last
 * separator into a directory and a name, and createFile joins the two through createFileOnSD. That
 * call only yields a file when storage is mounted with at least 10 KB free. An instance returned
 * by createFile wraps one file in a buffered stream for JPEG bitmap writes, and it must be closed
 * so the buffer is flushed. The uri helpers turn file, document or content uris into filesystem
 * paths, using MediaStore queries for the last two.
 */
package com.velritra.jianao.utils.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import payload.PayloadUtil;

public class AppFileUtil {
    private static final String     TAG = "AppfileUtil";
    private static final String     PARM_DIVIDE = "&";

    /**
     * Upper and lower bounds for the copy buffer in copyFile: 1 MiB and 4 KiB.
     */
    private static final int        MAX_BUFF_SIZE   = 1024 * 1024;
    private static final int        MIN_BUFF_SIZE   = 1024 * 4;

    /**
     * Subfolder names appended to getRootDir; each starts with a slash so it joins the root, which
     * has no trailing separator.
     */
    private static final String      IMAGE_DIR                      = "/image";
    private static final String      MUSIC_DIR                      = "/music";
    /**
     * Nested under MUSIC_DIR, so it resolves to /music/temp.
     */
    private static final String      MUSIC_TEMP_DIR                 = MUSIC_DIR + "/temp";
    private static final String      VOICE_DIR                      = "/voice";
    private static final String      TEMP_DIR                       = "/temp";
    private static final String      GIF_DIR                        = "/gif";

    /**
     * Stream state of one instance: the buffered stream wraps mFileOutputStream, and close
     * releases them in that order.
     */
    private FileOutputStream    mFileOutputStream;
    private BufferedOutputStream mBufferedOutputStream  = null;
    private File                mFile;

    /**
     * A null file is rejected before any stream is opened; when fos is null a new stream is opened
     * on f. The buffer wraps whichever stream ends up in mFileOutputStream.
     */
    private AppFileUtil(File f, FileOutputStream fos) throws Exception {
        mFile = f;
        mFileOutputStream = fos;
        if(f == null) {
            throw new Exception("APPFileOutput, can not create file output stream");
        }
        if(fos == null) {
            mFileOutputStream = new FileOutputStream(mFile);
        }
        mBufferedOutputStream = new BufferedOutputStream(mFileOutputStream);
    }

    /**
     * Writes the bitmap as JPEG at quality 80.
     */
    public void write(Bitmap bitmap){
        write(bitmap, 80);
    }

    /**
     * Compresses into the buffer; bytes reach the file only when the buffer fills or close flushes
     * it.
     */
    public void write(Bitmap bitmap, int quality) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, mBufferedOutputStream);
    }

    /**
     * Closing the buffered stream also closes the wrapped file stream, so the second close has no
     * further effect; IO errors are swallowed, and callers get no signal that a flush failed.
     */
    public void close() {
        try{
            if(null != mBufferedOutputStream) {
                mBufferedOutputStream.flush();
                mBufferedOutputStream.close();
            }

            if(null != mFileOutputStream) {
                mFileOutputStream.close();
            }
        }catch(IOException e){
        }
    }

    /**
     * save bytes to SD asynchronously
     *
     * @param filePath
     * @param bytes
     */
    public static void asyncBytesToDisk(final String filePath, final byte[] bytes) {
        // The write runs inside a Runnable passed to ThreadPool.execute, so it may finish after
        // this method returns; the array is captured by reference, not copied.
        ThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                saveBytesToSD(filePath, bytes);
            }
        });
    }

    /**
     * save bytes to SD
     *
     * @param filePath
     * @param bytes
     */
    public static void saveBytesToSD(final String filePath, final byte[] bytes) {
        // Null bytes are ignored and no file is created; otherwise the file is created or
        // truncated, and write errors are only printed.
        if (bytes != null) {
            FileOutputStream fos = null;
            try {
                File file = new File(filePath);
                fos = new FileOutputStream(file);
                fos.write(bytes);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Returns null when the file is missing, on an IO error, or when the array allocation runs out
     * of memory. The file is read with a single read call into an array sized from file.length().
     */
    public static byte[] getBytesFromSD(final String filePath) {
        byte[] bytesVale = null;

        FileInputStream fis = null;

        try {

            File file = new File(filePath);
            if (file.exists()) {
                fis = new FileInputStream(file);
                bytesVale = new byte[(int)file.length()];
                fis.read(bytesVale);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            bytesVale = null;
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }

        return bytesVale;
    }

    /**
     * Returns false on any exception from the File-based copy and true otherwise.
     */
    public static boolean copyFile(String fromFilePath, String toFilePath) {
        try {
            copyFile(new File(fromFilePath), new File(toFilePath));
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Replaces out: an existing file is deleted and a fresh empty one is created before copying.
     * IO errors propagate to the caller after both streams are closed in finally.
     */
    public static void copyFile(File in, File out) throws IOException {
        if (out.exists())
            out.delete();

            out.createNewFile();

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fis = new FileInputStream(in);
            fos = new FileOutputStream(out);

            // Buffer size comes from available(). For example, a 300 KB file gets a 300 KB buffer,
            // a 5 MB file is capped at 1 MiB, and 0 falls back to 4 KiB.
            int size = fis.available();
            if (size == 0)
                size = MIN_BUFF_SIZE;
            else if (size >= MAX_BUFF_SIZE)
                size = MAX_BUFF_SIZE;

            byte[] buf = new byte[size];

            int readLen = 0;
            // Copies until read returns -1, writing only readLen bytes each pass so that a short
            // final read adds no stale buffer data.
            while( (readLen = fis.read(buf)) != -1){
                fos.write(buf, 0, readLen);
            }
            fis.close();

            fos.flush();
            fos.close();
        } catch (IOException e) {
            throw e;
        } finally {
            if (fis != null)
                fis.close();
            if (fos != null)
                fos.close();
        }
    }

    /**
     * Splits filePath at its last separator and creates the file there. When createFileOnSD
     * returns null, the constructor throws; an existing file is opened and truncated by the new
     * output stream.
     */
    public static AppFileUtil createFile(String filePath) throws Exception{
        File file = createFileOnSD(getDirOfFilePath(filePath),
                getFileName(filePath));
        return new AppFileUtil(file, null);
    }

    /**
     * Returns null when the storage check fails or file creation fails; an existing file is
     * returned as it is. The directory is created first, along with a .nomedia marker.
     */
    public static File createFileOnSD(String fileDir, String fileName){
        File file = null;

        if(isSDCardMounted()){
            createDir(fileDir, true);

            String filePath = fileDir + File.separator + fileName;
            file = new File(filePath);
            boolean created = false;
            try {
                if(!file.exists()) {
                    created = file.createNewFile();
                    if(!created) {
                        file = null;
                    }
                }
            } catch (IOException e) {
                file = null;
            }
        }

        return file;
    }

    /**
     * 确保目录存在，如果目录不存在，则创建
     *
     * @param path
     */
    public static void ensureDirExists(String path) {
        // mkdirs also creates any missing parents; its result is not checked.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * True only when external storage is mounted and at least 10 KB are free, as decided by
     * availableMemInSDcard.
     */
    public static boolean isSDCardMounted(){
        return AppFileUtil.availableMemInSDcard();
    }

    public static void deleteFile(String filePath) {
        deleteFile(new File(filePath));
    }
    /**
     * Deletes a file or a whole directory tree recursively. Children go first because File.delete
     * fails on a non-empty directory, then f itself is removed.
     */
    public static void deleteFile(File f) {
        if (f.exists()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }

            }
            // Also runs for plain files; a second delete on a file already removed just returns
            // false.
            f.delete();
        }
    }


    /**
     * 首先确保文件夹存在，然后创建.nomedia文件，该文件的作用是使相册无法访问该文件夹
     *
     * @param dirPath
     * @param noMedia
     */
    public static void createDir(String dirPath, boolean noMedia) {
        // createNewFile leaves an existing .nomedia untouched, so repeated calls change nothing.
        ensureDirExists(dirPath);

        if (noMedia) {
            File noMediaFile = new File(dirPath + File.separator + ".nomedia");
            try {
                noMediaFile.createNewFile();
            } catch (IOException e) {
                // ignore
            }
        }

    }
    /**
     * 检测内存卡是否存在
     */
    public static boolean externalStorageExist() {

        String state = Environment.getExternalStorageState();
        // Compares against MEDIA_MOUNTED only, so storage mounted read-only counts as absent.
        if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;

        }

    }

    /*
     * 判断SD剩余空间
     * @return true 和 false
     */
    public static boolean availableMemInSDcard() {

        // 判断是否存在SD卡
        if (externalStorageExist()) {
            // 获取sdcard的路径：外存目录
            File root = Environment.getExternalStorageDirectory();
            // 创建一个StatFs对象，相当于一个在Linux下的df命令，我们可以通过它来查看磁盘使用情况
            StatFs sf = new StatFs(root.getPath());

            // 获取SDCard上每一个block(块)的字节数
            long size = sf.getBlockSize();
            // 获取可供程序使用的Block总数
            long blockNums = sf.getAvailableBlocks();
            // Free bytes are bytes per block times available blocks. For example, 4096 × 3 = 12288
            // bytes, or 12 KB, passes the 10 KB check, while 4096 × 2 = 8 KB fails.
            long availableBlock = size * blockNums;
            // 可用空间不少于10KB
            if (availableBlock / 1024 >= 10) {
                return true;
            }

        }

        return false;

    }

    /**
     * Returns everything before the last separator, so /a/b/c.jpg gives /a/b. Returns null when
     * FunctionalUtil.empty flags the input or the path has no separator.
     */
    public static String getDirOfFilePath(String filePath){
        String dirPath = null;
        if(FunctionalUtil.empty(filePath)){
            return dirPath;
        }

        int fileSep = filePath.lastIndexOf(File.separatorChar);
        if (fileSep == -1){
            return dirPath;
        }
        return filePath.substring(0, fileSep);
    }

    public static String decodeUri(String uri) {
        if (FunctionalUtil.empty(uri)) {
            return uri;
        }

        // Percent-decodes only when a '%' is present, so a%20b becomes "a b"; other strings are
        // returned unchanged.
        return uri.indexOf('%') != -1 ? Uri.decode(uri) : uri;
    }

    /**
     * 根据uri得到文件路径
     * @param context
     * @param uri
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        File file = new File(uri.getPath());
        if (file.isFile()) {
            return file.getPath();
        }

        String uriPath = uri.toString();
        if (uriPath.indexOf("file://") == 0) {
            return AppFileUtil.decodeUri(uri.toString().substring("file://".length()));
        }

        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docID = DocumentsContract.getDocumentId(uri);
            String id = docID.substring(docID.indexOf(':') + 1); //解析出数字格式的id
            // The lookup always targets the external images table, whatever the document's type;
            // when no row matches, the empty string is returned.
            String selection = MediaStore.Images.Media._ID+"=?";
            String selectionArgs[] = {id};
            String filePathColumn[] = {MediaStore.Images.Media.DATA};
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            //获取游标
            Cursor cursor = context.getContentResolver().query(contentUri, filePathColumn, selection, selectionArgs, null);
            String imagePath = "";

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.moveToFirst()) {
                //获取图片路径
                imagePath = cursor.getString(columnIndex);
            }
            cursor.close();
            return imagePath;
        } else {
            // Other content uris are queried directly for the DATA column; null is returned when
            // the query yields no cursor or no rows.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            }

            String path = AppFileUtil.decodeUri(cursor.getString(0));
            cursor.close();
            return path;
        }
    }

    /**
     * Returns the extension including its dot, so photo.tar.gz gives .gz; returns null when the
     * name has no dot.
     */
    public static String getFileExtension(String path) {
        String fileName = getFileName(path);
        int lastDotIndex = fileName.lastIndexOf('.');
        if (lastDotIndex != -1) {
            return fileName.substring(lastDotIndex);
        }

        return null;
    }

    public static String getFileName(String path) {
        String fileName = null;
        if(path != null){
            // A path with no separator is returned whole, since lastIndexOf gives -1 and substring
            // then starts at 0.
            fileName = path.substring(path.lastIndexOf(File.separator)+1);
        }
        return fileName;
    }

    /**
     * 得到Image目录下的文件
     * @param path
     */
    public static String getImageFilePath(String path){
        // Joins the image dir, which ends in a separator, with the bare name, so /x/y.png gives
        // root/image/y.png.
        return getImageDir() + getFileName(path);
    }

    public static String getFaceGifLocalPath(String url, String solutionId) {
        return "";
    }

    public static String getFaceThumbLocalPath(String url, String solutionId) {
        return "";
    }

    /**
     * 根据路径得到Image目录下的本地文件路径
     * @param path
     */
    public static String getImageFileLocalPath(String path){
        // Empty input is returned as it is. Otherwise the name after the last separator is placed
        // in the image dir, which also gets a .nomedia marker.
        if(FunctionalUtil.empty(path)){
            return path;
        }

        int fileSep = path.lastIndexOf(File.separatorChar);

        String fileName = path;
        if(fileSep != -1){
            fileName = path.substring(fileSep+1);
        }
        String imageDir = getImageDir();
        AppFileUtil.createDir(imageDir, true);

        return imageDir + fileName;
    }

    /**
     * With an external storage root of /sdcard this gives /sdcard/com.velritra.jianao, with no
     * trailing separator.
     */
    public static String getRootDir(){
        StringBuilder sb = new StringBuilder();
        String rootDir = Environment.getExternalStorageDirectory().getPath() + File.separator;
        sb.append(rootDir);
        sb.append("com.velritra.jianao");
        return sb.toString();
    }

    /**
     * Creates the folder on every call; the returned path ends in a separator so names can be
     * appended directly.
     */
    public static String getImageDir(){
        String imageDir = getRootDir() + IMAGE_DIR + File.separator;
        AppFileUtil.ensureDirExists(imageDir);
        return getRootDir() + IMAGE_DIR + File.separator;
    }

    public static String getGifDir(){
        String gifDir = getRootDir() + GIF_DIR + File.separator;
        AppFileUtil.ensureDirExists(gifDir);
        return getRootDir() + GIF_DIR + File.separator;
    }

    public static String getGifFilePathByUrl(String url){
        // The file name is PayloadUtil.hashUrl(url) with a .jb suffix, placed inside the gif dir.
        return getGifDir() + PayloadUtil.hashUrl(url) + ".jb";
    }

    public static String getVoiceDir(){
        String voiceDir = getRootDir() + VOICE_DIR + File.separator;
        AppFileUtil.ensureDirExists(voiceDir);
        return getRootDir() + VOICE_DIR + File.separator;
    }

    /**
     * Uses the url's last path segment as the name; returns null when FunctionalUtil.empty flags
     * that segment.
     */
    public static String getVoiceFilePathFromUrl(String url){
        String path = null;
        String fileName = getFileName(url);
        if(!FunctionalUtil.empty(fileName)){
            path = getVoiceDir() + fileName;
        }
        return path;
    }

    /**
     * Unlike the other dir getters, the result has no trailing separator, so callers add
     * File.separator themselves.
     */
    public static String getTempDir(){
        AppFileUtil.ensureDirExists(getRootDir() + TEMP_DIR);
        return getRootDir() + TEMP_DIR;
    }

    public static String getMusicDir(){
        // Creates root/music/ when it is missing and returns it with a trailing separator.
        String dir =  getRootDir() + MUSIC_DIR + File.separator;
        File f = new File(dir);
        if (!f.exists()) {
            // mkdirs also creates the root directory when it is missing.
            f.mkdirs();
        }
        return dir;
    }

    public static String getMusicTempDir(){
        // Builds root/music/temp/: the parents are created with mkdirs, then the last level with
        // mkdir.
        String dir =  getRootDir() + MUSIC_TEMP_DIR + File.separator;
        File f = new File(dir);
        if (!f.getParentFile().exists())
            f.getParentFile().mkdirs();
        if (!f.exists())
            f.mkdir();
        return dir;
    }

    public static String getTempFileName(){
        // The name is the current time in milliseconds with a .jb suffix, placed inside the temp
        // dir.
        return getTempDir() + File.separator + System.currentTimeMillis() + ".jb";
    }

    /**
     * Uses the temp dir when isSDCardMounted passes, otherwise the app's private file area from
     * Context.getFileStreamPath; the file itself is not created.
     */
    public static File getTempFile(Context context, String name){
        File file = null;
        if(isSDCardMounted()){
            String filePath = getTempDir() + File.separator + name;
            file = new File(filePath);
        }else{
            file = context.getFileStreamPath(name);
        }
        return file;
    }

    /**
     * Compares path, through FunctionalUtil.eq, with the path getTempFile would give a file of the
     * same name, so the answer depends on the current storage state.
     */
    public static boolean isTempFile(Context context, String path){
        boolean result = false;
        String tempFile = getTempFile(context, AppFileUtil.getFileName(path)).getPath();
        result = FunctionalUtil.eq(path, tempFile);
        return result;
    }

    /**
     * Keeps the url's last segment and places it in the directory from
     * StorageUtils.getIndividualCacheDirectory, returning an absolute path.
     */
    public static String getPropsConfigNotifyFilePath(Context context, String url) {
        int fileSep = url.lastIndexOf(File.separatorChar);
        String fileName = url;
        if (fileSep != -1){
            fileName = url.substring(fileSep + 1);
        }
        File dir = StorageUtils.getIndividualCacheDirectory(context);
        File file = new File(dir,fileName);
        return file.getAbsolutePath();
    }

    /**
     * Returns the text between the first subStr1 and the next subStr2 after it, running to the end
     * when subStr2 is absent; for example ("a=1&b=2", "a=", "&") gives "1". Returns empty when
     * subStr1 is missing or on any throwable, such as null input.
     */
    private static String getSubString(String fullStr, String subStr1, String subStr2) {
        try {
            int els = 0;
            int sls = 0;
            String result = "";

            sls = fullStr.indexOf(subStr1);
            if (sls == -1) {
                result = "";
            } else {
                sls += subStr1.length();
                els = fullStr.indexOf(subStr2, sls);
                if (els == -1) {
                    els = fullStr.length();
                }
                result = fullStr.substring(sls, els);
            }

            return result;
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * File.equals compares abstract pathnames without touching the filesystem, so a relative path
     * and an absolute path to the same file are not equal.
     */
    public static boolean isSameFile(String file1,String file2){
        if (file1 == null || file2 == null) {
            return false;
        }

        File f1 = new File(file1);
        File f2 = new File(file2);
        return f1.equals(f2);
    }

    /**
     * The name is the id with an _l.mp3 suffix, so id 42 gives root/music/42_l.mp3.
     */
    public static String getMusicPath(long musicId) {
        return getMusicDir() + musicId + "_l.mp3";
    }

    /**
     * Uses the same naming as getMusicPath but inside music/temp, so a temp copy and the final
     * copy share a file name.
     */
    public static String getMusicTempPath(long musicId) {
        return getMusicTempDir() + musicId + "_l.mp3";

    }
}
