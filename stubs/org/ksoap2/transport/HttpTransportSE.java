/*
 * Stand-in for ksoap2-android's HttpTransportSE (outside library, not served here): POSTs the
 * envelope's request (Content-Type text/xml, SOAPAction header) and parses the answer into it.
 * Setting: the system property crmapp.service.url, when set to a base URL on this machine, sends
 * every request there (base URL + the path and query of the URL in the code), whatever host the
 * code names; the operation travels in the body.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
    public static final String SERVICE_URL_PROPERTY = "crmapp.service.url";

    protected final String url;
    private String xmlVersionTag = "";

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void setXmlVersionTag(String tag) {
        xmlVersionTag = tag == null ? "" : tag;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        SoapSerializationEnvelope env = (SoapSerializationEnvelope) envelope;
        byte[] request = (xmlVersionTag + env.write()).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) target().openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", soapAction);
        connection.setFixedLengthStreamingMode(request.length);
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in == null) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try (InputStream body = in) {
                env.parse(body);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The URL of the code, or, with the setting, the same path and query on the configured local base URL. */
    private URL target() throws IOException {
        // Redirecting through crmapp.service.url is this stub's own; ksoap2 always posts to the
        // URL it was given.
        URL code = new URL(url);
        String base = System.getProperty(SERVICE_URL_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return code;
        }
        URL local = new URL(base.trim());
        InetAddress address = InetAddress.getByName(local.getHost());
        if (!address.isLoopbackAddress() && !address.isAnyLocalAddress() && NetworkInterface.getByInetAddress(address) == null) {
            throw new IOException(SERVICE_URL_PROPERTY + " must name this machine: " + base);
        }
        String prefix = base.trim().replaceAll("/+$", "");
        return new URL(prefix + code.getFile());
    }
}
