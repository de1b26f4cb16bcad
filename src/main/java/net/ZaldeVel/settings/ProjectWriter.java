/*
 * Writes a pretty-printed XML file holding only an empty project root element to the given path.
 * Failures are reported by printing the stack trace, not by throwing.
 */
package net.ZaldeVel.settings;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public final class ProjectWriter {
    public static void write(String path) {
        Element element = new Element("project");
        Document document = new Document(element);
        try {
            // Opening the stream creates the file or truncates an existing one.
            FileOutputStream stream = new FileOutputStream(path);
            XMLOutputter outputter;
            (outputter = new XMLOutputter(Format.getPrettyFormat())).output(document, stream);
            stream.close();
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
