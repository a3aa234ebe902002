package com.cyriria.cloudmatch;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the CloudMatch remote-config service. The config is a local JSON object file whose
 * path the system property "cloudmatch.config" names; no property or no file, no config. A value
 * that is an object or array comes back as its JSON text.
 */
public class CloudMatch {
    public static final CloudMatch instance = new CloudMatch();

    public static CloudMatch get() {
        return instance;
    }

    public String getCloudConfig(String key, String defValue) {
        String path = System.getProperty("cloudmatch.config");
        if (path == null) {
            return defValue;
        }
        try {
            JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            return config.has(key) ? config.get(key).toString() : defValue;
        } catch (IOException | JSONException e) {
            return defValue;
        }
    }
}
