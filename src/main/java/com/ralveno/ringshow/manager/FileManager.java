/*
 * Resolves per-category storage directories and performs small file operations on caller-supplied
 * paths. Each getter picks external storage under a configurable root folder when the media is
 * mounted, otherwise the app's internal cache directory. It then creates the category folder and
 * returns its path with a trailing separator, so a file name can be appended directly. The root
 * folder name is a static field shared by all calls, and rootDir changes it for every later
 * external path.
 */
package com.ralveno.ringshow.manager;

import android.os.Environment;

import com.ralveno.ringshow.utils.UIUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件管理类
 */
public class FileManager {

    /**
     * 根文件名称
     */
    private static final String DEFAULT_ROOT_DIR = "ringShow";

    /**
     * 背景音乐目录
     */
    private static final String MUSIC = "music";

    /**
     * 视频素材目录
     */
    private static final String VIDEO = "video";

    /**
     * 图片素材目录
     */
    private static final String SOURCE = "source";

    /**
     * 更新
     */
    private static final String APK = "apk";


    /**
     * 包名logo缓存
     */
    private static final String LOGO = "logo";


    /**
     * 专辑封面
     */
    private static final String FRAMEIMAGE = "frame_image";

    /**
     * 文件缓存
     */
    private static final String FILE_CACHE = "cache";

    /**
     * 原生制作玩法
     */
    private static final String NATIVE_MAKE = "make";

    /**
     * 下载缓存
     */
    private static final String DOWNLOAD = "download";

    /**
     * 图片缓存
     */
    private static final String IMG_CACHE = "image";


    /**
     * Static so a value set through rootDir is seen by getSdCachePath on the already created
     * singleton; getInstance reads it to build the instance, and the constructor writes the same
     * value back.
     */
    private static String ROOT_DIR = DEFAULT_ROOT_DIR;

    private static FileManager mInstance = null;

    /**
     * 单例初始化配置
     */
    public static FileManager getInstance() {
        // Lazy creation with a second null check under the class lock; the instance is built with
        // the root folder name current at that moment.
        if (null == mInstance) {
            synchronized (FileManager.class) {
                if (mInstance == null) {
                    mInstance = new FileManager(ROOT_DIR);
                }
            }
        }
        return mInstance;
    }

    /**
     * 配置根目录名称
     *
     * @param rootDir 根目录名称
     */
    public FileManager rootDir(String rootDir) {
        // Changes the root folder for all later external paths, including those of an instance
        // that already exists; folders made under the old root are left in place. Returns the
        // singleton so calls can be chained, e.g. getInstance().rootDir("myRoot").getVideoPath().
        ROOT_DIR = rootDir;
        return mInstance;
    }

    private FileManager(String rootDir) {
        this.ROOT_DIR = rootDir;
    }

    /**
     * 默认歌曲缓存路径
     */
    public String getMusicPath() {
        // Example with the default root: when mounted the result is <external
        // storage>/ringShow/music/, otherwise <app cache>/music/. The other category getters
        // follow the same pattern with their own folder names.
        String musicPath = "";
        // 是否存在SD卡
        if (isSdAvaliable()) {
            musicPath = getSdCachePath(MUSIC);
        } else {
            musicPath = getInternalCacheDir(MUSIC);
        }
        return musicPath;
    }

    /**
     * 默认的视频缓存地址
     */
    public String getVideoPath() {
        String videoPath = "";
        // 是否存在SD卡
        if (isSdAvaliable()) {
            videoPath = getSdCachePath(VIDEO);
        } else {
            videoPath = getInternalCacheDir(VIDEO);
        }
        return videoPath;
    }

    /**
     * 图片素材缓存目录
     */
    public String getSourcePath() {
        String sourcePath = "";
        // 是否存在SD卡
        if (isSdAvaliable()) {
            //优先存储至SD卡
            sourcePath = getSdCachePath(SOURCE);
        } else {
            sourcePath = getInternalCacheDir(SOURCE);
        }
        return sourcePath;
    }

    /**
     * 版本更新
     */
    public String getUpdatePath() {
        String apkPath = "";
        // 是否存在SD卡
        if (isSdAvaliable()) {
            //优先存储至SD卡
            apkPath = getSdCachePath(APK);
        } else {
            apkPath = getInternalCacheDir(APK);
        }
        return apkPath;
    }

    /**
     * logo缓存目录
     */
    public String getLogoPath() {
        String logoPath = "";
        // 是否存在SD卡
        if (isSdAvaliable()) {
            logoPath = getSdCachePath(LOGO);
        } else {
            logoPath = getInternalCacheDir(LOGO);
        }
        return logoPath;
    }

