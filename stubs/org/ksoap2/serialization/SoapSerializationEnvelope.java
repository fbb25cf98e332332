/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope (outside library, not served here).
 * write() gives the SOAP 1.1 request (in .NET style when dotNet is set: the body element in the
 * operation's namespace, one child element per property, in order); parse() reads the response
 * into bodyIn (the OpResponse element): elements with children become SoapObjects (under the
 * shrunk name f.b.a.g, so callers of either naming scheme can cast them), text becomes a
 * SoapPrimitive, an empty element reads "anyType{}". A SOAP Fault is thrown as an IOException.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    public boolean implicitTypes;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The single child of the received body element (OpResult); null if none, a Vector if several. */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject)) {
            return bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body.getPropertyCount() == 0) {
            return null;
        }
        if (body.getPropertyCount() == 1) {
            return body.getProperty(0);
        }
        Vector<Object> all = new Vector<>();
        for (int k = 0; k < body.getPropertyCount(); k++) {
            all.add(body.getProperty(k));
        }
        return all;
    }

    /** The request envelope as XML text (without the XML declaration). */
    public String write() {
        // Returns the request as text, while ksoap2's write takes an XmlSerializer.
        StringBuilder sb = new StringBuilder("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\""
                + " xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
        SoapObject body = (SoapObject) bodyOut;
        if (dotNet) {
            sb.append('<').append(body.getName()).append(" xmlns=\"").append(escape(body.getNamespace())).append("\">");
            writeProperties(sb, body);
            sb.append("</").append(body.getName()).append('>');
        } else {
            sb.append("<n0:").append(body.getName()).append(" xmlns:n0=\"").append(escape(body.getNamespace())).append("\">");
            writeProperties(sb, body);
            sb.append("</n0:").append(body.getName()).append('>');
        }
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    private void writeProperties(StringBuilder sb, SoapObject object) {
        for (int k = 0; k < object.getPropertyCount(); k++) {
            PropertyInfo p = object.getPropertyInfo(k);
            Object value = p.getValue();
            sb.append('<').append(p.getName());
            if (value == null) {
                sb.append(" i:null=\"true\" />");
                continue;
            }
            if (value instanceof SoapObject) {
                sb.append('>');
                writeProperties(sb, (SoapObject) value);
            } else {
                if (!implicitTypes) {
                    Object type = p.getType() == PropertyInfo.OBJECT_CLASS || p.getType() == null ? value.getClass() : p.getType();
                    sb.append(" i:type=\"d:").append(type == Integer.class ? "int" : type == Long.class ? "long"
                            : type == Boolean.class ? "boolean" : "string").append('"');
                }
                sb.append('>').append(escape(value.toString()));
            }
            sb.append("</").append(p.getName()).append('>');
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads a response envelope into bodyIn; a Fault body is thrown. */
    public void parse(InputStream in) throws IOException {
        // Reads the whole stream into a DOM tree and skips any Header, while ksoap2's parse takes
        // an XmlPullParser and also reads the Header.
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Unreadable SOAP response: " + e.getMessage(), e);
        }
        Element body = null;
        for (Element e : children(root)) {
            if ("Body".equals(e.getLocalName())) {
                body = e;
            }
        }
        if (body == null || children(body).isEmpty()) {
            throw new IOException("SOAP response without a body element");
        }
        Element content = children(body).get(0);
        // A fault is thrown here, during call, as a plain IOException; ksoap2 keeps a SoapFault
        // (an IOException) in bodyIn, and getResponse throws it.
        if ("Fault".equals(content.getLocalName())) {
            throw new IOException("SoapFault - faultcode: '" + childText(content, "faultcode")
                    + "' faultstring: '" + childText(content, "faultstring") + "'");
        }
        bodyIn = read(content);
    }

    private static Object read(Element e) {
        List<Element> kids = children(e);
        // Attributes are not read, so an xsi:nil element reads like any other empty one; ksoap2
        // gives null for it.
        if (kids.isEmpty()) {
            String text = e.getTextContent();
            if (text.isEmpty()) {
                return new f.b.a.g(e.getNamespaceURI(), "anyType");
            }
            return new SoapPrimitive(e.getNamespaceURI(), e.getLocalName(), text);
        }
        SoapObject object = new f.b.a.g(e.getNamespaceURI(), e.getLocalName());
        for (Element kid : kids) {
            PropertyInfo info = new PropertyInfo();
            info.name = kid.getLocalName();
            object.addProperty(info, read(kid));
        }
        return object;
    }

    private static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static String childText(Element e, String localName) {
        for (Element kid : children(e)) {
            if (localName.equals(kid.getLocalName())) {
                return kid.getTextContent();
            }
        }
        return null;
    }
}
