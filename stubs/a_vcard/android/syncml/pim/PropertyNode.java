/*
 * Stand-in for a_vcard's PropertyNode (a_vcard.android.syncml.pim.PropertyNode), which no registry serves:
 * one property of a vCard record. The field names are the ones the callers use:
 * a = name (e.g. "TEL"), b = value (structured values joined with ';'), c = the values one by one,
 * d = decoded bytes of a BASE64 value, e = parameters with a name (e.g. ENCODING -> QUOTED-PRINTABLE),
 * f = the TYPE parameters (e.g. WORK, VOICE), g = the groups.
 */
package a_vcard.android.syncml.pim;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropertyNode {

    public String a;
    public String b;
    public List<String> c = new ArrayList<>();
    public byte[] d;
    public Map<String, String> e = new HashMap<>();
    public Set<String> f = new HashSet<>();
    public Set<String> g = new HashSet<>();

    @Override
    public String toString() {
        return a + " " + f + " " + e + ": " + b;
    }
}
