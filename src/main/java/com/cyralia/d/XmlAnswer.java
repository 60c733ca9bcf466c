package com.cyralia.d;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A decrypted gateway answer: an XML document whose root holds the result fields as elements
 * (ErrorCode, ErrorMessage, ...) and the records (accounts, payees, ...) as elements with
 * attributes.
 */
final class XmlAnswer {

    private final Element root;

    XmlAnswer(InputStream in) throws Exception {
        root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    }

    /** The text of the first element of that name, or null. */
    String text(String tag) {
        NodeList l = root.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }

    int errorCode() {
        return Integer.parseInt(text("ErrorCode"));
    }

    List<String> texts(String tag) {
        List<String> out = new ArrayList<>();
        NodeList l = root.getElementsByTagName(tag);
        for (int i = 0; i < l.getLength(); i++) {
            out.add(l.item(i).getTextContent().trim());
        }
        return out;
    }

    /** The attributes of every element of that name, in document order. */
    List<Map<String, String>> records(String tag) {
        List<Map<String, String>> out = new ArrayList<>();
        NodeList l = root.getElementsByTagName(tag);
        for (int i = 0; i < l.getLength(); i++) {
            Map<String, String> m = new HashMap<>();
            NamedNodeMap a = l.item(i).getAttributes();
            for (int j = 0; j < a.getLength(); j++) {
                Node n = a.item(j);
                m.put(n.getNodeName(), n.getNodeValue());
            }
            out.add(m);
        }
        return out;
    }
}
