/*
 * Tracks one ad reward task as a singleton: whether a video was played, when an ad was clicked and
 * on which network, and which apps were installed beforehand. refresh clears that state and
 * snapshots installed package names. queryCpmConversion then works out the installed app through
 * getLastPackage, either a package added since the snapshot or the one cached in AppPreferences.
 * It combines that with the played and click flags and the background seconds from ZenithCore to
 * return a stage from 0 to 3. findLastAdApkFile searches per-network download folders for recent
 * APKs, starting with the network of the last click.
 */
package app.ads;

import app.channel.QuestChannel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.anythink.core.api.ATAdInfo;
import com.jalsaren.orbit.ZenithCore;

import apk.ApkUtils;
import util.AppLogger;
import util.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuestManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static QuestManager instance;
    private boolean playedVideo;
    private long lastClickTime;
    /**
     * Snapshot taken by updatePackages; findNewlyAddedPackage treats any installed name missing
     * from it as new, so an empty snapshot usually makes every app look new.
     */
    private List<String> knownPackages = new ArrayList<>();
    /**
     * Minimum background seconds, compared with ZenithCore.getBackgroundSeconds, before an
     * installed app counts as tried.
     */
    private int requiredSeconds = 15;
    /**
     * Network firm id of the last clicked ad; the default of 28 makes findLastAdApkFile start with
     * the scanKuaishouApks branch.
     */
    private int lastFirmId = 28;
    /**
     * Twelve hours, 43,200,000 ms, which still fits in int arithmetic; scanApkDir ignores APKs
     * last modified longer ago than this.
     */
    private long apkExpireMillis = 1000 * 60 * 60 * 12;
    /**
     * AppPreferences key holding the package found by the last successful getLastPackage; reset
     * overwrites it with an empty string.
     */
    private String packageCacheKey = "lastPackage";

    /**
     * Lazily creates the one shared instance, locking only on the first calls while it is still
     * null.
     */
    public static QuestManager getInstance() {
        if (instance == null) {
            synchronized (QuestManager.class) {
                if (instance == null) {
                    instance = new QuestManager();
                }
            }
        }
        return instance;
    }

    public void setPlayedVideo(boolean playedVideo) {
        AppLogger.log("QuestModule", "setPlayedVideo-->" + playedVideo);
        this.playedVideo = playedVideo;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    /**
     * Replaces the list reference rather than filling the old list, so reset's clear only affects
     * the previous snapshot.
     */
    public void updatePackages() {
        knownPackages = ApkUtils.getInstalledPackageNames();
        AppLogger.log("QuestModule", "updatePackages-->" + knownPackages.size());
    }

    /**
     * 判断权限是否可用
     *
     * @param permissions 如果permissions没有申明,则为false
     * @see ContextCompat#checkSelfPermission(Context, String)
     */
    public boolean checkPermissions(Context context, String... permissions) {
        // A null context or a null or empty array counts as not granted, so asking for nothing
        // never passes.
        if (context == null || permissions == null || permissions.length == 0) {
            return false;
        }
        // A permission missing from the manifest fails here before the runtime grant state is
        // checked.
        if (!arePermissionsDeclared(permissions)) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermissions(String... permissions) {
        return checkPermissions(ZenithCore.getInstance().getAppContext(), permissions);
    }

    /**
     * A null info leaves the firm id and click time unchanged; otherwise the click time becomes
     * now, which queryCpmConversion uses as proof of a click.
     */
    public void recordAdClick(ATAdInfo info) {
        AppLogger.log("QuestModule", "clickAd-->");
        if (info == null) {
            return;
        }
        lastFirmId = info.getNetworkFirmId();
        setLastClickTime(System.currentTimeMillis());
    }

    /**
     * Looks only at the host app's own requestedPermissions; an empty name or any exception while
     * reading them gives false.
     */
    public boolean isPermissionDeclared(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        Context context = ZenithCore.getInstance().getAppContext();
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo pi = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (pi != null) {
                String[] permissions = pi.requestedPermissions;
                if (permissions != null && permissions.length > 0) {
                    for (String declared : permissions) {
                        if (declared.equals(permission)) {
                            return true;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean arePermissionsDeclared(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (!isPermissionDeclared(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the newest recent APK from the first network whose folders yield one, or null.
     * Example: lastFirmId 8 scans 8 first, then 28, 15 and 22 in that order. The cast on the
     * remove call makes List remove the value, not the element at that index; remove(8) on a
     * four-element list would throw. If lastFirmId is none of the four, the first scan takes the
     * external cache default and all four follow. fileList is shared across scans, but the method
     * returns at the first non-empty result, so it only ever holds one network's files.
     */
    public File findLastAdApkFile() {
        List<File> fileList = new ArrayList<>();
        scanPlatformApks(lastFirmId, fileList);
        if (!fileList.isEmpty()) {
            AppLogger.log("QuestModule", "getLastAdApkFile-->在平台" + lastFirmId + "中查到了最新的apk文件：" + fileList.get(0));
            return fileList.get(0);
        }
        AppLogger.log("QuestModule", "getLastAdApkFile-->未在平台" + lastFirmId + "中查到apk文件，继续查询");
        //如果fileList为空，则进行其他平台扫描
        List<Integer> otherPlatforms = new ArrayList<>();
        otherPlatforms.add(8);
        otherPlatforms.add(28);
        otherPlatforms.add(15);
        otherPlatforms.add(22);
        otherPlatforms.remove((Integer) lastFirmId);
        for (int platform : otherPlatforms) {
            scanPlatformApks(platform, fileList);
            if (!fileList.isEmpty()) {
                AppLogger.log("QuestModule", "getLastAdApkFile-->在" + platform + "中查到了最新的apk文件：" + fileList.get(0));
                return fileList.get(0);
            } else {
                AppLogger.log("QuestModule", "getLastAdApkFile-->未在平台" + platform + "中查到apk文件，继续查询");
            }
        }
        AppLogger.log("QuestModule", "getLastAdApkFile-->所有平台都未查询到新增apk文件");
        return null;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * A package newly installed since the snapshot wins and is cached for later calls; otherwise
     * the cached name is returned if that app is still installed, else null.
     */
    public String getLastPackage() {
        String addedPackageName = findNewlyAddedPackage();
        AppLogger.log("QuestModule", "getLastPackage-->addedPackageName：" + addedPackageName);
        if (!TextUtils.isEmpty(addedPackageName) && ApkUtils.isInstalled(addedPackageName)) {//本次扫描检测到了一个正常的已经安装的安装包,并且校验了这个包在系统中确实安装了
            AppLogger.log("QuestModule", "getLastPackage-->扫描到系统新增了安装包：" + addedPackageName);
            AppPreferences.getInstance().putString(packageCacheKey, addedPackageName);
            return addedPackageName;
        }
        String cachePackageName = AppPreferences.getInstance().getString(packageCacheKey);
        AppLogger.log("QuestModule", "getLastPackage-->cachePackage：" + cachePackageName);
        if (ApkUtils.isInstalled(cachePackageName)) {//在系统缓存中本地命中了这个包,并且校验了这个包在系统中确实安装了
            AppLogger.log("QuestModule", "getLastPackage-->扫描到系统记录的包名被安装了:" + cachePackageName);
            return cachePackageName;
        }
        AppLogger.log("QuestModule", "getLastPackage-->系统未扫描到新增的安装包");
        return null;
    }

    /**
     * Both storage permissions must be declared and granted; the scan*Dirs methods use this to
     * choose between the public folder and the app-specific folders.
     */
    public boolean hasStoragePermission() {
        return hasPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * reset must run first so the new package snapshot is taken after the old state is cleared.
     */
    public void refresh() {
        reset();
        updatePackages();
    }

    public boolean hasPlayedVideo() {
        return playedVideo;
    }

    /**
     * Returns 0 when no video was played. It returns 1 when there was no click or the app is not
     * installed, 2 when it is installed but too little time has passed, and 3 when the task is
     * done. The checks run in that order.
     */
    public int queryCpmConversion() {
        String lastPackage = getLastPackage();
        boolean packageInstalled = ApkUtils.isInstalled(lastPackage);
        long waitSecond = ZenithCore.getInstance().getBackgroundSeconds();
        int clickWaitSecond = 0;
        // A click time of 0 means no click; the seconds since the click only feed the log line.
        if (lastClickTime > 0) {
            clickWaitSecond = (int) ((System.currentTimeMillis() - lastClickTime) / 1000);
        }
        AppLogger.log("QuestModule", "CPM转化查询-->转化包名：" + lastPackage + " ,是否播放: " + (hasPlayedVideo() ? "已播放" : "未播放") + "，是否安装：" + packageInstalled + "，活跃时长：" + waitSecond + "，要求时长：" + requiredSeconds + "，点击时长：" + clickWaitSecond);
        if (!hasPlayedVideo()) {
            AppLogger.log("QuestModule", "CPM转化查询-->未播放过广告");
            return 0;
        }
        if (lastClickTime <= 0) {
            AppLogger.log("QuestModule", "CPM转化查询-->已播放但未点击广告");
            return 1;
        }
        // Runs before the install check, so no package plus enough time finishes the task.
        // Example: played, clicked, lastPackage null, waitSecond 20 against 15 returns 3 and sends
        // event 6. With waitSecond 10 it falls through to the install check and returns 1.
        if (TextUtils.isEmpty(lastPackage) && waitSecond >= requiredSeconds) {
            AppLogger.log("QuestModule", "CPM转化查询-->可能是表单类型，直接完成");
            QuestChannel.getInstance().sendEventType("6");
            return 3;
        }
        if (!packageInstalled) {
            AppLogger.log("QuestModule", "CPM转化查询-->未安装广告产品");
            return 1;
        }
        // Event 4 is sent for every installed app, before the time check; event 5 is added when
        // the time is still short.
        QuestChannel.getInstance().sendEventType("4");
        if (waitSecond < requiredSeconds) {
            QuestChannel.getInstance().sendEventType("5");
            AppLogger.log("QuestModule", "CPM转化查询-->未安装广告产品");
            return 2;
        }
        AppLogger.log("QuestModule", "CPM转化查询-->已播放+已点击+已安装+已体验15秒");
        QuestChannel.getInstance().sendEventType("6");
        return 3;
    }

    /**
     * Clears the click time, the played flag and the snapshot, records a stop time in ZenithCore,
     * and blanks the cached package so a later getLastPackage cannot return the previous task's
     * app.
     */
    public void reset() {
        setLastClickTime(0);
        setPlayedVideo(false);
        knownPackages.clear();
        ZenithCore.getInstance().recordStopTime();
        AppPreferences.getInstance().putString(packageCacheKey, "");//清理本次安装缓存信息
    }

    /**
     * Maps network firm ids 15, 28, 8 and 22 to their folder scanners; any other id scans the
     * app's external cache directory. All branches append to and return the caller's list.
     */
    @NonNull
    private List<File> scanPlatformApks(int platform, List<File> fileList) {
        switch (platform) {
            case 15:
                return scanPangleApks(fileList);
            case 28:
                return scanKuaishouApks(fileList);
            case 8:
                return scanGdtApks(fileList);
            case 22:
                return scanBaiduApks(fileList);
            default:
                return scanApkDir(ZenithCore.getInstance().getAppContext().getExternalCacheDir().getAbsolutePath() + "/", fileList);
        }
    }

    /**
     * 递归获取目录下所有的APK文件,然后按照文件最后修改时间的降序排列,也就是最新的APK文件始终放在List的开头
     * 这里只进行了简单的apk校验，未校验是否符合广告规范
     */
    @NonNull
    private List<File> scanApkDir(String dirPath, List<File> fileList) {
        // A missing path or a plain file adds nothing; the list is still sorted and returned.
        File dirFile = new File(dirPath);
        AppLogger.log("QuestModule", "scanApkList-->dirPath：" + dirFile.getAbsolutePath() + ",exists:" + dirFile.exists() + ",isDirectory:" + dirFile.isDirectory());
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            if (files != null && files.length > 0) {
                for (File listFile : files) {
                    if (listFile.isDirectory()) {
                        AppLogger.log("QuestModule", "scanApkList-->listFile是目录，继续递归扫描：" + listFile);
                        // The same list is passed down, so APKs from nested folders collect in one
                        // list; each level sorts it again.
                        scanApkDir(listFile.getAbsolutePath(), fileList);
                    } else if (ApkUtils.isApkFile(listFile)) {//是否APK文件
                        long timeDifference = System.currentTimeMillis() - listFile.lastModified();
                        // Example: a file modified 13 hours ago has a difference above 12 hours
                        // and is skipped; one modified 2 hours ago is kept.
                        if (timeDifference <= apkExpireMillis) {
                            AppLogger.log("QuestModule", "scanApkList-->file文件有效：" + listFile.getAbsolutePath());
                            fileList.add(listFile);
                        } else {
                            AppLogger.log("QuestModule", "scanApkList-->apk文件无效或已过期：文件：" + listFile.getAbsolutePath() + "，已过期时长:" + (apkExpireMillis - timeDifference));
                        }
                    } else {
                        AppLogger.log("QuestModule", "scanApkList-->非APK文件：" + listFile.getAbsolutePath() + "，继续扫描");
                    }
                }
            }
        }
        if (!fileList.isEmpty()) {
            //文件列表不为空,然后按照最后修改时间（file.lastModified()）进行降序排列
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // Arguments are swapped for descending order, so index 0 holds the most
                    // recently modified APK.
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
        }
        return fileList;
    }

    @NonNull
    private List<File> scanBaiduApks(List<File> fileList) {
        return scanBaiduDirs(fileList, ZenithCore.getInstance().getAppContext());
    }

    /**
     * 获取百度APK文件路径.
     */
    @NonNull
    private List<File> scanBaiduDirs(List<File> fileList, Context context) {
        //外挂存储可用、可访问时直接读取外挂存储
        if (hasStoragePermission()) {
            // With storage permission only this public folder is scanned and the app-specific
            // folders below are skipped.
            File publicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "bddownload");
            return scanApkDir(publicDir.getAbsolutePath(), fileList);
        }
        //百度内部存储
        File internalDir = new File(context.getFilesDir().getAbsolutePath() + "/Dbddownload/apk");
        AppLogger.log("QuestModule", "扫描百度内部存储1-->是否存在：" + internalDir.exists() + "，允许访问：" + internalDir.canRead() + "，路径：" + internalDir.getAbsolutePath());
        File externalDir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/bddownload/apk");
        AppLogger.log("QuestModule", "扫描百度内部存储2-->是否存在：" + externalDir.exists() + "，允许访问：" + externalDir.canRead() + "，路径：" + externalDir.getAbsolutePath());
        // Both folders append to the same list; the second scan re-sorts the combined list newest
        // first.
        scanApkDir(internalDir.getAbsolutePath(), fileList);
        scanApkDir(externalDir.getAbsolutePath(), fileList);
        return fileList;
    }

    @NonNull
    private List<File> scanPangleApks(List<File> fileList) {
        return scanPangleDirs(fileList, ZenithCore.getInstance().getAppContext());
    }

    /**
     * 获取穿山甲APK文件路径.
     */
    @NonNull
    private List<File> scanPangleDirs(List<File> fileList, Context context) {
        //外挂存储可用、可访问时直接读取外挂存储
        if (hasStoragePermission()) {
            // With storage permission only this public folder is scanned and the app-specific
            // folders below are skipped.
            File publicDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pangle");
            return scanApkDir(publicDir.getAbsolutePath(), fileList);
        }
        //穿山甲内部存储
        File internalDir = new File(context.getFilesDir().getAbsolutePath() + "/Download/pangle_com.byted.pangle");
        AppLogger.log("QuestModule", "扫描穿山甲内部存储1-->是否存在：" + internalDir.exists() + "，允许访问：" + internalDir.canRead() + "，路径：" + internalDir.getAbsolutePath());
        File externalDir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/Download/pangle_com.byted.pangle");
        AppLogger.log("QuestModule", "扫描穿山甲内部存储2-->是否存在：" + externalDir.exists() + "，允许访问：" + externalDir.canRead() + "，路径：" + externalDir.getAbsolutePath());
        // Both folders append to the same list, so the final order spans the internal and external
        // folders together.
        scanApkDir(internalDir.getAbsolutePath(), fileList);
        scanApkDir(externalDir.getAbsolutePath(), fileList);
        return fileList;
    }

    @NonNull
    private List<File> scanKuaishouApks(List<File> fileList) {
        return scanKuaishouDirs(fileList, ZenithCore.getInstance().getAppContext());
    }

    /**
     * 获取快手APK文件值.
     */
    @NonNull
    private List<File> scanKuaishouDirs(List<File> fileList, Context context) {
        //外挂存储可用、可访问时直接读取外挂存储
        if (hasStoragePermission()) {
            // Uses the external storage root, not the public downloads folder used by the 15 and
            // 22 branches.
            File publicDir = new File(Environment.getExternalStorageDirectory(), "ksdownload");
            return scanApkDir(publicDir.getAbsolutePath(), fileList);
        }
        //快手内部存储
        File internalDir = new File(context.getFilesDir().getAbsolutePath() + "/ksadsdk/Download");
        AppLogger.log("QuestModule", "扫描快手内部存储1-->是否存在：" + internalDir.exists() + "，允许访问：" + internalDir.canRead() + "，路径：" + internalDir.getAbsolutePath());
        File externalDir = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/ksadsdk/Download");
        AppLogger.log("QuestModule", "扫描快手内部存储2-->是否存在：" + externalDir.exists() + "，允许访问：" + externalDir.canRead() + "，路径：" + externalDir.getAbsolutePath());
        // Results from both folders merge into the caller's list, newest first after the second
        // scan.
        scanApkDir(internalDir.getAbsolutePath(), fileList);
        scanApkDir(externalDir.getAbsolutePath(), fileList);
        return fileList;
    }

    @NonNull
    private List<File> scanGdtApks(List<File> fileList) {
        return scanGdtDirs(fileList, ZenithCore.getInstance().getAppContext());
    }

    /**
     * 获取广点通APK文件路径.
     */
    @NonNull
    private List<File> scanGdtDirs(List<File> fileList, Context context) {
        //外挂存储可用、可访问时直接读取外挂存储
        if (hasStoragePermission()) {
            // Uses the external storage root, like the 28 branch.
            File publicDir = new File(Environment.getExternalStorageDirectory(), "tencent/ads");
            return scanApkDir(publicDir.getAbsolutePath(), fileList);
        }
        //广点通内部存储
        File internalDir = new File(context.getCacheDir().getAbsolutePath() + "/com_qq_e_download/apk");
        AppLogger.log("QuestModule", "扫描优量汇内部存储1-->是否存在：" + internalDir.exists() + "，允许访问：" + internalDir.canRead() + "，路径：" + internalDir.getAbsolutePath());
        File externalDir = new File(context.getExternalCacheDir().getAbsolutePath() + "/com_qq_e_download/apk");
        AppLogger.log("QuestModule", "扫描优量汇内部存储2-->是否存在：" + externalDir.exists() + "，允许访问：" + externalDir.canRead() + "，路径：" + externalDir.getAbsolutePath());
        scanApkDir(internalDir.getAbsolutePath(), fileList);
        scanApkDir(externalDir.getAbsolutePath(), fileList);
        return fileList;
    }

    /**
     * Compares installed packages with the snapshot by name. More than one new package is treated
     * as ambiguous and returns null, and so does none. With exactly one, the sort changes nothing
     * and that name is returned.
     */
    @Nullable
    private String findNewlyAddedPackage() {
        List<PackageInfo> newPackages = ApkUtils.getInstalledPackages();
        List<PackageInfo> addedPackages = new ArrayList<>();
        for (PackageInfo packageInfo : newPackages) {
            if (!knownPackages.contains(packageInfo.packageName)) {
                addedPackages.add(packageInfo);
            }
        }
        AppLogger.log("QuestModule", "addedPackageName-->新增的安装包数量：" + addedPackages.size());
        if (addedPackages.size() > 1) {
            AppLogger.log("QuestModule", "addedPackageName-->新增的安装包太多了，可能是首次扫描或触发了应用商店的WIFI下软件自动更新，放弃收集");
            return null;
        }
        if (addedPackages.size() > 0) {
            Collections.sort(addedPackages, new Comparator<PackageInfo>() {
                @Override
                public int compare(PackageInfo o1, PackageInfo o2) {
                    return Long.compare(o2.lastUpdateTime, o1.lastUpdateTime);
                }
            });
            return addedPackages.get(0).packageName;
        }
        return null;
    }

}
