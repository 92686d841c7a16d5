/*
 * Declares a SAX exception type with no fields or constructors of its own.
 */
package com.zentezo;

import org.xml.sax.SAXException;

public final class XmlParseException extends  SAXException {}
