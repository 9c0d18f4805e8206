/*
 * Stand-in for a_vcard's VCardParser (a_vcard.android.syncml.pim.vcard.VCardParser), which no registry
 * serves. parse(text, charset, builder) reads vCard 2.1/3.0 text (folded lines, groups, TYPE and bare
 * parameters, QUOTED-PRINTABLE soft breaks, structured N/ADR/ORG values, backslash escapes) and hands
 * each BEGIN..END record and its properties to the builder. It returns true when at least one record was
 * read and every record was closed; text with no BEGIN line gives false, an END without BEGIN throws.
 */
package a_vcard.android.syncml.pim.vcard;

import a_vcard.android.syncml.pim.VBuilder;
import a_vcard.android.syncml.pim.VDataCollector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class VCardParser {

    private static final Set<String> STRUCTURED = new HashSet<>(Arrays.asList("N", "ADR", "ORG"));

    public VCardParser() {
    }

    public boolean parse(String text, String charset, VBuilder builder) throws VCardException {
        if (text == null) {
            return false;
        }
        if (builder instanceof VDataCollector) {
            ((VDataCollector) builder).setDefaultCharset(charset);
        }
        List<String> lines = unfold(text);
        int records = 0;
        int open = 0;
        builder.start();
        for (String line : lines) {
            if (line.trim().isEmpty()) {
                continue;
            }
            int colon = indexOfValueColon(line);
            if (colon < 0) {
                // not a property line: skipped (text outside a record is ignored)
                continue;
            }
            String head = line.substring(0, colon);
            String value = line.substring(colon + 1);
            String[] headParts = splitUnquoted(head, ';');
            String groupAndName = headParts[0].trim();
            String[] groups = groupAndName.split("\\.");
            String name = groups[groups.length - 1].toUpperCase(Locale.US);
            if (name.equals("BEGIN")) {
                open++;
                records++;
                builder.startRecord(value.trim().toUpperCase(Locale.US));
                continue;
            }
            if (name.equals("END")) {
                if (open == 0) {
                    throw new VCardException("END without BEGIN");
                }
                open--;
                builder.endRecord();
                continue;
            }
            if (open == 0) {
                continue;
            }
            builder.startProperty();
            for (int i = 0; i < groups.length - 1; i++) {
                builder.propertyGroup(groups[i]);
            }
            builder.propertyName(name);
            boolean quotedPrintable = false;
            for (int i = 1; i < headParts.length; i++) {
                String param = headParts[i].trim();
                if (param.isEmpty()) {
                    continue;
                }
                int eq = param.indexOf('=');
                String paramName = eq < 0 ? "TYPE" : param.substring(0, eq).trim();
                String paramValue = eq < 0 ? param : param.substring(eq + 1).trim();
                if (paramValue.length() >= 2 && paramValue.startsWith("\"") && paramValue.endsWith("\"")) {
                    paramValue = paramValue.substring(1, paramValue.length() - 1);
                }
                if (eq < 0 && (paramValue.equalsIgnoreCase("QUOTED-PRINTABLE") || paramValue.equalsIgnoreCase("BASE64"))) {
                    paramName = "ENCODING";
                }
                if (paramName.equalsIgnoreCase("ENCODING") && paramValue.equalsIgnoreCase("QUOTED-PRINTABLE")) {
                    quotedPrintable = true;
                }
                builder.propertyParamType(paramName);
                builder.propertyParamValue(paramValue);
            }
            List<String> values = new ArrayList<>();
            if (STRUCTURED.contains(name)) {
                for (String part : splitUnescaped(value, ';')) {
                    values.add(quotedPrintable ? part : unescape(part));
                }
            } else {
                values.add(quotedPrintable ? value : unescape(value));
            }
            builder.propertyValues(values);
            builder.endProperty();
        }
        builder.end();
        return records > 0 && open == 0;
    }

    /** Joins folded lines (a leading space or tab) and QUOTED-PRINTABLE soft breaks (a trailing '='). */
    private static List<String> unfold(String text) {
        String[] raw = text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
        List<String> lines = new ArrayList<>();
        StringBuilder current = null;
        boolean softBreak = false;
        for (String line : raw) {
            if (current != null && softBreak) {
                current.append(line);
            } else if (current != null && !line.isEmpty() && (line.charAt(0) == ' ' || line.charAt(0) == '\t')) {
                current.append(line.substring(1));
            } else {
                if (current != null) {
                    lines.add(current.toString());
                }
                current = new StringBuilder(line);
            }
            softBreak = current.length() > 0 && current.charAt(current.length() - 1) == '='
                    && current.toString().toUpperCase(Locale.US).contains("QUOTED-PRINTABLE");
            if (softBreak) {
                current.setLength(current.length() - 1);
            }
        }
        if (current != null) {
            lines.add(current.toString());
        }
        return lines;
    }

    private static int indexOfValueColon(String line) {
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ':' && !quoted) {
                return i;
            }
        }
        return -1;
    }

    private static String[] splitUnquoted(String s, char separator) {
        List<String> parts = new ArrayList<>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == separator && !quoted) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    private static List<String> splitUnescaped(String s, char separator) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == separator) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    private static String unescape(String s) {
        if (s.indexOf('\\') < 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                sb.append(n == 'n' || n == 'N' ? '\n' : n);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
