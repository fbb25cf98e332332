/*
 * Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope (outside library, not served here).
 * Holds the SOAP version and the outgoing/incoming body; the serialization envelope writes and reads them.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    /** The body element received (the OpResponse element), set by the transport's call. */
    public Object bodyIn;
    /** The body element to send. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
        // Sets only the version; ksoap2 also picks its namespaces from it.
        this.version = version;
    }
}
