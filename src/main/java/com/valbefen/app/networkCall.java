package com.valbefen.app;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// GET call of extra_tasks: the whole answer, or the words its callers check for a failure;
// and the POST form of the account tasks
class networkCall {

    /** Sends the form as the request body, where no log records the passwords and OTPs in it. */
    static void sendForm(HttpURLConnection conn, String form) throws IOException {
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
    }

    String makeServiceCall(String reqUrl) {
        HttpURLConnection conn;
        try {
            conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                return "PHP file not found";
            } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                return "PHP file does not readable";
            }
        } catch (IOException e) {
            return "offline";
        }
        StringBuilder response = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } catch (IOException e) {
            return "offline";
        }
        return response.toString();
    }
}
