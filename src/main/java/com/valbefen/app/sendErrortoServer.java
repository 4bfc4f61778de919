/*
 * Builds the query for an error report and starts an ErrorReportTask to send it, returning without
 * waiting for the reply. Message, tag and location are URL-encoded, while the app name is only
 * trimmed. A uniCode key computed from the query is appended when hashing succeeds.
 */
package com.valbefen.app;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;

public interface sendErrortoServer {
    static void sendErrorToServer(String app_name, String error_message, String error_short_tag, String location) {
        try {
            String first_url = "https://app.tokenmint.example/app-apis/user/update_error.php?";
            StringBuilder data = new StringBuilder();
            // The app name goes in unencoded, so it must already be URL-safe. A null argument
            // throws, is caught below, and no report is sent.
            data.append("a=").append(app_name.trim());
            data.append("&m=");
            data.append(URLEncoder.encode(error_message, "UTF-8"));
            data.append("&t=");
            data.append(URLEncoder.encode(error_short_tag, "UTF-8"));
            data.append("&n=");
            data.append(URLEncoder.encode(location, "UTF-8").trim());

            // The query is signed with its SHA-256 hash; without it the bare URL is sent
            try {
                String uniKey = uniCode.sha256_uniCode(data.toString());
                first_url = "https://app.tokenmint.example/app-apis/user/update_error.php?" + data + "&uniCode=" + uniKey;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }

            new ErrorReportTask(data.toString()).execute(first_url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