    /**
     * 专辑封面目录
     */
    public String getFrameImagePath() {
        String framePath = "";
        // 是否存在SD卡
        if (isSdAvaliable()) {
            //优先存储至SD卡
            framePath = getSdCachePath(FRAMEIMAGE);
        } else {
            framePath = getInternalCacheDir(FRAMEIMAGE);
        }
        return framePath;
    }

    /**
     * 文件缓存目录
     */
    public String getCachePath() {
        return isSdAvaliable() ? getSdCachePath(FILE_CACHE) : getInternalCacheDir(FILE_CACHE);
    }

    /**
     * 原生制作-- 借用外部根目录存储位置
     */
    public String getNativeMake() {
        return isSdAvaliable() ? getSdCachePath(NATIVE_MAKE) : getInternalCacheDir(NATIVE_MAKE);
    }

    /**
     * 下载缓存
     */
    public String getDownloadPath() {
        return isSdAvaliable() ? getSdCachePath(DOWNLOAD) : getInternalCacheDir(DOWNLOAD);
    }

    /**
     * 图片缓存
     */
    public String getImgCachePath() {
        return isSdAvaliable() ? getSdCachePath(IMG_CACHE) : getInternalCacheDir(IMG_CACHE);
    }

    /**
     * 获取本地缓存路径
     *
     * @param subDir 目录
     */
    private String getInternalCacheDir(String subDir) {
        StringBuilder sb = new StringBuilder();
        // Gives <cacheDir>/<subDir>/ with a trailing separator, so callers can append a file name
        // directly. Like the SD path, the directory is created here.
        sb.append(UIUtils.getContext().getCacheDir().getAbsolutePath());
        sb.append(File.separator).append(subDir);
        createFileDirs(sb.toString());
        sb.append(File.separator);
        return sb.toString();
    }

    /**
     * 获取SD卡缓存路径
     *
     * @param subDir 目录
     */
    private String getSdCachePath(String subDir) {
        StringBuilder sb = new StringBuilder();
        // The chain <external storage>/<root>/<subDir> is created in one mkdirs call. If creation
        // fails the result is an empty string, so a caller appending a file name gets a bare
        // relative name. The internal variant returns its path whatever mkdirs reports.
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb.append(File.separator).append(ROOT_DIR);
        sb.append(File.separator).append(subDir);
        if (createFileDirs(sb.toString())) {
            sb.append(File.separator);
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * 创建文件夹
     *
     * @param absolutePath 绝对路径
     */
    private boolean createFileDirs(String absolutePath) {
        //创建前先判断是否存在
        File mFile = new File(absolutePath);
        // An existing directory counts as success and is not touched; if a regular file already
        // has this path, mkdirs cannot create the folder and false is returned.
        if (mFile.exists() && mFile.isDirectory()) {
            return true;
        } else {
            return mFile.mkdirs();
        }
    }

    /**
     * 判断是否存在sd卡
     */
    private boolean isSdAvaliable() {
        String sdStatus = Environment.getExternalStorageState();
        // Only the fully mounted state counts; read-only or unmounted media sends every getter to
        // the internal cache.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    /**
     * 获取默认的视频地址：视频缓存路径getVideoPath()拼接默认的视频名称
     */
    public String getDefaultVideoPath() {
        // Relies on getVideoPath ending with a separator; if the external video folder could not
        // be made, the result is just "default_video.mp4".
        return getInstance().getVideoPath() + "default_video.mp4";
    }

    /**
     * 创建文件
     *
     * @param dirPath  目录
     * @param fileName 文件名
     */
    public boolean createFile(String dirPath, String fileName) {
        // dirPath must end with a separator. The parent directory is not created. An existing
        // file is left as is. Returns whether the file exists afterwards.
        File file = new File(dirPath + fileName);

        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.isFile();
    }

    /**
     * 文件拷贝
     *
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    public boolean copyFile(String oldPath, String newPath) {
        try {
            int byteread = 0;
            // Each of the three checks returns false before anything is opened, so the target is
            // untouched when the source is missing, is a directory or is unreadable.
            File oldfile = new File(oldPath);
            if (!oldfile.exists()) { //文件不存在时
                return false;
            } else if (!oldfile.isFile()) {
                return false;
            } else if (!oldfile.canRead()) {
                return false;
            }

            // Creates the target or truncates an existing one. The parent directory must already
            // exist. Both streams are closed on every path.
            try (FileInputStream inStream = new FileInputStream(oldPath); //读入原文件
                 FileOutputStream fs = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks and writes only the count read each time, so the last
                // partial chunk is not padded.
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
            }
            return true;
        } catch (Exception e) {
            // Any exception while opening, reading or writing yields false; bytes already written
            // remain in the target.
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 删除文件
     *
     * @param path 文件路径
     */
    public void removeFile(String path) {
        File file = new File(path);
        // The delete result is ignored; File.delete removes only files and empty directories, so a
        // non-empty folder stays.
        if (file.exists()) {
            file.delete();
        }
    }
}
