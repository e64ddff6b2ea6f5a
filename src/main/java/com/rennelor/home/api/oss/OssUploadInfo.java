package com.rennelor.home.api.oss;

/**
 * Where an upload goes in OSS: the bucket and the object name.
 */
public class OssUploadInfo {
    private String bucketName;
    private String fullFilePath;

    public String getBucketName() {
        return bucketName;
    }

    public String getFullFilePath() {
        return fullFilePath;
    }
}
