package com.blizzard.tool.network;

/**
 * Stand-in for the maker's toolkit URL builder: the base URL is the system property "stepaward.server" (by default the
 * server replacement on this machine), followed by the path.
 */
public class UrlHelper {

    public static String buildUrl(String path) {
        String base = System.getProperty("stepaward.server", "http://localhost:8765/");
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + path;
    }
}
