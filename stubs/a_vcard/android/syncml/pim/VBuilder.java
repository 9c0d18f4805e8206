/*
 * Part of the stand-in for the a_vcard library (a_vcard.android.syncml.pim), which no registry serves:
 * the events a vCard parser hands to the builder that collects its records.
 */
package a_vcard.android.syncml.pim;

import java.util.List;

public interface VBuilder {

    void start();

    void end();

    void startRecord(String type);

    void endRecord();

    void startProperty();

    void endProperty();

    void propertyGroup(String group);

    void propertyName(String name);

    void propertyParamType(String type);

    void propertyParamValue(String value);

    void propertyValues(List<String> values);
}
