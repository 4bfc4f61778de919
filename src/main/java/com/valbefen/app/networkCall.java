package com.valbefen.app;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

// GET call of extra_tasks: the whole answer, or the words its callers check for a failure
class networkCall {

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
