/*
 * Stand-in for the shrunk name of ksoap2's SoapSerializationEnvelope (outside library): p = dotNet,
 * o = implicitTypes, a(body) = setOutputSoapObject, a() = getResponse, field a = bodyIn.
 */
package f.b.a;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class i extends SoapSerializationEnvelope {
    public boolean p;
    public boolean o;
    public Object a;

    public i(int version) {
        super(version);
    }

    public void a(SoapObject body) {
        setOutputSoapObject(body);
    }

    public Object a() {
        return getResponse();
    }

    @Override
    public String write() {
        // p and o can only switch these flags on; false leaves them unchanged.
        dotNet |= p;
        implicitTypes |= o;
        return super.write();
    }

    @Override
    public void parse(InputStream in) throws IOException {
        super.parse(in);
        a = bodyIn;
    }
}
