package com.bytedance.lynx.webview.internal;

/**
 * The app identity the TTWebView SDK sends with its requests and reports.
 */
public class AppInfo {
    private String iId;
    private String deviceId;
    private String userId;
    private String appId;
    private String appName;
    private String channel;
    private String versionCode;
    private String versionName;
    private String updateVersionCode;
    private String manifestVersionCode;
    private String abVersion;
    private String abClient;
    private String abFlag;
    private String abFeature;
    private String uUID;
    private String openUdid;
    private String deviceType;
    private String deviceBrand;
    private String devicePlatform;
    private String abi;
    private String oSApi;
    private String oSVersion;
    private String language;
    private String dPI;
    private String resolution;
    private String storeIdc;
    private String region;
    private String sysRegion;
    private String carrierRegion;
    private String isMainProcess;

    public void setIId(String iId) {
        this.iId = iId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setUpdateVersionCode(String updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    public void setManifestVersionCode(String manifestVersionCode) {
        this.manifestVersionCode = manifestVersionCode;
    }

    public void setAbVersion(String abVersion) {
        this.abVersion = abVersion;
    }

    public void setAbClient(String abClient) {
        this.abClient = abClient;
    }

    public void setAbFlag(String abFlag) {
        this.abFlag = abFlag;
    }

    public void setAbFeature(String abFeature) {
        this.abFeature = abFeature;
    }

    public void setUUID(String uUID) {
        this.uUID = uUID;
    }

    public void setOpenUdid(String openUdid) {
        this.openUdid = openUdid;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setAbi(String abi) {
        this.abi = abi;
    }

    public void setOSApi(String oSApi) {
        this.oSApi = oSApi;
    }

    public void setOSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDPI(String dPI) {
        this.dPI = dPI;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStoreIdc(String storeIdc) {
        this.storeIdc = storeIdc;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSysRegion(String sysRegion) {
        this.sysRegion = sysRegion;
    }

    public void setCarrierRegion(String carrierRegion) {
        this.carrierRegion = carrierRegion;
    }

    public void setIsMainProcess(String isMainProcess) {
        this.isMainProcess = isMainProcess;
    }
}
