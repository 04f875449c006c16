/*
 * Builds file-system path strings for the app's data under two roots. One is an external-storage
 * root held in mRootPath, which initRootPath(boolean) can repoint at a second storage volume; the
 * other sits inside the app's internal files directory and is held in mRootPath2. Each getter
 * joins a root, a subdirectory name and, for files, a file name at call time, so a path reflects
 * whichever root is current when it is asked for. Only the init methods and getCachePath create
 * directories. Both roots are computed during class initialization, which dereferences
 * BaseApplication.getInstance(), so that must be non-null when the class is first used.
 */
package com.mg.aibkzj.utils;

import android.os.Environment;
import android.util.Log;

import com.mg.aiassistant.BaseApplication;

import java.io.File;
import java.util.UUID;

public class CommonConfig {
    public static final char DIR_SP = File.separatorChar;
    public static final String DIR_ROOT = "aibkzj";
    /**
     * These directory names are public and not final, so assigning one changes every path built
     * from it afterwards, while paths fetched earlier keep the old name.
     */
    public static String DIR_SMAPLE = "samples";
    public static String DIR_IMG = "img";
    public static String DIR_VOICEDATA = "voicedata";
    public static String DIR_CONF = "conf";
    public static String DIR_LOG = "log";
    public static String DIR_MUSIC = "music";
    public static String DIR_TMP = "tmp";
    public static String DIR_Works = "works";
    public static String DIR_SIGN = "sign";
    public static final String DIR_CACHE = "cache";

    private static final String DIR_APK_DOWNLOD = "download";

    public static final String TEXT = "TEXT";
    public static final String TITLE = "TITLE";
    public static final String TOOLS_LEFT_PAGE_DATA_KEY = "TOOLS_LEFT_PAGE_DATA_KEY";
    public static final String TOOLS_LEFT_PAGE_DATA_VERSION = "TOOLS_LEFT_PAGE_DATA_VERSION";
    public static final String TOOLS_RIGHT_PAGE_DATA_KEY = "TOOLS_RIGHT_PAGE_DATA_KEY";
    public static final String TOOLS_RIGHT_PAGE_DATA_VERSION = "TOOLS_RIGHT_PAGE_DATA_VERSION";

    public static final String recordName = "培音", toolName = "AI写作";

    /**
     * Evaluated once at class load; this is the default root that initRootPath() creates and that
     * getters use unless initRootPath(true) repoints mRootPath.
     */
    private static final String SDCARD_ROOT_PATH = SDCardHelper.getExternalStorageDirectory()
            + CommonConfig.DIR_SP + CommonConfig.DIR_ROOT;
    /**
     * The current external root read by most getters; initRootPath(true) is the only code in this
     * class that reassigns it.
     */
    private static String mRootPath = SDCARD_ROOT_PATH;

    //应用内部存储根目录
    private static String mRootPath2 = BaseApplication.getInstance().getFilesDir().getAbsolutePath()
            + CommonConfig.DIR_SP + CommonConfig.DIR_ROOT;

    /**
     * Creates the whole chain of directories for the current root; on failure it only logs, so
     * callers still get paths under a directory that may not exist.
     */
    public static void initRootPath() {
        File file = new File(mRootPath);
        if (!file.exists() && !file.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
    }

    /**
     * Creates the default root, then runs second-storage detection; when isUseExtStorage is true
     * it switches mRootPath to that storage plus DIR_ROOT and creates it. Call this before
     * fetching any path, since results fetched earlier keep the old root.
     */
    public static void initRootPath(boolean isUseExtStorage) {
        File file = new File(mRootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A detection exception is logged and swallowed, and the switch below still runs with
        // whatever getSecondStorageDirectory returns.
        try {
            SDCardHelper.detectSecondStorage(BaseApplication.appContext);
        } catch (Exception e) {
            Log.d("", "iflytts_detectSecondStorage Exception ***");
        }
        if (isUseExtStorage) {
            mRootPath = SDCardHelper.getSecondStorageDirectory() + DIR_SP + DIR_ROOT;
            File file1 = new File(mRootPath);
            if (!file1.exists()) {
                file1.mkdirs();
            }
        }
    }

    public static String getRootPath() {
        return mRootPath;
    }

    /**
     * Lives under the internal root rather than mRootPath, so the storage switch does not affect
     * it; the trailing separator lets callers append a file name directly, as getCropPath does
     * with "crop.jpg".
     */
    public static String getImagePath() {
        String path = mRootPath2 + DIR_SP + DIR_IMG + DIR_SP;
        return path;
    }

    public static String getSamplesPath() {
        // Example: with root R and '/' as the separator this yields "R/samples/", ending in the
        // separator as every directory getter here does.
        String path = mRootPath + DIR_SP + DIR_SMAPLE + DIR_SP;
        return path;
    }

    public static String getConfPath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP;
        return path;
    }

    public static String getLogPath() {
        String path = mRootPath + DIR_SP + DIR_LOG + DIR_SP;
        return path;
    }

    public static String getMusicPath() {
        String path = mRootPath + DIR_SP + DIR_MUSIC + DIR_SP;
        return path;
    }

    /**
     * The only getter that creates its directory, so the path exists after the call unless mkdirs
     * returns false, which is not checked.
     */
    public static String getCachePath() {
        String path = mRootPath2 + DIR_SP + DIR_CACHE + DIR_SP;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    public static String getBannerPath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "banner.data";
        return path;
    }

    public static String getMixFile() {
        String path = mRootPath + DIR_SP + DIR_MUSIC + DIR_SP + ".mix.mp3";
        return path;
    }

    public static String getMp3TmpPath() {
        String path = mRootPath + DIR_SP + DIR_MUSIC + DIR_SP + "tmp" + ".mp3";
        return path;
    }

    public static String getExportMp3Path() {
        // Built from Environment's external storage directory rather than mRootPath, so export
        // locations stay put when initRootPath(true) moves the root; the result has the form
        // "<ext>/0_<recordName>/aibkzj/".
        return Environment.getExternalStorageDirectory() + File.separator + "0_" + recordName + "/" + DIR_ROOT + "/";
    }

    //导出手机路径
    public static String getExportToolsPath() {
        // Also outside both roots, combining a fixed folder name with toolName.
        return Environment.getExternalStorageDirectory() + File.separator
                + "PeiyinTools" + File.separator
                + toolName + File.separator;
    }

    public static String getTmpPath() {
        String path = mRootPath + DIR_SP + DIR_TMP + DIR_SP;
        return path;
    }

    /**
     * Uses the same tmp name as getTmpPath but under the internal root, so the two methods return
     * different directories.
     */
    public static String getTmpPath2() {
        String path = mRootPath2 + DIR_SP + DIR_TMP + DIR_SP;
        return path;
    }

    public static String getAnchorsFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "anchors.data";
        return path;
    }

