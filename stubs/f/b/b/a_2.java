/*
 * Stand-in for the shrunk name of ksoap2's HttpTransportSE (outside library): a(action, envelope) = call,
 * a(tag) = setXmlVersionTag.
 */
package f.b.b;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class a_2 extends HttpTransportSE {
    public a_2(String url) {
        super(url);
    }

    public void a(String soapAction, SoapEnvelope envelope) throws IOException {
        call(soapAction, envelope);
    }

    public void a(String xmlVersionTag) {
        setXmlVersionTag(xmlVersionTag);
    }
}
