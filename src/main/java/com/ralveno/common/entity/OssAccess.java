package com.ralveno.common.entity;

/**
 * Temporary OSS credentials, the bare JSON root of video/ossAppAccess.
 */
public class OssAccess {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