    public static String getAnchorsTypesFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "type.data";
        return path;
    }

    public static String getTextSamplesFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "text_samples.data";
        return path;
    }

    public static String getTextSamplesTypesFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "text_samples_type.data";
        return path;
    }

    public static String getRecordSamplesFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "record_samples.data";
        return path;
    }

    public static String getRecordSamplesTypesFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "record_samples_type.data";
        return path;
    }

    public static String getCharFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + ".char.data";
        return path;
    }

    public static String getChargeFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + ".charge.data";
        return path;
    }

    public static String getDevicePath() {
        // Sits directly in SDCardHelper's external storage directory, outside the aibkzj folder,
        // so neither root choice affects it.
        String path = SDCardHelper.getExternalStorageDirectory() + DIR_SP + ".random_deviceid.txt";
        return path;
    }

    public static String getQRPath() {
        // Uses mRootPath's img folder, unlike getImagePath and getCropPath, which use the internal
        // root.
        String path = mRootPath + DIR_SP + DIR_IMG + DIR_SP + "qrcode.jpg";
        return path;
    }

    public static String getCropPath() {
        String path = mRootPath2 + DIR_SP + DIR_IMG + DIR_SP;
        path += "crop.jpg";
        return path;
    }

    public static String getApkDownloadFloderPath() {
        String path = mRootPath + DIR_SP + DIR_APK_DOWNLOD + DIR_SP;
        return path;
    }

    public static String getConsumeCacheFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + ".consume_cache.data";
        return path;
    }

    public static String getCateFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + ".cate.data";
        return path;
    }

    public static String getSampleFilePath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "home_sample.xml";
        return path;
    }

    public static String getCouponFilePath() {
        // Resolves inside the sign directory via getSignPath, giving for example
        // "R/sign/.coupon.data".
        String path = getSignPath() + ".coupon.data";
        return path;
    }

    public static String getFormatRandomUUID() {
        // Takes a random UUID's 36-character text and removes its four hyphens, leaving 32 hex
        // digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getSignPath() {
        String path = mRootPath + DIR_SP + DIR_SIGN + DIR_SP;
        return path;
    }

    public static String getDelayPath() {
        // A subdirectory of the sign folder, for example "R/sign/.delay2/", with its trailing
        // separator written as a literal slash.
        String path = mRootPath + DIR_SP + DIR_SIGN + DIR_SP + ".delay2/";
        return path;
    }

    public static String getWorksPath() {
        String path = mRootPath + DIR_SP + DIR_Works + DIR_SP;
        return path;
    }

    public static String getRealAnchorsPath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "real_anchors.data";
        return path;
    }

    public static String getRealAnchorsTypesPath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "real_type.data";
        return path;
    }

    public static String getVoiceDataPath() {
        String path = mRootPath + DIR_SP + DIR_VOICEDATA+ DIR_SP;
        return path;
    }

    public static String getRealSamplesPath() {
        String path = mRootPath + DIR_SP + DIR_CONF + DIR_SP + "real_anchor_samples.data";
        return path;
    }

}
