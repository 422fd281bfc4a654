package com.alvabex.resource.manager;

/**
 * Builds a ResourceRequest: the file at url, kept under module/key, named by its content md5 when
 * md5 verification is on.
 */
public class ResourceRequestBuilder {
    private String moduleInfo;
    private String key;
    private String url;
    private boolean zip;
    private boolean md5Verify;
    private int priority;
    private boolean onlyWifi;
    private boolean supportMultiThread;
    private boolean supportProgressUpdate;

    public ResourceRequestBuilder moduleInfo(String moduleInfo) {
        this.moduleInfo = moduleInfo;
        return this;
    }

    public ResourceRequestBuilder key(String key) {
        this.key = key;
        return this;
    }

    public ResourceRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public ResourceRequestBuilder zip(boolean zip) {
        this.zip = zip;
        return this;
    }

    public ResourceRequestBuilder md5Verify(boolean md5Verify) {
        this.md5Verify = md5Verify;
        return this;
    }

    public ResourceRequestBuilder priority(int priority) {
        this.priority = priority;
        return this;
    }

    public ResourceRequestBuilder onlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
        return this;
    }

    public ResourceRequestBuilder supportMultiThread(boolean supportMultiThread) {
        this.supportMultiThread = supportMultiThread;
        return this;
    }

    public ResourceRequestBuilder supportProgressUpdate(boolean supportProgressUpdate) {
        this.supportProgressUpdate = supportProgressUpdate;
        return this;
    }

    String getModuleInfo() { return moduleInfo; }
    String getKey() { return key; }
    String getUrl() { return url; }
    boolean isZip() { return zip; }
    boolean isMd5Verify() { return md5Verify; }
    int getPriority() { return priority; }
    boolean isOnlyWifi() { return onlyWifi; }
    boolean isSupportMultiThread() { return supportMultiThread; }
    boolean isSupportProgressUpdate() { return supportProgressUpdate; }

    public ResourceRequest build() {
        return new ResourceRequest(this);
    }
}
