/*
 * Supplies the connection the Segment analytics client uploads through, sending every batch to the
 * single address given at construction. The connection carries a Basic authorization header built
 * from the write key, declares a gzip body, and streams its output in chunks.
 */
package com.evvovel.common.analytics;

import android.util.Base64;

import com.segment.analytics.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

public class UalaConnectionFactory extends ConnectionFactory {
    private String url;

    public UalaConnectionFactory(String url){
        this.url=url;
    }

    @Override
    public HttpURLConnection upload(String writeKey) throws IOException {
        // Always upload to the url given in the constructor
        HttpURLConnection connection = openConnection(url);
        connection.setRequestProperty("Authorization", authorizationHeader(writeKey));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(0);
        return connection;
    }

    /**
     * The write key is the user name and the password is empty, so key abc is encoded from the
     * text abc: with no line breaks.
     */
    private String authorizationHeader(String writeKey) {
        String data = writeKey + ":";
        return "Basic " + Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }
}
