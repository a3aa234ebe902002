/*
 * Plain holder of three text values, each null until filled.
 */
package unnamed;

/**
 * The customer-service account in the cloud config (key "feedback_cloud_key").
 */
public class UdeskConfig2 {
    public String domain;
    public String appKey;
    public String appId;
}
